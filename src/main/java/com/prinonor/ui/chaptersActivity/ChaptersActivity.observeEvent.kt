/*
 * Turns the view model's events and states into changes on the activity's views and fields. Events
 * produce a toast for delete and queue and are otherwise ignored. States are told apart by the
 * code in state.state: 0 may show the progress bar, and 1 hides it and hands the manga info and
 * chapters to the activity. The helper owns no state of its own; it writes the activity's public
 * mangaInfoExtended and bufferName, which later toolbar actions read.
 */
package com.prinonor.ui.chaptersActivity

import android.view.View
import android.widget.Toast

import com.prinonor.R
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.State
import com.prinonor.ui.base.state.Event
import com.prinonor.ui.base.state.EventState

internal class ChaptersActivityObserveEvent(
    private val activity: ChaptersActivity
) {

    fun handleEvent(event: EventState) {
        val message = when (event.event) {
            Event.DELETE -> activity.getString(R.string.toast_delete)
            Event.QUEUE -> activity.getString(R.string.toast_queue)
            else -> return
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun handleState(state: State) {
        val binding = activity.binding
        when (state.state) {
            // Loading: show progress only while the list is still empty
            0 -> {
                val chapters = activity.chaptersAdapter.sourceArray
                if (chapters.isEmpty()) binding.chapterProgress.visibility = View.VISIBLE
            }

            1 -> {
                // A null payload still hides the progress bar, sets the title to null and clears
                // mangaInfoExtended, but leaves the count and adapter untouched.
                val extended = state.data as MangaInfoExtended?
                // Falls back from the Russian to the English and then the original title
                when {
                    extended == null -> null
                    extended.rusName.isNotBlank() -> extended.rusName
                    extended.engName.isNotBlank() -> extended.engName
                    else -> extended.origName
                }.also { chaptersName ->
                    activity.bufferName = chaptersName
                    binding.fullNameAndCount.text = chaptersName
                }
                binding.chapterProgress.visibility = View.GONE
                activity.mangaInfoExtended = extended
                extended?.chapters?.let { chapters ->
                    binding.chaptersCount.text =
                        activity.getString(R.string.count_chapters, chapters.size)
                    // The adapter is filled here as well as by the chapter flow in onCreate, so
                    // whichever emits last decides its contents.
                    activity.chaptersAdapter.setData(chapters)
                }
            }
        }
    }
}
