/*
 * Shows downloaded manga in a three-column grid and lets the user read, open or delete them, one
 * at a time through adapter callbacks or several at once in an edit mode. The view model's
 * readDownloadManga flow feeds the adapter through a DiffUtil pass, and its state flow ends edit
 * mode when it reports state 1 or 2. The toEdit flag decides which popup menu the action button
 * shows. closeEdit resets that flag, the select-all toggle and the adapter's edit mode together.
 */
package com.prinonor.ui.menuFragments

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.core.widget.RFastScroller
import com.prinonor.databinding.BottomDownloadsBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.base.model.CheckedMangaModel
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.adapter.DownloadAdapter
import com.prinonor.ui.settingsActivity.diffUtil.BackupDiffUtil
import com.prinonor.viewModel.fragment.DownloadFragmentViewModel

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadsFragment : BaseFragment(R.layout.bottom_downloads), AdapterCallback<Any> {

    private val downloadFragmentViewModel: DownloadFragmentViewModel by viewModel()

    override val binding by viewBinding(BottomDownloadsBinding::bind)

    /**
     * Built on first access; the fragment passes itself as the callback, so item actions come back
     * to getMenu and openManga.
     */
    private val downloadAdapter by lazy {
        DownloadAdapter(this, themeHelper, prefHelper)
    }

    /**
     * True while multi-select is active; the action button then shows popupMenuEdit instead of
     * popupMenu.
     */
    var toEdit = false
    /**
     * The checked value the next select-all applies; it starts true, so the first tap checks every
     * item.
     */
    private var first = true

    /**
     * Uses the "storage" preference if set, else the app's external Download folder; lazy, so it
     * is read once per fragment instance and later preference changes are not picked up.
     */
    private val directory: String by lazy {
        prefHelper.preferences.getString("storage", null)
            ?: requireContext().getExternalFilesDir("Download")?.absolutePath.toString()
    }

    private lateinit var popupMenuEdit: PopupMenu

    private lateinit var popupMenu: PopupMenu

    override fun onViewCreated(view: View) {
        setTheme()

        popupMenuEdit = PopupMenu(themeHelper.popupContext, binding.downloadAction)
        popupMenu = PopupMenu(themeHelper.popupContext, binding.downloadAction)

        popupMenuEdit.inflate(R.menu.popup_menu_download_edit)
        popupMenuEdit.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.chooseAllDownload -> {
                    // Alternates between checking and unchecking every item
                    downloadAdapter.mangaArray.forEach { it.isChecked = first }
                    // Every row is redrawn so the checkbox changes show. Example: first is true,
                    // all items become checked, then first flips to false and the next tap
                    // unchecks them.
                    downloadAdapter.notifyItemRangeChanged(0, downloadAdapter.mangaArray.size)
                    first = !first
                    true
                }

                R.id.deleteChosenDownload -> {
                    // Only the checked items are deleted; edit mode stays open until the state
                    // flow reports a result.
                    val checkedList = downloadAdapter.mangaArray.filter { it.isChecked }
                    downloadFragmentViewModel.deleteDownloadManga(
                        checkedList.map { it.toManga() }, directory
                    )
                    true
                }

                else -> false
            }
        }

        popupMenu.inflate(R.menu.popup_menu_download)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Enters edit mode: the title is swapped for the cancel button, and the adapter
                // switches to its selectable layout.
                R.id.chooseManga -> {
                    toEdit = true
                    binding.downloadTitle.visibility = View.GONE
                    binding.cancelActionDownload.visibility = View.VISIBLE
                    downloadAdapter.setEdit(toEdit)
                    true
                }

                else -> {
                    false
                }
            }
        }

        binding.downloadMangaGrid.adapter = downloadAdapter
        binding.downloadMangaGrid.layoutManager = GridLayoutManager(
            requireContext(),
            3,
            GridLayoutManager.VERTICAL, false
        )
        RFastScroller(
            binding.downloadMangaGrid,
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.blue)
        )

        binding.downloadAction.setOnClickListener {
            if (toEdit) {
                popupMenuEdit.show()
            } else {
                popupMenu.show()
            }
        }

        binding.cancelActionDownload.setOnClickListener {
            closeEdit()
        }

        // Collected only while the view lifecycle is at least STARTED; distinctUntilChanged skips
        // emissions equal to the previous list.
        downloadFragmentViewModel.readDownloadManga.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged().onEach {
                val diffCallback =
                    BackupDiffUtil(
                        downloadAdapter.mangaArray,
                        it, 2
                    )
                // The diff is computed before mangaArray is replaced because it compares the old
                // list with the new one; swapping first would diff the new list against itself.
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                downloadAdapter.mangaArray = it
                diffResult.dispatchUpdatesTo(downloadAdapter)
                // The count label always follows the latest emitted list size.
                binding.countDownloadManga.text = "${getString(R.string.count_manga)} ${it.size}"
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // State 1 closes edit mode; state 2 shows the error as a toast and then closes it; any
        // other value is ignored.
        downloadFragmentViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            when (it.state) {
                1 -> {
                    closeEdit()
                }

                2 -> {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_LONG).show()
                    closeEdit()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * item must be a CheckedMangaModel, or the cast throws. READ marks the item read and refreshes
     * its row at manga.index, DELETE removes just this one item, and other actions do nothing.
     */
    override fun getMenu(item: Any, action: PopupAction) {
        val manga = item as CheckedMangaModel

        when (action) {
            PopupAction.READ -> downloadFragmentViewModel.readNow(manga.toManga()) {
                downloadAdapter.notifyItemChanged(manga.index)
                manga.read = true
            }

            PopupAction.DELETE -> downloadFragmentViewModel.deleteDownloadManga(
                listOf(manga.toManga()), directory
            )

            else -> {}
        }
    }

    /**
     * Opens MangaDesc with the manga id serialized as JSON under "extraKey", flagged as coming
     * from downloads.
     */
    override fun openManga(listItem: Any) {
        startActivity(
            Intent(
                requireContext(),
                MangaDesc::class.java
            ).putExtra(
                "extraKey", BaseIntentExtra(
                    mangaId = (listItem as CheckedMangaModel).mangaId, fromDownloads = true
                ).toJson()
            )
        )
    }

    fun closeEdit() {
        toEdit = false
        // first is reset so the next edit session's select-all starts by checking everything.
        first = true
        downloadAdapter.setEdit(toEdit)

        binding.cancelActionDownload.visibility = View.GONE
        binding.downloadTitle.visibility = View.VISIBLE
    }

    /**
     * Called at the start of onViewCreated, before the menus and adapter are set up.
     */
    override fun setTheme() {
        binding.appbarDownloads.backgroundTintList = themeHelper.colorBars
        binding.downloadTitle.setTextColor(themeHelper.colorText)
        binding.countDownloadManga.setTextColor(themeHelper.colorText)
        binding.cancelActionDownload.imageTintList = themeHelper.colorImageButton
        binding.downloadAction.imageTintList = themeHelper.colorImageButton
    }
}
