/*
 * Keeps a grid's rows as pagination items (manga entries plus a progress footer row) and pairs
 * every change to mangaArray with the matching RecyclerView notify call. setData replaces all
 * rows. updateData inserts new entries in front of the footer after checking them against the
 * entries already shown. addProgress and removeProgress add and remove the footer while loading.
 * Subclasses supply the view holders, which must be BaseMangaViewHolder instances.
 */
package com.prinonor.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.core.ext.ListExtKtKt;
import com.prinonor.ui.base.model.PaginationItem;
import com.prinonor.ui.base.model.PaginationItemExtKt;
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BaseGridMangaAdapter extends
        RecyclerView.Adapter {

    /**
     * Rows in display order; any code outside these methods that changes the list without
     * notifying leaves RecyclerView's positions out of step.
     */
    public final ArrayList mangaArray = new ArrayList();

    public final void addProgress() {
        Iterator it = mangaArray.iterator();
        while(true) {
            if(!it.hasNext()) {
                // A null iterator marks that no footer was found, so the check below adds one only
                // when none exists and repeated calls never stack footers.
                it = null;
                break;
            } else {
                PaginationItem it2 = (PaginationItem)it.next();
                if(it2 instanceof PaginationItem.ProgressItem) {
                    break;
                }
            }
        }
        if(it == null) {
            mangaArray.add(PaginationItem.ProgressItem.INSTANCE);
            notifyItemInserted(mangaArray.size() - 1);
        }
    }

    public final void clear() {
        int size = mangaArray.size();
        // The old size is read before clearing because the removal notice needs it; an empty list
        // sends no notice.
        if (size > 0) {
            mangaArray.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public final int getItemCount() {
        return mangaArray.size();
    }

    // 1 for the progress footer, 0 for a manga item
    public final int getItemViewType(int position) {
        return mangaArray.get(position) instanceof PaginationItem.ProgressItem ? 1 : 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseMangaViewHolder holder = (BaseMangaViewHolder) viewHolder;
        PaginationItem item = (PaginationItem) mangaArray.get(position);
        // Footer rows carry no data and are left unbound.
        if(item instanceof PaginationItem.MangaItem) {
            holder.onBind(holder.bindingData = ((PaginationItem.MangaItem)item).data);
        }
    }

    public final void removeProgress() {
        Iterator it = mangaArray.iterator();
        int index = 0;
        while(true) {
            if(!it.hasNext()) {
                // -1 means no footer; otherwise index counts the rows before the footer, so
                // [manga, manga, footer] gives 2.
                index = -1;
                break;
            } else {
                PaginationItem it2 = (PaginationItem)it.next();
                if(it2 instanceof PaginationItem.ProgressItem) {
                    break;
                }
                index += 1;
            }
        }
        if(index != -1) {
            mangaArray.remove(index);
            notifyItemRemoved(index);
        }
    }

    public final void setData(List newData) {
        int size = mangaArray.size();
        if (size > 0) {
            mangaArray.clear();
            notifyItemRangeRemoved(0, size);
        }

        mangaArray.addAll(PaginationItemExtKt.toPaginationList(ListExtKtKt.deleteDuplicate(newData, newData, false)));
        // The inserted count is read from mangaArray after adding, not from newData, since the
        // added list comes out of deleteDuplicate.
        notifyItemRangeInserted(0, mangaArray.size());
    }

    public final void updateData(List newData) {
        Iterator it = mangaArray.iterator();
        while(true) {
            if(!it.hasNext()) {
                it = null;
                break;
            } else {
                PaginationItem it2 = (PaginationItem)it.next();
                if(it2 instanceof PaginationItem.ProgressItem) {
                    break;
                }
            }
        }
        // new items go in front of the progress footer, if there is one
        int position;
        // For [m1, m2, footer] position is 2, so new rows go in from index 2 onward and the footer
        // ends up last; with no footer they are appended at the end.
        if(it != null) {
            position = mangaArray.size() - 1;
        } else {
            position = mangaArray.size();
        }

        if(position < 0) {
            return;
        }

        // Collects the data of the manga rows already shown so deleteDuplicate can compare newData
        // against them.
        Collection elements = new ArrayList();

        Iterator iterator = mangaArray.iterator();
        while (iterator.hasNext()) {
            PaginationItem element = (PaginationItem) iterator.next();

            if (element instanceof PaginationItem.MangaItem) {
                elements.add(element);
            }
        }

        Iterable iterable = (Iterable) elements;
        Collection colDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        iterator = ((ArrayList) iterable).iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            colDestination.add(((PaginationItem.MangaItem) element).data);
        }

        ArrayList positions = ListExtKtKt.deleteDuplicate(
                newData,
                (List) colDestination,
                true);

        mangaArray.addAll(position, PaginationItemExtKt.toPaginationList(positions));
        notifyItemRangeInserted(position, positions.size());
    }
}
