package com.prinonor.ui.base.widget

/**
 * The selection of a list, kept in its decoration. Whoever changes the selection calls
 * notifySelectionChanged, and the callback gets the new size; with reportRange set it also learns
 * whether more than one row is selected.
 */
class ListSelectionController(
    val decoration: SelectionItemDecoration,
    private val callback: Callback,
    private val reportRange: Boolean,
) {

    interface Callback {
        fun onSelectionChanged(controller: ListSelectionController, selectionSize: Int, clearAfterSelect: Boolean)
    }

    fun snapshot(): Set<Int> = decoration.selection.toSet()

    fun notifySelectionChanged() {
        val size = decoration.selection.size
        callback.onSelectionChanged(this, size, reportRange && size > 1)
    }

    fun clear() {
        decoration.selection.clear()
        notifySelectionChanged()
    }
}
