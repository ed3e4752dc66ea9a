/*
 * Loads the chapter window for `pageIndex` and builds the reader's flat listing from it. That
 * listing holds a boundary from the previous chapter, the current chapter's pages, then a boundary
 * to the next chapter or a chapter end. It picks a start page, resolves a scroll key and writes
 * listing, scroll target and position into the reader state with a retry loop. It then restarts
 * progress observation and loads adjacent content. `label` 0 means start, 1 means after the fetch
 * and 2 means after the adjacent load. Non-cancellation exceptions become a reader error carrying
 * a retry callback.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation as hj1

class PageLoaderLambda(
    @JvmField val owner: ReaderViewModel,
    @JvmField val pageIndex: Int,
    @JvmField val tag: Int?,
    completion: hj1?,
) : t78(2, completion), ya3 {
    @JvmField var label: Byte = 0

    override fun create(value: Any?, completion: hj1): hj1 {
        return PageLoaderLambda(owner, pageIndex, tag, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as hj1) as PageLoaderLambda).invokeSuspend(s19.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val owner = this.owner
        val state = owner.state
        val label = this.label.toInt()
        val tag = this.tag
        val pageIndex = this.pageIndex
        val suspended = al1.COROUTINE_SUSPENDED
        when (label) {
            0 -> zg.g0(result)
            // Resumed results are checked inside the `try`, so failures from the fetch or the
            // adjacent load reach the error handler.
            1, 2 -> {}
            else -> {
                ss9.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val fetched: Any?
            if (label == 0) {
                this.label = 1
                fetched = uo1.S(qx1.f, FetchChaptersLambda(owner, pageIndex, null), this)
                if (fetched === suspended) {
                    return suspended
                }
            } else {
                zg.g0(result)
                // The adjacent load was the last step, so nothing remains.
                if (label == 2) {
                    return s19.a
                }
                fetched = result
            }

            val window = fetched as ChapterWindow
            val current = window.current
            val builder = p61.q()
            val previous = window.previous
            if (previous != null) {
                // With previous ch2, current ch3 and next ch4, the listing is
                // `[Boundary(ch2,ch3)`, then ch3's pages, then `Boundary(ch3,ch4)]`; with no next
                // chapter the last entry is `ChapterEnd(ch3)`.
                builder.add(ChapterBoundary(previous, current))
            }
            builder.addAll(current.pages as Collection<*>)
            val next = window.next
            builder.add(if (next != null) ChapterBoundary(current, next) else ChapterEnd(current))
            val items = mm1.l0(p61.i(builder))
            owner.items = Listing(items)

            val startPage: Int
            // An explicit `tag` wins. Otherwise the saved `currentPageIndex` of the book chapter
            // found at `pageIndex` is used, and it falls back to 0 when the book, its chapters or
            // that entry is null.
            if (tag != null) {
                startPage = tag
            } else {
                val book = owner.book.getValue() as Book?
                val chapters = book?.chapters
                val entry = if (chapters != null) o61.K0(pageIndex, chapters) as BookChapter? else null
                startPage = entry?.currentPageIndex ?: 0
            }

            val listing = owner.items
            val scrollTarget = (state.getValue() as ReaderState).scrollTarget
            val key = ChapterLookup.findChapterKey(listing, pageIndex, startPage, scrollTarget?.id)
            val match: ListingItem? = if (key != null) {
                val latest = owner.items
                o61.K0(latest.indexOf(key), latest.items) as ListingItem?
            } else {
                null
            }
            // A key match counts only if it is a `PageItem`; otherwise the first page item of
            // chapter `pageIndex` is used, or null if there is none.
            var found: PageItem? = match as? PageItem
            if (found == null) {
                // Fall back to the first page item of the requested chapter
                val iterator = owner.items.items.listIterator(0)
                var element: Any? = null
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item is PageItem && item.chapter.index == pageIndex) {
                        element = item
                        break
                    }
                }
                found = element as? PageItem
            }

            val chapter = found
            var expected: Any?
            do {
                expected = state.getValue()
                val readerState = expected as ReaderState
                val listItems = owner.items.items
                val target: ScrollTarget?
                if (key != null) {
                    owner.scroller.request = null
                    owner.navigationCounter += 1L
                    // Pairing the key with a counter that rises each time gives every navigation a
                    // distinct target, even for the same key.
                    target = ScrollTarget(key, owner.navigationCounter)
                } else {
                    target = null
                }
                // Without a page item, the position already in the state is kept.
                val position = if (chapter != null) {
                    val meta = chapter.chapter
                    ChapterPosition(meta.id, chapter.position, chapter.pages.size, meta.index, meta.count)
                } else {
                    readerState.position
                }
            } while (!state.k(
                    expected,
                    ReaderState.copyWith(readerState, false, null, null, null, false, null, null, listItems, target, null, null, position, null,
                        null, false, null, null, null, null, null, 1046142)))

            val job = owner.observeJob
            if (job != null) {
                job.g(null)
            }
            owner.observeJob = uo1.C(hwa.L(owner), null, null, ObserveProgressLambda(owner, null, 1.toByte()), 3)
            val dispatcher = qx1.f
            val loadAdjacent = LoadAdjacentLambda(owner, pageIndex, null, 0.toByte())
            // Set before the call, so a resume lands in the label 2 return.
            this.label = 2
            if (uo1.S(dispatcher, loadAdjacent, this) === suspended) {
                return suspended
            }
            return s19.a
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The retry callback gets the same `pageIndex` and `tag`, so a retry repeats this
            // load.
            owner.errorFromThrowable(pageIndex, e, RetryLoadCallback(owner, pageIndex, tag, 3.toByte()))
            return s19.a
        }
    }
}
