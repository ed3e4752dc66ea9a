/*
 * Exercises AbstractPaginationAdapter through a minimal subclass: adding and removing the loading
 * footer, and how the diff strategy passed in chooses between an in-place change and a remove plus
 * insert. Changes is registered after the first setData, so it records only the notifications of
 * the second.
 */
package com.prinonor.ui.base

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.diffUtil.BaseDiffUtil
import com.prinonor.ui.base.diffUtil.DefaultDiffUtil
import com.prinonor.ui.base.model.PaginationItem
import com.prinonor.ui.base.model.UpdateManga
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.tabFragment.update.adapter.UpdateDiffUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginationAdapterTest {

    /**
     * Only view creation is supplied. Every view type gets the same holder because no row is ever
     * bound.
     */
    private class Adapter(diffUtil: BaseDiffUtil<PaginationItem>) : AbstractPaginationAdapter(diffUtil) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BaseProgressViewHolder(View(parent.context))
    }

    // Records what the adapter tells its RecyclerView.
    private class Changes : RecyclerView.AdapterDataObserver() {
        /**
         * Events are kept as "kind start count" strings so they can be compared with literals.
         */
        val events = mutableListOf<String>()
        /**
         * RecyclerView routes change notifications, with or without a payload, to this overload,
         * so overriding it catches every change.
         */
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            events += "changed $positionStart $itemCount"
        }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            events += "inserted $positionStart $itemCount"
        }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            events += "removed $positionStart $itemCount"
        }
    }

    /**
     * Name varies with id, and newChapter is the field the tests change between the two lists.
     */
    private fun update(id: Long, newChapter: Int) =
        UpdateManga(id, "name$id", "img", "url", newChapter, false, false, "source", 0f)

    @Test
    fun loadingFooterIsAddedOnceAfterTheItemsAndRemovedAgain() {
        val adapter = Adapter(DefaultDiffUtil())
        adapter.showLoading()
        // showLoading on an empty list adds no footer, so the count stays 0.
        assertEquals("no footer under an empty list", 0, adapter.itemCount)

        adapter.setData(listOf("a", "b"))
        adapter.showLoading()
        // The second call adds no further footer: two items plus one footer give 3.
        adapter.showLoading()
        assertEquals(3, adapter.itemCount)
        // Type 0 marks an item row and type 1 the footer in the last position. getItems still
        // returns only the data.
        assertEquals(0, adapter.getItemViewType(1))
        assertEquals(1, adapter.getItemViewType(2))
        assertEquals(listOf("a", "b"), adapter.getItems())

        adapter.hideLoading()
        assertEquals(2, adapter.itemCount)
        assertEquals(false, adapter.isLoading)
    }

    @Test
    fun updateRowsWithTheSameMangaAreRedrawnInPlace() {
        val adapter = Adapter(UpdateDiffUtil())
        adapter.setData(listOf(update(1, 0), update(2, 3)))
        val changes = Changes()
        adapter.registerAdapterDataObserver(changes)

        adapter.setData(listOf(update(1, 0), update(2, 4)))

        // UpdateDiffUtil treats rows of the same manga as the same item, so manga 2's new chapter
        // count is a single change at position 1.
        assertEquals(listOf("changed 1 1"), changes.events)
    }

    @Test
    fun otherRowsMatchOnlyWhenEqual() {
        val adapter = Adapter(DefaultDiffUtil())
        adapter.setData(listOf(update(1, 0), update(2, 3)))
        val changes = Changes()
        adapter.registerAdapterDataObserver(changes)

        adapter.setData(listOf(update(1, 0), update(2, 4)))

        // DefaultDiffUtil matches only equal rows, so the changed second row is removed and a new
        // one inserted at position 1. A set is compared because the order of these two events is
        // not asserted.
        assertEquals(setOf("removed 1 1", "inserted 1 1"), changes.events.toSet())
    }
}
