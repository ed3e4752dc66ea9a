/*
 * Holds an immutable window of list items and grows it by one chapter's pages, either after its
 * last PageEntry or before its first, returning a new PageWindow. withPage finds the edge entry
 * with getFirstPage or getLastPage and marks it through PageEntry.copyWith. When trim is requested
 * and more than five items are counted, it uses indexOfNthPage to cut the window from the opposite
 * side. Whenever a precondition fails, the current instance is returned unchanged. Equality and
 * hashing depend only on the item list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PageWindow {
    public final MutableItemList pages;

    public PageWindow() {
        this(ItemLists.EMPTY);
    }

    public PageWindow(MutableItemList pages) {
        // getClass() fails with a NullPointerException when pages is null.
        pages.getClass();
        this.pages = pages;
    }

    public final PageWindow withPage(PageUpdate update, PageEntry entry, boolean trim) {
        int index;
        update.getClass();

        PageInfo page = update.page;
        MutableItemList items = this.pages;

        // If a PageImage already carries this chapter id, the chapter is present, and the search
        // result turns the call into a no-op.
        index = -1;
        if (!items.isEmpty()) {
            Iterator itemIterator = items.listIterator(0);
            int position = 0;
            while (itemIterator.hasNext()) {
                Object item = itemIterator.next();
                if (item instanceof PageImage && ((PageImage) item).chapterInfo.chapterId == page.id) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        if (index != -1)
            return this;

        int entryId = entry.chapterInfo.id;
        int pageId = page.id;
        List pageList = page.pages;

        // When the entry's chapter id equals the incoming page id, the new pages are appended
        // after the end; otherwise they are prepended before the start.
        boolean appendBehind = entryId == pageId;
        String key = gd5.x(entry);

        MutableItemList updated;
        if (appendBehind) {
            PageEntry existing = this.getLastPage();
            if (existing == null)
                return this;

            // The edge entry must share the gd5.x key of the given entry; a mismatch returns the
            // window unchanged.
            int match = gd5.x(existing).equals(key) ? 1 : -1;
            if (match == -1)
                return this;

            PageInfo next = update.next;
            Object newEntry = (next != null)
                    ? new PageEntry(page, next)
                    : new PageSingle(page);

            // The last item is rewritten with its chapterInfo copied with flag true, then the
            // chapter's pages follow, then a PageEntry linking to the next chapter, or a
            // PageSingle when no next chapter exists.
            ItemListBuilder builder = items.builder();
            builder.set(builder.size() - 1,
                    PageEntry.copyWith(existing, null,
                            PageInfo.copy(existing.chapterInfo, true), 1));
            builder.addAll((Collection) pageList);
            builder.add(newEntry);
            updated = builder.build();
        } else {
            PageEntry existing = this.getFirstPage();
            if (existing == null)
                return this;

            int match = gd5.x(existing).equals(key) ? 1 : -1;
            if (match == -1)
                return this;

            PageInfo prev = update.prev;
            List list;
            if (prev != null) {
                list = CollectionUtils.singletonList(new PageEntry(prev, page));
            } else {
                list = null;
            }
            List list1 = list == null ? EmptyItemList.INSTANCE : list;

            // The first item is rewritten with its page copied with flag true, and at index 0 the
            // optional PageEntry(prev, page) is inserted followed by the chapter's pages, so the
            // new chapter comes first.
            ItemListBuilder builder = items.builder();
            builder.set(0, PageEntry.copyWith(existing,
                    PageInfo.copy(existing.page, true), null, 2));
            builder.addAll(0, ListUtils2.plus((Collection) list1, (Iterable) pageList));
            updated = builder.build();
        }

        PageWindow window = new PageWindow(updated);
        if (!trim) {
            return window;
        }

        ItemSequence sequence = new ItemSequence(updated, (byte) 1);
        Predicates predicate = Predicates.ALWAYS;
        FilterSequence filtered = new FilterSequence(sequence, true, predicate);
        Mapper mapper = new Mapper((byte) 23);
        TransformSequence mapped = new TransformSequence(filtered, mapper);
        Counter counter = new Counter((byte) 19);
        Iterator iterator = new FilterIterator(new ElementIterator(mapped), counter);

        // The count goes through the filter and mapping chain built above, and an increment that
        // wraps below zero raises an overflow error.
        int count = 0;
        while (iterator.hasNext()) {
            iterator.next();
            if (++count < 0) {
                CollectionUtils.throwCountOverflow();
                throw null;
            }
        }

        if (count <= 5) {
            return window;
        }

        MutableItemList windowItems = window.pages;
        if (appendBehind) {
            // After an append, the front is trimmed. The pivot is the second PageEntry from the
            // start when the first item is a PageEntry, otherwise the first. Items before the
            // pivot are dropped, and the pivot's page is re-copied with flag false.
            int pivot = window.indexOfNthPage(
                    (ListUtils2.first(windowItems) instanceof PageEntry) ? 2 : 1, true);
            if (pivot <= 0)
                return window;

            Object element = windowItems.get(pivot);
            element.getClass();
            PageEntry pivotEntry = (PageEntry) element;

            int size = windowItems.size();
            MutableItemList trimmed = ItemListUtils.toItemList(new ListSlice(windowItems, pivot, size));
            return new PageWindow(trimmed.replaceAt(0,
                    PageEntry.copyWith(pivotEntry,
                            PageInfo.copy(pivotEntry.page, false), null, 2)));
        } else {
            int pivot = window.indexOfNthPage(
                    (ListUtils2.last(windowItems) instanceof PageEntry) ? 2 : 1, false);
            // After a prepend, the back is trimmed. The pivot is counted from the end, items after
            // it are dropped, and it is rewritten with its chapterInfo flag false. A pivot already
            // at the last index leaves nothing to cut.
            if (pivot == -1 || pivot == windowItems.size() - 1)
                return window;

            Object element = windowItems.get(pivot);
            element.getClass();
            PageEntry pivotEntry = (PageEntry) element;

            MutableItemList trimmed = ItemListUtils.toItemList(new ListSlice(windowItems, 0, pivot + 1));
            return new PageWindow(trimmed.replaceAt(pivot,
                    PageEntry.copyWith(pivotEntry, null,
                            PageInfo.copy(pivotEntry.chapterInfo, false), 1)));
        }
    }

    public final PageEntry getFirstPage() {
        Object o = ListUtils2.firstOrNull(pages);
        if (!(o instanceof PageEntry))
            return null;
        return (PageEntry) o;
    }

    public final PageEntry getLastPage() {
        Object o = ListUtils2.lastOrNull(pages);
        if (!(o instanceof PageEntry))
            return null;
        return (PageEntry) o;
    }

    /**
     * Returns the position of the first item whose gd5.x key equals keyName, or -1 when there is
     * none.
     */
    public final int indexOfKey(String keyName) {
        keyName.getClass();
        Iterator it = pages.iterator();
        int index = 0;
        while (it.hasNext()) {
            ListItem item = (ListItem) it.next();
            if (gd5.x(item).equals(keyName))
                return index;
            index++;
        }
        return -1;
    }

    /**
     * Returns the index of the n-th PageEntry, scanning from the front or the back, or -1 when
     * there are fewer than n. For [Entry, Image, Entry], n=2 forward gives 2, and n=1 backward
     * also gives 2.
     */
    public final int indexOfNthPage(int n, boolean forward) {
        List listOfItems = this.pages;
        b04 indices;
        if (forward) {
            indices = CollectionUtils.getIndices(listOfItems);
        } else {
            b04 range = CollectionUtils.getIndices(listOfItems);
            indices = AlignmentKt.reversed(range);
        }

        int start = indices.c;
        int end = indices.d;
        int step = indices.e;
        // An empty list yields an empty progression, and this check returns -1 before any get()
        // call.
        if ((step <= 0 || start > end) && (step >= 0 || end > start)) {
            return -1;
        }

        int found = 0;
        int i = start;
        while (true) {
            Object item = listOfItems.get(i);
            if (item instanceof PageEntry) {
                found++;
                if (found == n) {
                    return i;
                }
            }
            if (i == end)
                break;
            i += step;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PageWindow))
            return false;

        PageWindow window = (PageWindow) other;
        if (!ObjectsUtil.areEqual(this.pages, window.pages))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pages.hashCode();
    }

    @Override
    public final String toString() {
        return "PageWindow(pages=" + this.pages + ")";
    }
}
