/*
 * Shows one manga's chapter list and switches it between a browsing mode and a multi-selection
 * mode that share one toolbar. The intent extra, parsed from JSON, supplies the manga id. Three
 * view-model flows feed the screen: chapter lists go straight to the adapter, and states and
 * events go to ChaptersActivityObserveEvent. That helper writes mangaInfoExtended and bufferName
 * back into this activity, so marking, deleting and downloading only work after a state carrying
 * manga info has arrived. Each toolbar button checks isInSelectionMode first, and reading
 * chosenChapters always ends selection mode.
 */
package com.prinonor.ui.chaptersActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import com.prinonor.ui.base.delegates.PermissionsDelegateImpl as EmojiProcessor
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.databinding.ChaptersListBinding
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.toManga
import com.prinonor.ui.base.widget.ListSelectionController
import com.prinonor.ui.chaptersActivity.adapter.ChaptersAdapter
import com.prinonor.ui.chaptersActivity.decoration.ChapterSelectionDecoration
import com.prinonor.ui.chaptersActivity.viewModel.ChaptersViewModel
import com.prinonor.ui.reader.ReaderActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChaptersActivity : AppCompatActivity(R.layout.chapters_list), ItemClickListener<Chapter>,
    ListSelectionController.Callback {

    private val languageDelegate = LanguageDelegateImpl()
    private val emojiProcessor = EmojiProcessor()

    val chaptersAdapter: ChaptersAdapter by lazy { ChaptersAdapter(this) }

    /**
     * Mode flags read by the click handlers; isAllChecked is recomputed on every selection change
     * and isDragging is cleared by the touch listener on finger lift.
     */
    var isInSelectionMode = false
    var isAllChecked = false
    var isDragging = false
    /**
     * Holds the manga title so that leaving selection mode can restore it in fullNameAndCount,
     * which shows the selected count while selecting.
     */
    var bufferName: String? = null

    private val selectionItemDecoration: ChapterSelectionDecoration by lazy { ChapterSelectionDecoration(this) }
    val selectionController: ListSelectionController by lazy {
        ListSelectionController(
            selectionItemDecoration,
            this,
            true
        )
    }

    /**
     * Without the "extraKey" string a default BaseIntentExtra is used, and onCreate then tests its
     * mangaId against -1L.
     */
    private val extra by lazy {
        intent.getStringExtra("extraKey")?.toBaseExtra() ?: BaseIntentExtra()
    }

    val chaptersViewModel: ChaptersViewModel by viewModel()

    var lastIndex = -1
    val binding: ChaptersListBinding by viewBinding(ChaptersListBinding::bind)
    var mangaInfoExtended: MangaInfoExtended? = null

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super, so resources resolve against the language the
        // delegate returns.
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    fun checkAll(chapters: Set<Chapter>?, isRead: Boolean) {
        mangaInfoExtended?.let { info ->
            val viewModel = chaptersViewModel
            // Nothing is launched while manga info is missing or has no chapters; the toolbar
            // passes null as the set outside selection mode.
            if (info.chapters.isEmpty()) return
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.checkChapters(chapters, info, isRead)
            }
        }
    }

    val chosenChapters: Set<Chapter>
        get() {
            // The snapshot is taken before updateSettingsMode(false) clears the controller;
            // reversing these two lines would always yield an empty set.
            val selection = selectionController.snapshot()
            // Indices map onto sourceArray positions, and toSet keeps list order, which
            // handleChooseOrDownload relies on when it reverses the set.
            val chosen = chaptersAdapter.sourceArray
                .filterIndexed { idx, _ -> selection.contains(idx) }
                .toSet()
            updateSettingsMode(false)
            return chosen
        }

    override fun onClick(pos: Int, item: Chapter) {
        if (!isInSelectionMode) {
            // The reader gets the same extra with only chapterUrl replaced.
            startActivity(
                Intent(this, ReaderActivity::class.java).putExtra(
                    "extraKey",
                    extra.copy(chapterUrl = item.url).toJson()
                )
            )
            return
        }
        toggleSelection(pos)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)
        emojiProcessor.createPermissionsLauncher(this)
        // With no usable manga id only the toast is shown; no listeners or flows are attached, so
        // the screen stays empty.
        if (extra.mangaId == -1L) {
            Toast.makeText(this, getString(R.string.download_error), Toast.LENGTH_SHORT).show()
        } else {

            with(binding) {
                fullChaptersList.adapter = chaptersAdapter
                fullChaptersList.layoutManager = LinearLayoutManager(this@ChaptersActivity)
                fullChaptersList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                        // Clearing the flag on ACTION_UP lets the next long press in selection
                        // mode count again; returning false leaves every touch to the list.
                        if (event.actionMasked == MotionEvent.ACTION_UP) {
                            isDragging = false
                        }
                        return false
                    }
                })
                fullChaptersList.addItemDecoration(selectionController.decoration)
                chapterDelete.setOnClickListener {
                    handleDelete()
                }
                chapterRange.setOnClickListener {
                    handleRange()
                }
                chapterCheckedOrSelect.setOnClickListener {
                    handleCheckedOrSelect()
                }
                chapterRead.setOnClickListener {
                    if (!isInSelectionMode) checkAll(null, true)
                    else checkAll(chosenChapters, true)
                }
                chapterChooseOrDownload.setOnClickListener {
                    handleChooseOrDownload()
                }
                backChapterAndCancel.setOnClickListener {
                    if (isInSelectionMode) updateSettingsMode(false)
                    else finish()
                }
            }
            val observer = ChaptersActivityObserveEvent(this@ChaptersActivity)
            // Repeated equal states are dropped, but events are not, so the same event emitted
            // twice shows two toasts.
            chaptersViewModel.stateData
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .onEach { state -> observer.handleState(state) }
                .launchIn(lifecycleScope)
            chaptersViewModel.eventState
                .flowWithLifecycle(lifecycle)
                .onEach { event -> observer.handleEvent(event) }
                .launchIn(lifecycleScope)
            // Chapter lists reach the adapter directly, separate from the state path, which also
            // calls setData.
            chaptersViewModel.observeChapters(extra.mangaId)
                .distinctUntilChanged { old, new -> old == new }
                .flowWithLifecycle(lifecycle)
                .onEach(chaptersAdapter::setData)
                .launchIn(lifecycleScope)
            val viewModel = chaptersViewModel
            val mangaId = extra.mangaId
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateMangaInfoExtended(mangaId)
            }
        }
    }

    private fun toggleSelection(position: Int) {
        val selection = selectionController.decoration.selection
        // remove returns false when the index was absent, so one call both deselects and selects.
        if (!selection.remove(position)) selection.add(position)
        selectionController.notifySelectionChanged()
    }

    private fun handleDelete() {
        val viewModel = chaptersViewModel
        // Reading chosenChapters also ends selection mode before the delete is launched.
        val chosen = chosenChapters
        val info = mangaInfoExtended
        // Only chapters that are stored locally can be deleted
        val downloaded = chosen.filter { it.path.isNotBlank() }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.deleteChapters(info, downloaded)
        }
    }

    // Selects every unselected chapter lying between two selected ones
    private fun handleRange() {
        // Example with 7 chapters and indices 2 and 5 selected: 3 and 4 are buffered and then
        // added on reaching 5, while 6 stays buffered because no later index is selected, giving
        // {2, 3, 4, 5}.
        val indices = chaptersAdapter.sourceArray.indices.toList()
        val selected = selectionController.snapshot().toCollection(HashSet())
        val pending = HashSet<Int>()
        var inRange = false
        for (index in indices) {
            if (index in selected) {
                if (pending.isNotEmpty()) {
                    selected.addAll(pending)
                    pending.clear()
                }
                inRange = true
                continue
            }
            if (inRange) pending.add(index)
        }
        val controller = selectionController
        // Nothing is sent to the decoration when the selection is empty.
        if (selected.isNotEmpty()) {
            controller.decoration.toggleSelectionAll(selected)
            controller.notifySelectionChanged()
        }
    }

    private fun handleCheckedOrSelect() {
        if (!isInSelectionMode) {
            // Outside selection mode this button marks every chapter as unread.
            checkAll(null, false)
            return
        }
        val indices: Collection<Int> =
            if (!isAllChecked) chaptersAdapter.sourceArray.indices.toList() else emptySet()
        val controller = selectionController
        val decoration = controller.decoration
        if (indices.isEmpty()) {
            decoration.selection.clear()
            controller.notifySelectionChanged()
        } else {
            decoration.toggleSelectionAll(indices)
            controller.notifySelectionChanged()
        }
    }

    private fun handleChooseOrDownload() {
        if (!isInSelectionMode) {
            updateSettingsMode(true)
            return
        }
        val chosen = chosenChapters
        if (chosen.isNotEmpty()) {
            // Reversing the ordered set queues chapters opposite to their list order.
            val reversed = chosen.reversed()
            emojiProcessor.updateOrRequestPermissions(this, null)
            // checkNotNull throws IllegalStateException if no manga info has arrived yet.
            val manga = checkNotNull(mangaInfoExtended).toManga()
            val viewModel = chaptersViewModel
            val scope = chaptersViewModel.viewModelScope
            // Only free chapters are queued for download
            val freeChapters = reversed.filter { it.free }
            viewModel.scheduleDownload(scope, manga, freeChapters)
        }
    }

    override fun onLongClick(pos: Int, item: Chapter) {
        // The first long press enters selection mode and selects the pressed row.
        if (!isInSelectionMode) {
            updateSettingsMode(true)
            toggleSelection(pos)
            return
        }
        // Later long presses select only once per touch gesture, until ACTION_UP resets
        // isDragging.
        if (isInSelectionMode && !isDragging) {
            lastIndex = pos
            isDragging = true
            toggleSelection(pos)
        }
    }

    override fun onSelectionChanged(
        controller: ListSelectionController,
        selectedCount: Int,
        hasMoreThanOneSelected: Boolean
    ) {
        // An empty list with zero selected also counts as all checked.
        isAllChecked = chaptersAdapter.sourceArray.size == selectedCount
        with(binding) {
            if (isAllChecked) {
                chapterCheckedOrSelect.setImageResource(R.drawable.ic_checked_box)
            } else {
                chapterCheckedOrSelect.setImageResource(R.drawable.ic_unchecked_box)
            }
            with(fullChaptersList) {
                invalidateItemDecorations()
                postInvalidateOnAnimation()
            }
            fullNameAndCount.text = selectedCount.toString()
            // The range button appears only while the controller reports more than one selection,
            // since handleRange needs two selected ends.
            when (hasMoreThanOneSelected) {
                true -> chapterRange.visibility = View.VISIBLE
                false -> chapterRange.visibility = View.GONE
            }
        }
    }

    fun updateSettingsMode(isInSelectionMode: Boolean) {
        this.isInSelectionMode = isInSelectionMode
        // Clearing the controller here is why chosenChapters must snapshot first.
        if (!isInSelectionMode) selectionController.clear()
        with(binding) {
            if (isInSelectionMode) {
                // The counter restarts at "0" until onSelectionChanged sets the real count.
                fullNameAndCount.text = "0"
                backChapterAndCancel.setImageResource(R.drawable.ic_cancel)
                chapterDelete.visibility = View.VISIBLE
                chapterCheckedOrSelect.setImageResource(R.drawable.ic_unchecked_box)
                chapterChooseOrDownload.setImageResource(R.drawable.ic_download)
            } else {
                chapterRange.visibility = View.GONE
                fullNameAndCount.text = bufferName
                backChapterAndCancel.setImageResource(R.drawable.ic_arrow_back)
                chapterDelete.visibility = View.GONE
                chapterCheckedOrSelect.setImageResource(R.drawable.ic_eye)
                chapterChooseOrDownload.setImageResource(R.drawable.ic_library_check)
            }
        }
    }
}
