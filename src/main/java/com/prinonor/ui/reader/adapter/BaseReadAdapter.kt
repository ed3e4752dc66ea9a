/*
 * Keeps one flat list of reader pages and chapter transition markers for a RecyclerView, with each
 * chapter's pages framed by transitions to its neighbours. setData resets the list to the current
 * chapter. updateData then appends a chapter after a Next transition or prepends one otherwise,
 * and in optimize mode trims the chapter at the far end once counter passes three. updateState
 * marks a transition's target chapter. Each list change is followed by the matching notify call so
 * the RecyclerView stays in step.
 */
package com.prinonor.ui.reader.adapter

import androidx.recyclerview.widget.RecyclerView


import com.prinonor.ui.base.viewHolder.BasePageViewHolder
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.model.ViewerChapters

abstract class BaseReadAdapter(
    val isOptimizeMode: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Page> = mutableListOf()
    /**
     * Chapters held in items as tracked here: setData sets it to 1, updateData adds one per call
     * in optimize mode and takes one back after each trim.
     */
    var counter = 0

    final override fun getItemCount(): Int = items.size

    /**
     * View type 0 is a reader page and 1 a transition; any other Page subtype throws.
     */
    final override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Page.ReaderPage -> 0
            is Page.TransitionPage -> 1
            else -> throw IllegalStateException()
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BasePageViewHolder

        when (val item = getItem(position)) {
            is Page.ReaderPage -> {
                // Only reader pages are stored as boundData; transition pages are just bound.
                holder.boundData = item
                holder.onBind(item)
            }
            is Page.TransitionPage -> holder.onBind(item)
            else -> throw IllegalStateException()
        }
    }

    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BasePageViewHolder).onRecycled()

        // Resets every transform on the item view so a reused holder does not keep alpha, offset,
        // scale or rotation from its previous position.
        holder.itemView.apply {
            alpha = 1f
            translationX = 0f
            translationY = 0f
            translationZ = 0f
            scaleX = 1f
            scaleY = 1f
            rotation = 0f
            rotationX = 0f
            rotationY = 0f
        }

        super.onViewRecycled(holder)
    }

    fun recycle() {
        val itemCount = items.count()
        // On an empty list nothing is notified.
        if (itemCount > 0) {
            items.clear()
            notifyItemRangeRemoved(0, itemCount)
        }
    }

    /**
     * Builds an optional Prev transition, the current chapter's pages, then a Next transition even
     * when nextChapter is null. With a previous chapter and 10 pages, 12 items are inserted at 0.
     */
    fun setData(viewerChapters: ViewerChapters) {
        val curChapter = viewerChapters.currChapter
        recycle()
        // recycle leaves counter alone, so it is reset here to the one chapter now loaded.
        counter = 1
        val prevChapter = viewerChapters.prevChapter
        if (prevChapter != null) {
            items += Page.TransitionPage.Prev(curChapter, prevChapter)
        }
        items += curChapter.pages
        items += Page.TransitionPage.Next(curChapter, viewerChapters.nextChapter)
        notifyItemRangeInserted(0, items.size)
    }

    /**
     * Adds the current chapter at the end when transition is Next, otherwise (Prev or null) at the
     * start. Counter rises first, so the fourth chapter after setData makes it 4 and triggers a
     * trim back to 3.
     */
    fun updateData(viewerChapters: ViewerChapters, transition: Page.TransitionPage?) {
        val curChapter = viewerChapters.currChapter
        if (isOptimizeMode) {
            counter += 1
        }
        if (transition is Page.TransitionPage.Next) {
            // In optimize mode, drop the oldest chapter once too many are loaded
            if (counter > 3 && isOptimizeMode && items.isNotEmpty()) {
                // The oldest chapter ends at the first transition after its pages: with no leading
                // Prev that is the first transition, otherwise the second. [Prev, A×5, Next A→B,
                // B×4, …] gives index 6, removing the Prev and A's pages.
                val index: Int
                if (items.first() !is Page.TransitionPage) {
                    index = items.indexOfFirst { it is Page.TransitionPage }
                } else {
                    index = items.indexOf(items.filterIsInstance<Page.TransitionPage>()[1])
                }
                if (index >= 0) {
                    items.subList(0, index).clear()
                    notifyItemRangeRemoved(0, index)
                    // The transition out of the dropped chapter is now first; its to chapter's
                    // state goes back to 0, the value updateState replaces with 1.
                    var page = items.filterIsInstance<Page.TransitionPage>().first()
                    val pos = items.indexOf(page)
                    page.to?.state = 0
                    // The new first transition must point backwards
                    if (page is Page.TransitionPage.Next) {
                        // Next(A→B) becomes Prev(B, A), the Prev(current, previous) order setData
                        // uses.
                        page = Page.TransitionPage.Prev(page.to!!, page.from)
                    }
                    items[pos] = page
                    notifyItemChanged(pos)
                    counter -= 1
                }
            }
            // Size is taken before appending so the insert range starts at the old end and covers
            // the pages plus the new Next.
            val size = items.size
            val newItems = curChapter.pages
            items += newItems
            val nextChapter = viewerChapters.nextChapter
            items += Page.TransitionPage.Next(curChapter, nextChapter)
            notifyItemRangeInserted(size, newItems.size + 1)
        } else {
            // In optimize mode, drop the newest chapter once too many are loaded
            if (counter > 3 && isOptimizeMode && items.isNotEmpty()) {
                // The second-to-last transition sits just before the newest chapter's pages;
                // everything after it, those pages and the final Next, is removed.
                val reversedTransitions = items.filterIsInstance<Page.TransitionPage>().reversed()
                val index = items.indexOf(reversedTransitions[1])
                if (index >= 0) {
                    val count = items.subList(index + 1, items.size)
                    val size = count.size
                    count.clear()
                    notifyItemRangeRemoved(index + 1, size)
                    var page = items.filterIsInstance<Page.TransitionPage>().last()
                    val pos = items.indexOf(page)
                    page.to?.state = 0
                    // The new last transition must point forwards
                    if (page is Page.TransitionPage.Prev) {
                        // Prev(B, A) becomes Next(A, B) so the list again ends with a forward
                        // transition.
                        page = Page.TransitionPage.Next(page.to!!, page.from)
                    }
                    items[pos] = page
                    notifyItemChanged(pos)
                    counter -= 1
                }
            }
            var newItems = curChapter.pages
            val prevChapter = viewerChapters.prevChapter
            // Without a previous chapter no Prev is added, so only the pages are inserted at 0.
            if (prevChapter != null) {
                items.add(0, Page.TransitionPage.Prev(curChapter, prevChapter))
                items.addAll(1, newItems)
                notifyItemRangeInserted(0, newItems.size + 1)
            } else {
                items.addAll(0, newItems)
                notifyItemRangeInserted(0, newItems.size)
            }
        }
    }

    /**
     * Sets the transition's target state to 1 and rebinds it; nothing happens when it has no
     * target or is not found in items by equals.
     */
    fun updateState(transition: Page.TransitionPage) {
        val pos = items.indexOf(transition)
        if ((transition.to != null) && (pos != -1)) {
            transition.to?.state = 1
            items[pos] = transition
            notifyItemChanged(pos)
        }
    }

    private fun getItem(position: Int): Page {
        return items[position]
    }
}
