package com.prinonor.ui.base.callback

/**
 * Click and long click on a list row, with its adapter position and item.
 */
interface ItemClickListener<T> {
    fun onClick(position: Int, item: T)

    fun onLongClick(position: Int, item: T)
}
