package com.prinonor.ui.base.diffUtil

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback over two lists: subclasses say when items and contents match. Built without lists,
 * it takes them in calculateDiff, as AbstractPaginationAdapter does on each setData.
 */
abstract class BaseDiffUtil<T>(
    private var oldList: List<T> = emptyList(),
    private var newList: List<T> = emptyList(),
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    protected fun oldItem(position: Int): T = oldList[position]

    protected fun newItem(position: Int): T = newList[position]

    fun calculateDiff(oldList: List<T>, newList: List<T>): DiffUtil.DiffResult {
        this.oldList = oldList
        this.newList = newList
        return DiffUtil.calculateDiff(this)
    }
}
