/*
 * Holds the reader's flat strip of pages: an optional previous-chapter transition, the current
 * chapter's pages, and a next-chapter transition. setData rebuilds the strip for a chapter set.
 * updateData grows it at either end when the reader crosses a transition. updateState marks a
 * transition's target chapter and redraws that row. On every reload after the first, queued tasks
 * in the shared PageLoaderHolder are cleared under the lock of their list.
 */
package com.prinonor.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.core.imageLoader.PageLoaderHolder;
import com.prinonor.ui.base.viewHolder.BasePageViewHolder;
import com.prinonor.ui.reader.model.Page;
import com.prinonor.ui.reader.model.Page$ReaderPage;
import com.prinonor.ui.reader.model.Page$TransitionPage;
import com.prinonor.ui.reader.model.Page$TransitionPage$Next;
import com.prinonor.ui.reader.model.Page$TransitionPage$Prev;
import com.prinonor.ui.reader.model.ReaderChapter;
import com.prinonor.ui.reader.model.ViewerChapters;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseReadAdapter extends
        RecyclerView.Adapter {

    public final PageLoaderHolder pageLoaderHolder;
    public final ArrayList items = new ArrayList<>();
    /**
     * True until the first setData, so the first load keeps any page-load tasks already queued.
     */
    public boolean isFirstStart = true;

    public BaseReadAdapter(PageLoaderHolder pageLoaderHolder) {
        this.pageLoaderHolder = pageLoaderHolder;
    }

    public final int getItemCount() {
        return items.size();
    }

    // 0 for a reader page, 1 for a transition page
    public final int getItemViewType(int position) {
        Page page = (Page) items.get(position);
        if (page instanceof Page$ReaderPage) {
            return 0;
        }
        if (page instanceof Page$TransitionPage) {
            return 1;
        }
        // Any other Page subtype throws, so a new subtype needs its own view type here.
        throw new IllegalArgumentException("Unknown view type");
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BasePageViewHolder holder = (BasePageViewHolder) viewHolder;
        Page data = (Page) items.get(position);

        if (data instanceof Page$ReaderPage) {
            holder.onBind((Page$ReaderPage) data);
        } else if (data instanceof Page$TransitionPage) {
            holder.onBind((Page$TransitionPage) data);
        }
    }

    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BasePageViewHolder holder = (BasePageViewHolder) viewHolder;
        holder.onRecycled();
        super.onViewRecycled(holder);
    }

    public final void recycle() {
        // Size is read before clearing for the removal notice; an empty list sends none.
        int size = items.size();
        if (size > 0) {
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public final void setData(ViewerChapters chapters) {
        // Old rows are removed and announced before new ones are added, so the two notices
        // describe separate steps.
        recycle();

        // pending page loads are dropped on every reload but the first
        if (isFirstStart) {
            isFirstStart = false;
        } else {
            PageLoaderHolder pageLoaderHolder = this.pageLoaderHolder;
            synchronized (pageLoaderHolder.tasks) {
                pageLoaderHolder.tasks.clear();
            }
        }

        ArrayList<Page> items = this.items;
        ReaderChapter currChapter = chapters.currChapter;
        ReaderChapter prevChapter = chapters.prevChapter;

        // A Prev transition appears only when a previous chapter exists, while a Next transition
        // is always added even if nextChapter is null; a 10-page chapter with a previous one
        // yields 12 rows.
        if (prevChapter != null) {
            items.add(new Page$TransitionPage$Prev(currChapter, prevChapter));
        }

        items.addAll(currChapter.pages);
        items.add(new Page$TransitionPage$Next(currChapter, chapters.nextChapter));


        notifyItemRangeInserted(0, items.size());
    }

    public final void updateData(ViewerChapters chapters, Page$TransitionPage transitionPage) {
        // Next appends the new chapter's pages and a fresh Next transition after all existing
        // rows, leaving the old Next in place; with 12 rows and 8 new pages, the notice covers
        // positions 12 to 20.
        if (transitionPage instanceof Page$TransitionPage$Next) {
            ArrayList<Page> items = this.items;
            ReaderChapter currChapter = chapters.currChapter;
            int size = items.size();
            List<Page> nextPages = currChapter.pages;
            items.addAll(nextPages);
            items.add(
                    new Page$TransitionPage$Next(currChapter, chapters.nextChapter)
            );
            notifyItemRangeInserted(size, nextPages.size() + 1);

        } else {

            ArrayList<Page> items = this.items;
            ReaderChapter currChapter = chapters.currChapter;
            List<Page> prevPages = currChapter.pages;
            ReaderChapter prevChapter = chapters.prevChapter;

            // Any other transition prepends instead; with a previous chapter and 5 pages, Prev
            // goes to index 0, the pages to 1 through 5, and the notice covers 6 rows from 0.
            if (prevChapter != null) {
                items.add(
                        0,
                        new Page$TransitionPage$Prev(currChapter, prevChapter)
                );
                items.addAll(
                        1,
                        prevPages
                );
                notifyItemRangeInserted(0, prevPages.size() + 1);
            } else {
                items.addAll(
                        0,
                        prevPages
                );
                notifyItemRangeInserted(0, prevPages.size());
            }
        }
    }

    public final void updateState(Page$TransitionPage transitionPage) {
        ArrayList<Page> items = this.items;
        int position = items.indexOf(transitionPage);

        // Nothing happens when the transition has no target chapter or the list holds no equal
        // element.
        if (transitionPage.getTo() == null || position == -1) {
            return;
        }

        ReaderChapter to = transitionPage.getTo();
        if (to != null) {
            to.state = 1;
        }
        // The passed instance replaces the equal element found by indexOf, and only that row is
        // rebound.
        items.set(position, transitionPage);
        notifyItemChanged(position);
    }
}
