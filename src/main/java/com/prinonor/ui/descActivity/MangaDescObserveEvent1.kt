/*
 * Handles values delivered to MangaDesc, with classId choosing how each value is read. Id 0 shows
 * a toast for a chapter-deleted event. Id 1 opens the reader at a chapter URL. Id 2 updates the
 * refresh spinner, content visibility and error dialog from a State code. Any other id updates the
 * favorite and follow controls. Every branch casts the value without checking it, so the id must
 * match the kind of value sent to it.
 */
package com.prinonor.ui.descActivity

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.prinonor.R
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.State
import com.prinonor.ui.base.state.Event
import com.prinonor.ui.base.state.EventState
import com.prinonor.ui.reader.ReaderActivity

import com.prinonor.core.util.toJson

internal class MangaDescObserveEvent1 (private val desc: MangaDesc, private val classId: Int) {
    suspend fun invoke(value: Any) {
        when (classId) {
            0 -> {
                // Only CHAPTER_DELETED produces a toast; all other events are ignored.
                when ((value as EventState).event) {
                    Event.CHAPTER_DELETED -> Toast.makeText(desc, desc.getString(R.string.toast_queue), Toast.LENGTH_SHORT).show()
                    else -> {}
                }
            }
            1 -> {
                value as String
                // A blank string, empty included, means there is no chapter to open, so a toast is
                // shown instead of launching the reader.
                if (value.isBlank()) {
                    Toast.makeText(desc, desc.getString(R.string.no_chapters), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The reader gets a copy of desc.extra with only chapterUrl replaced,
                    // serialized to JSON under extraKey.
                    val readerString =
                        toJson(desc.extra.copy(chapterUrl = value))
                    desc.startActivity(
                        Intent(desc, ReaderActivity::class.java)
                            .putExtra("extraKey", readerString)
                    )
                }
            }
            2 -> {
                value as State<*>
                // Codes other than 0 to 3 change nothing; code 0 hides the content and starts the
                // refresh spinner.
                when (value.state){
                    0 -> {
                        desc.binding.scrollManga.visibility = View.GONE
                        desc.binding.refreshManga.isRefreshing = true
                    }
                    // With code 1, null data leaves everything as it was, so the spinner keeps
                    // running and the content stays hidden.
                    1 -> {
                        (value.data as MangaInfoExtended?)?.let {
                            desc.mangaInfoExtended = it
                            desc.binding.refreshManga.isRefreshing = false
                            desc.binding.scrollManga.visibility = View.VISIBLE
                            desc.bindLayout()
                        }
                    }
                    2 -> {
                        desc.binding.refreshManga.isRefreshing = false
                        // Unlike code 1, codes 2 and 3 assign data even when it is null, and code
                        // 2 leaves the scroll view's visibility unchanged.
                        desc.mangaInfoExtended = value.data as MangaInfoExtended?
                        desc.dialogExceptionBinding.exceptionDesc.text = value.error
                        desc.exceptionDialog.show()
                    }
                    // Code 3 shows the content and calls loadCover rather than bindLayout.
                    3 -> {
                        desc.binding.refreshManga.isRefreshing = false
                        desc.binding.scrollManga.visibility = View.VISIBLE
                        desc.mangaInfoExtended = value.data as MangaInfoExtended?
                        desc.loadCover()
                    }
                }
            }
            else -> {
                // A non-null href marks the manga as a favorite and becomes the favorite button's
                // text.
                val (href, following) = value as Pair<String?, Boolean>
                desc.isMangaFollowing = following
                desc.isFavorite = href != null

                val isFavoriteDrawable =
                    if (desc.isFavorite) R.drawable.ic_favorite_fill else R.drawable.ic_favorite
                val isMangaFollowingDrawable =
                    if (following) R.drawable.ic_notifications_off else R.drawable.ic_notifications_on
                val binding = desc.binding
                // mangaFollowing is asserted non-null. Example: href null with following true
                // gives the outline favorite icon, the manga_favorite text, and a hidden follow
                // button set to ic_notifications_off.
                binding.mangaFollowing!!.apply {
                    visibility = if (desc.isFavorite) View.VISIBLE else View.GONE
                    setImageResource(isMangaFollowingDrawable)
                }

                binding.mangaFavorite.apply {
                    // The icon goes in the top slot; the zeros leave the start, end and bottom
                    // slots empty.
                    setCompoundDrawablesWithIntrinsicBounds(0, isFavoriteDrawable, 0, 0)
                    text = if (desc.isFavorite) href else desc.getString(R.string.manga_favorite)
                }
            }
        }
    }
}
