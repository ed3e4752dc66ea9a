/*
 * Shows the user's favorite manga as a three-column grid that can be narrowed by a chosen
 * collection and by a search query, and lets the user open, mark read or delete entries and edit
 * collections. Four view-model flows drive the screen. The favorites list and the search results
 * are stored in fields and both feed updateFilter, which picks one of them, filters it by
 * collection and diffs the result into the grid adapter. A loading state toggles the refresh
 * spinner, and a mode state (default, searching, edit) swaps the toolbar controls; button clicks
 * only write that mode back into the view model.
 */
package com.prinonor.ui.menuFragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupMenu
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.core.widget.RFastScroller
import com.prinonor.databinding.BottomFavoritesBinding
import com.prinonor.databinding.DialogSettingCollectionsBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.base.model.CheckedMangaModel
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.adapter.CollectionFilterAdapter
import com.prinonor.ui.menuFragments.adapter.GridFavAdapter
import com.prinonor.ui.menuFragments.adapter.SettingCollectionAdapter
import com.prinonor.ui.settingsActivity.diffUtil.BackupDiffUtil
import com.prinonor.viewModel.fragment.FavoriteFragmentViewModel
import com.prinonor.viewModel.fragment.FavoriteState

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the callback for its adapters, receiving item opens and popup actions on favorites and
 * collection picks from the filter chips.
 */
class FavoriteFragment : BaseFragment(R.layout.bottom_favorites), AdapterCallback<CheckedMangaModel>, CollectionCallback {
    
    override val binding: BottomFavoritesBinding by viewBinding(BottomFavoritesBinding::bind)
    /**
     * Inflated from layoutInflater rather than bound to the fragment view, because this layout
     * becomes the content of a separate bottom sheet dialog.
     */
    private val dialogSettingCollectionBinding by viewBinding { _: FavoriteFragment ->
        DialogSettingCollectionsBinding.inflate(layoutInflater)
    }
    private val favMangaAdapter by lazy { GridFavAdapter(this@FavoriteFragment, themeHelper, prefHelper) }
    /**
     * Lazy, because defCollection reads a string resource and so needs the fragment attached.
     */
    private val filterAdapter by lazy { CollectionFilterAdapter(this@FavoriteFragment, defCollection) }
    private val settingAdapter by lazy { SettingCollectionAdapter(this@FavoriteFragment, themeHelper, prefHelper) }

    /**
     * Decides whether updateFilter shows favList or searchList. It starts true, so the first
     * favorites emission is shown unsearched.
     */
    private var isEmptySearch = true
    private var first = true

    private var favList: List<CheckedMangaModel> = listOf()
    /**
     * Starts as the same empty list as favList and is replaced by each stateSearch emission.
     */
    private var searchList = favList

    /**
     * Assigned in onViewCreated before the edit button listener that calls show() is installed.
     */
    private lateinit var popupFav: PopupMenu
    private val settingCollectionDialog by lazy { BottomSheetDialog(requireContext(), R.style.BottomSheet) }
    private val notificationManager: NotificationManagerCompat by inject()

    private val favoriteFragmentViewModel by viewModel<FavoriteFragmentViewModel>()

    /**
     * Hides the keyboard before pausing so a keyboard opened for searching is not left on screen.
     */
    override fun onPause() {
        hideKeyboard(binding.searchFav)
        super.onPause()
    }

    override fun onViewCreated(view: View) {

        setTheme()

        // Dismiss the still shown notification with id 5
        notificationManager.activeNotifications.firstOrNull {
            it.id == 5
        }?.let {
            notificationManager.cancel(it.id)
        }

        // Local copy so the delegate is read once for the many uses below.
        val binding = binding

        binding.favMangaGrid.run {
            adapter = favMangaAdapter
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            // Attaches a fast scroller to the grid, passing the same blue color for both color
            // arguments.
            RFastScroller(this,
                ContextCompat.getColor(requireContext(), R.color.blue),
                ContextCompat.getColor(requireContext(), R.color.blue),
            )
        }

        binding.collectionFilter.run {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        // The dialog is built once here and reused; the edit_collection menu item only refreshes
        // its list and shows it.
        settingCollectionDialog.run {

            setContentView(dialogSettingCollectionBinding.root)
            setCancelable(true)

            dialogSettingCollectionBinding.run {

                dialogSetCollection.backgroundTintList = themeHelper.colorDialog
                collectionSetTitle.setTextColor(themeHelper.colorText)
                collectionSetName.setTextColor(themeHelper.colorText)

                collectionSetCancel.setOnClickListener {
                    settingCollectionDialog.cancel()
                }

                collectionSetList.run {
                    adapter = settingAdapter
                    layoutManager = LinearLayoutManager(requireContext())
                }

                collectionSetCreate.setOnClickListener {

                    // editCollection receives the name field, the title and defCollection, with
                    // getAllFavorites passed as the trailing lambda.
                    editCollection(
                        prefHelper,
                        collectionSetName,
                        collectionSetTitle,
                        defCollection
                    ) {
                        getAllFavorites()
                    }

                }
            }
        }

        popupFav = PopupMenu(themeHelper.popupContext, binding.editBtnFav)
        popupFav.run {
            inflate(R.menu.popup_menu_edit_fav)

            // Returns true only for edit_collection to mark that click as handled, and false for
            // any other item.
            setOnMenuItemClickListener {
                when(it.itemId) {
                    R.id.edit_collection -> {
                        // Reloads the list from prefHelper.collections on every open so the dialog
                        // reflects earlier edits.
                        settingAdapter.setData(prefHelper.collections)
                        settingCollectionDialog.show()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }

        // flowWithLifecycle collects only while the view is at least STARTED. distinctUntilChanged
        // skips an equal consecutive list, so the filter and diff are not rerun for identical
        // data.
        favoriteFragmentViewModel.readFavoriteManga
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { list ->
                favList = list
                updateFilter()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Not deduplicated: every search emission reruns updateFilter.
        favoriteFragmentViewModel.stateSearch
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { list ->
                searchList = list
                updateFilter()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        favoriteFragmentViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { update ->
                val binding = binding
                // 0 = loading, 1 = loaded, 2 = error
                when(update.state) {
                    // 0 starts the spinner and 1 stops it. Any other value leaves it unchanged.
                    0 -> binding.refreshFav.isRefreshing = true
                    1 -> binding.refreshFav.isRefreshing = false
                    // On error, the message is shown as a toast and the spinner is stopped.
                    2 -> {
                        Toast.makeText(requireContext(), update.error, Toast.LENGTH_LONG).show()
                        binding.refreshFav.isRefreshing = false
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        favoriteFragmentViewModel.stateFavorite
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { favoriteState ->

                val binding = binding

                when(favoriteState) {

                    // Leaving search or edit mode. Clearing the text fires doAfterTextChanged with
                    // an empty string, which sets isEmptySearch to true and sends an empty query
                    // to the view model.
                    FavoriteState.DEFAULT -> {

                        first = true
                        favMangaAdapter.setEdit(isEdit = false)

                        hideKeyboard(binding.searchFav)

                        binding.searchFav.run {
                            isVisible = false
                            text = null
                        }

                        binding.backSearchFav.isVisible = false

                        binding.favHead.isVisible = true

                        binding.editBtnFav.run {
                            isVisible = true
                            setImageResource(R.drawable.ic_edit)
                        }

                        binding.searchBtnFav.isVisible = true

                    }

                    // Hides the toolbar buttons and title, focuses the field and forces the soft
                    // keyboard open.
                    FavoriteState.SEARCHING -> {

                        binding.editBtnFav.run {
                            isVisible = false
                            setImageResource(R.drawable.ic_cancel)
                        }

                        binding.searchBtnFav.isVisible = false

                        binding.favHead.isVisible = false

                        binding.searchFav.run {
                            isVisible = true
                            requestFocus()
                        }

                        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

                        binding.backSearchFav.isVisible = true
                    }

                    // Swaps the edit icon for the overflow icon; the next click on that button
                    // opens popupFav, as handled below.
                    FavoriteState.EDIT -> {

                        binding.favHead.isVisible = false

                        binding.searchBtnFav.isVisible = false

                        binding.backSearchFav.isVisible = true

                        binding.editBtnFav.setImageResource(R.drawable.ic_ellipsis_vertical)

                        favMangaAdapter.setEdit(isEdit = true)
                    }

                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Pull-to-refresh calls getAllFavorites.
        binding.refreshFav.setOnRefreshListener { getAllFavorites() }

        val collections = prefHelper.collections

        // Seeds the chips with the resolved current collection, which falls back to defCollection.
        filterAdapter.setData(currentCollection, collections)

        binding.run {

            searchBtnFav.setOnClickListener {
                // Writes to the view model's mutable state directly; the stateFavorite collector
                // above then updates the views.
                favoriteFragmentViewModel._stateFavorite.value = FavoriteState.SEARCHING
            }

            backSearchFav.setOnClickListener {
                favoriteFragmentViewModel._stateFavorite.value = FavoriteState.DEFAULT
            }

            editBtnFav.setOnClickListener {

                // Toggles behaviour: in EDIT the button opens the popup menu, otherwise it asks
                // the view model to enter edit mode.
                when(favoriteFragmentViewModel.stateFavorite.value) {
                    FavoriteState.EDIT -> {
                        popupFav.show()
                    }
                    else -> {
                        favoriteFragmentViewModel.setEdit()
                    }
                }
            }

            // The query is lowercased, so "AbC" is sent as "abc". isEmptySearch is set before the
            // view model is told, so the next updateFilter picks the matching list.
            searchFav.doAfterTextChanged { char ->

                val search = char.toString().lowercase()

                isEmptySearch = search.isEmpty()

                favoriteFragmentViewModel.updateFavoriteSearch(search)

            }
        }
    }

    /**
     * Builds the visible grid. Example: with an empty search, 10 favorites and current collection
     * "X" holding 4 of them, the grid and the counter both show 4. If the chosen collection has no
     * chip, indexOf gives -1 and the chip bar scrolls to position 0.
     */
    private fun updateFilter() {

        var list = if (isEmptySearch) favList else searchList

        val currentCollection = currentCollection

        val index = filterAdapter.collections.indexOf(currentCollection).let {
            if (it == -1) 0 else it
        }

        binding.collectionFilter.scrollToPosition(index)

        // Filtering is skipped only for defCollection, so that choice shows every entry.
        if (currentCollection != defCollection) {
            list = list.filter { checkedManga ->
                return@filter checkedManga.collection == currentCollection
            }
        }

        val countText = "${getString(R.string.count_manga)} ${list.size}"

        binding.countFavManga.text = countText

        // The diff is computed against the adapter's old array before it is replaced. The new list
        // is assigned before the updates are dispatched, so rebinds read the new items.
        DiffUtil.calculateDiff(BackupDiffUtil(favMangaAdapter.mangaArray, list, 2)).run {
            favMangaAdapter.mangaArray = list
            dispatchUpdatesTo(favMangaAdapter)
        }

        binding.countFavManga.text = "${getString(R.string.count_manga)} ${list.size}"
    }

    /**
     * Uses the stored collection only while it still exists in prefHelper.collections. A deleted
     * collection falls back to defCollection.
     */
    private val currentCollection
        get() = if (prefHelper.collections.contains(prefHelper.currentCollection)) {
            prefHelper.currentCollection
        } else {
            defCollection
        }

    /**
     * Read from resources on each access, so it needs an attached context.
     */
    private val defCollection
        get() = getString(R.string.collection_all)

    /**
     * When isDescChange is true, name is ignored and the stored collection is reread, validated
     * and used to rebuild the chip data. Otherwise only the chosen chip changes. Either way the
     * choice is saved under "collection", the grid is refiltered and scrolled to the top.
     */
    override fun getCollection(name: String, isDescChange: Boolean) {

        var collection = name

        if (isDescChange) {
            collection = prefHelper.currentCollection
        }

        if (isDescChange) {

            if (collection !in prefHelper.collections) {
                collection = defCollection
            }

            filterAdapter.setData(collection, prefHelper.collections)

        } else {

            filterAdapter.run {
                chosen = collection
                // Rebinds every chip so both the previously chosen chip and the new one redraw
                // their highlight.
                notifyItemRangeChanged(0, collections.size)
            }

        }

        prefHelper.preferences.edit {
            putString("collection", collection)
        }

        updateFilter()

        binding.favMangaGrid.scrollToPosition(0)
    }

    /**
     * Passes the manga id to MangaDesc as a JSON-serialized BaseIntentExtra under "extraKey".
     */
    override fun openManga(listItem: CheckedMangaModel) {
        val intent = Intent(requireContext(), MangaDesc::class.java)
            .putExtra("extraKey", BaseIntentExtra(listItem.mangaId).toJson())
        startActivity(intent)
    }

    override fun getMenu(model: CheckedMangaModel, menuItemId: PopupAction) {

        when(menuItemId) {

            PopupAction.READ -> {

                val manga = model.toManga()

                // The callback redraws only this item in the grid.
                favoriteFragmentViewModel.readNow(manga) {
                    favMangaAdapter.update(model)
                }

            }

            PopupAction.DELETE -> {

                // Deletes by the model's id, then confirms with a short toast.
                favoriteFragmentViewModel.deleteFavoriteManga(model.id)

                Toast.makeText(
                    requireContext(),
                    getString(R.string.toast_delete),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }

    /**
     * Called first in onViewCreated, so the toolbar text and icon colors come from themeHelper
     * before any state is applied.
     */
    override fun setTheme() {

        val binding = binding

        binding.appbarFavorites.backgroundTintList = themeHelper.colorBars
        binding.countFavManga.setTextColor(themeHelper.colorText)
        binding.favHead.setTextColor(themeHelper.colorText)
        binding.searchFav.setTextColor(themeHelper.colorText)

        binding.searchBtnFav.imageTintList = themeHelper.colorImageButton
        binding.editBtnFav.imageTintList = themeHelper.colorImageButton
        binding.backSearchFav.imageTintList = themeHelper.colorImageButton
    }

}
