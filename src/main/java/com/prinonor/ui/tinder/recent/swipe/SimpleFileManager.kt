package com.prinonor.ui.tinder.recent.swipe

/**
 * Holds the swipe decorator ItemTouchCallback sets up before drawing (dir is that RSwipeDecorator).
 */
class SimpleFileManager {
    var dir: Any? = null
}
