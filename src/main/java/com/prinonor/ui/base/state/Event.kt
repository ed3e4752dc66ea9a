package com.prinonor.ui.base.state

/**
 * One-off events posted through EventStateHolder and shown as toasts.
 */
enum class Event {
    CHAPTER_QUEUED, CHAPTER_DELETED, QUEUE, DELETE
}
