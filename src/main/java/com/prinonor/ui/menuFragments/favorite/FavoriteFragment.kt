/*
 * Shows the user's favorite manga in a grid, with a horizontal row of collection filters above it,
 * and drives the toolbar and list from the view model's flows. onViewCreated wires the adapters
 * and popup menu, then collects uiState, updateState, stateFavorite, the collection list and the
 * current collection id; each collector runs only while the view lifecycle is at least STARTED.
 * The toolbar has three modes (DEFAULT, SEARCH, SELECTION) held in the view model. Click handlers
 * only request a mode change, and the stateFavorite collector re-renders the views. Selection is a
 * set of adapter positions kept in the decoration, and ListSelectionController reports each change
 * back through onSelectionChanged.
 */
package com.prinonor.ui.menuFragments.favorite

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.BottomFavoritesBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.delegates.CollectionDelegateImpl
import com.prinonor.ui.base.delegates.KeyboardDelegateImpl
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.FavoriteMangaExtended
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.widget.FastScroller
import com.prinonor.ui.base.widget.ListSelectionController
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.favorite.adapter.CollectionFilterAdapter
import com.prinonor.ui.menuFragments.favorite.adapter.GridFavAdapter
import com.prinonor.ui.menuFragments.favorite.callback.FilterCallback
import com.prinonor.ui.menuFragments.favorite.decoration.MangaSelectionDecoration
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteFragmentViewModel
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState
import java.util.Locale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment itself is passed as the listener to its adapters, the fast scroller and the
 * selection controller, so these interfaces route their callbacks back here.
 */
class FavoriteFragment : Fragment(R.layout.bottom_favorites), AdapterCallback<FavoriteMangaExtended>,
    ItemClickListener<FavoriteMangaExtended>,
    FilterCallback, FastScroller.FastScrollListener, ListSelectionController.Callback,
    CollectionDelegate by CollectionDelegateImpl() {

    /**
     * Click handlers read the current mode synchronously from stateFavorite.value instead of
     * caching it in the fragment.
     */
    val favoriteFragmentViewModel: FavoriteFragmentViewModel by viewModel()


    private val keyboardHelper = KeyboardDelegateImpl()

    /**
     * The binding is valid only while the view exists; onPause also reads it, which relies on the
     * view still being present at that point.
     */
    private val binding: BottomFavoritesBinding by viewBinding(BottomFavoritesBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Cancel the active notification with id 5
        notificationManager.activeNotifications.find { it.id == 5 }
            ?.let { statusBarNotification ->
                notificationManager.cancel(statusBarNotification.id)
            }
        // Connect adapter to RecyclerView
        binding.favMangaGrid.adapter = favMangaAdapter
        // The selection decoration added here is the same object whose selection set onClick and
        // onLongClick mutate, so invalidating decorations is enough to redraw the selection marks.
        binding.favMangaGrid.apply {
            layoutManager = PaginationGridLayoutManager(requireContext(), favMangaAdapter)
            setFastScrollListener(this@FavoriteFragment)
            addOnScrollListener(FastScrollerScrollListener(this@FavoriteFragment))
            addItemDecoration(selectionController.decoration)
        }
        binding.collectionFilter.apply {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        // The popup is rebuilt for every new view because it is anchored to that view's
        // actionBarBtn.
        popupFav = PopupMenu(requireContext(), binding.actionBarBtn)
        popupFav.apply {
            inflate(R.menu.popup_menu_edit_fav)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.fav_edit -> {
                        // Both branches return true, so every menu click is consumed; only
                        // fav_edit changes the mode.
                        lifecycleScope.launchWhenCreated { favoriteFragmentViewModel.updateState(FavoriteState.SELECTION) }
                        true
                    }

                    else -> {
                        true
                    }
                }
            }
        }

        // While loading, the adapter keeps its old data and only shows a loading indicator. The
        // count label always uses state.fullDataSize, not the size of state.data.
        favoriteFragmentViewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                if (state.isLoading) {
                    favMangaAdapter.showLoading()

                } else {
                    favMangaAdapter.setData(state.data)
                    favMangaAdapter.hideLoading()

                }

                binding.countFavManga.text = getString(
                    R.string.count_manga,
                    state.fullDataSize
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The emitted value is ignored; any emission rebinds every row, for example to refresh
        // selection or progress visuals.
        favoriteFragmentViewModel.updateState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                favMangaAdapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        favoriteFragmentViewModel.stateFavorite.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state: FavoriteState ->
                when (state) {
                    // Search disables pull-to-refresh, turns the action button into a clear-text
                    // button and opens the keyboard on the search field.
                    FavoriteState.SEARCH -> {
                        binding.collectionFilter.isVisible = true
                        binding.refreshFav.isEnabled = false
                        binding.favHead.isVisible = false
                        binding.actionBarBtn.apply {
                            isVisible = true
                            setImageResource(R.drawable.ic_cancel)
                        }
                        binding.searchFav.isVisible = true
                        binding.favCancel.apply {
                            setImageResource(R.drawable.ic_arrow_back)
                            isVisible = true
                        }
                        keyboardHelper.showKeyboard(requireContext(), binding.searchFav)
                    }
                    // The header is left visible here because onSelectionChanged overwrites its
                    // text with the selected count.
                    FavoriteState.SELECTION -> {
                        binding.collectionFilter.isVisible = false
                        binding.refreshFav.isEnabled = false
                        binding.favCancel.setImageResource(R.drawable.ic_cancel)
                        binding.favCancel.isVisible = true
                        binding.actionBarBtn.setImageResource(R.drawable.ic_ellipsis_vertical)
                    }

                    // The header text is restored because selection mode replaced it with a count.
                    // Clearing the search field runs the doAfterTextChanged listener, which sends
                    // the emptied query to search.
                    FavoriteState.DEFAULT -> {
                        binding.collectionFilter.isVisible = true
                        keyboardHelper.hideKeyboard(requireContext(), binding.searchFav)
                        binding.searchFav.isVisible = false
                        binding.searchFav.setText(null)
                        binding.favCancel.isVisible = false
                        binding.favHead.apply {
                            text = getString(R.string.action_favorite)
                            isVisible = true
                        }
                        binding.refreshFav.isEnabled = true
                        binding.actionBarBtn.apply {
                            isVisible = true
                            setImageResource(R.drawable.ic_search)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The adapter is emptied and refilled on each emission rather than diffed. Example: a list
        // of [A, B] becomes [all, A, B], and 3 insertions are notified after 2 removals of the old
        // [all, X].
        favoriteFragmentViewModel.readCollectionListFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { collectionList ->
                val currentCollectionId = favoriteFragmentViewModel.stateCurrentCollectionId.value
                filterAdapter.apply {
                    val size = collections.size
                    collections.clear()
                    notifyItemRangeRemoved(0, size)
                    collections.addAll(collectionList)
                    // The chosen id is copied from the view model so the highlighted chip survives
                    // a reload of the list.
                    chosenCollectionId = currentCollectionId
                    // The "all" collection is always shown first
                    if (!collections.contains(default)) {
                        collections.add(0, default)
                    }
                    notifyItemRangeInserted(0, collections.size)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged keeps a repeated id from resetting the scroll. On a real change,
        // every chip is rebound to move the highlight and the grid jumps to the top. The filter
        // row then scrolls to the chosen chip, or to chip 0 when no collection has that id
        // (indexOfFirst gives -1).
        favoriteFragmentViewModel.stateCurrentCollectionId.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { collectionID ->
                filterAdapter.chosenCollectionId = collectionID
                filterAdapter.notifyItemRangeChanged(0, filterAdapter.collections.size)
                binding.favMangaGrid.scrollToPosition(0)
                val position = filterAdapter.collections.indexOfFirst { it.id == collectionID }
                binding.collectionFilter.scrollToPosition(
                    if (position != -1) position else 0
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The theme's colorPrimary is resolved for the refresh circle's background; getColor falls
        // back to 0 if the attribute is missing. The TypedArray must be recycled after use.
        requireContext().obtainStyledAttributes(
            null,
            intArrayOf(android.R.attr.colorPrimary),
            0,
            0
        ).apply {
            binding.refreshFav.setProgressBackgroundColorSchemeColor(
                this.getColor(
                    0,
                    0
                )
            )
            recycle()
        }

        // Colors of the refresh progress indicator
        binding.refreshFav.setColorSchemeResources(
            R.color.progressIndicatorColor,
            R.color.progressIndicatorColor,
            R.color.progressIndicatorColor
        )
        // The spinner is cleared at once, so it does not wait for readCollectionList to finish.
        binding.refreshFav.setOnRefreshListener {
            this.favoriteFragmentViewModel.readCollectionList()
            binding.refreshFav.isRefreshing = false
        }

        // DEFAULT opens search, SEARCH clears the query, and SELECTION shows the edit popup.
        binding.actionBarBtn.setOnClickListener {
            when (favoriteFragmentViewModel.stateFavorite.value) {
                FavoriteState.DEFAULT -> favoriteFragmentViewModel.updateState(FavoriteState.SEARCH)
                FavoriteState.SEARCH -> binding.searchFav.setText(null)
                FavoriteState.SELECTION -> popupFav.show()
            }
        }

        // Leaving selection clears the controller first, so the positions are dropped before the
        // grid returns to DEFAULT.
        binding.favCancel.setOnClickListener {
            when (favoriteFragmentViewModel.stateFavorite.value) {
                FavoriteState.SEARCH -> {
                    binding.searchFav.setText(null)
                    favoriteFragmentViewModel.updateState(FavoriteState.DEFAULT)
                }
                FavoriteState.DEFAULT -> Unit
                FavoriteState.SELECTION -> {
                    selectionController.clear()
                    favoriteFragmentViewModel.updateState(FavoriteState.DEFAULT)
                }
            }
        }

        // Every text change is forwarded, including programmatic clears made when leaving search.
        binding.searchFav.doAfterTextChanged { text ->
            favoriteFragmentViewModel.search(text.toString())
        }
    }

    /**
     * The selection stores adapter positions, not items. Example: selection {0, 2} over items [a,
     * b, c] gives {a, c}. Positions that point at entries of other types are dropped by
     * filterIsInstance, and a change of data between selecting and collecting shifts what is
     * returned.
     */
    fun collectSelectedItems(): Set<FavoriteMangaExtended> {
        val selected = selectionController.snapshot()
        return favMangaAdapter.getItems().filterIndexed { index, _ -> selected.contains(index) }
            .filterIsInstance<FavoriteMangaExtended>().toSet()
    }

    /**
     * This is lazy because it needs resources and a context, which are available only once the
     * fragment is attached. The "all" label is resolved separately for Russian and English through
     * copied configurations, independent of the device locale.
     */
    val defCollection: Collection by lazy {
        Collection(
            "all",
            Configuration(resources.configuration).let {
                it.setLocale(Locale("ru"))
                requireContext().createConfigurationContext(it).getString(R.string.collection_all)
            },
            Configuration(resources.configuration).let {
                it.setLocale(Locale("en"))
                requireContext().createConfigurationContext(it).getString(R.string.collection_all)
            }
        )
    }

    val directionDown = 1
    val directionUp = -1


    /**
     * An empty selection sends the screen back to DEFAULT. A positive count is shown in the
     * header, for example "3" for three picked items.
     */
    override fun onSelectionChanged(
        controller: ListSelectionController,
        selectionSize: Int,
        clearAfterSelect: Boolean
    ) {
        when (selectionSize) {
            0 -> {
                favoriteFragmentViewModel.updateState(FavoriteState.DEFAULT)
            }
        }

        with(binding) {

            when {
                selectionSize > 0 -> {
                    this.favHead.text = selectionSize.toString()
                }
            }

        }

        binding.favMangaGrid.invalidateItemDecorations()
    }

    /**
     * Positions are toggled only while the selection is non-empty, because an empty selection has
     * already switched the mode back to DEFAULT. remove returns false when the position is absent,
     * and in that case it is added instead.
     */
    override fun onClick(position: Int, item: FavoriteMangaExtended) {
        when (favoriteFragmentViewModel.stateFavorite.value) {
            FavoriteState.SELECTION -> {
                val selection = selectionController.decoration.selection
                if (selection.isNotEmpty()) {
                    if (!selection.remove(position)) {
                        selection.add(position)
                    }
                    selectionController.notifySelectionChanged()
                }
            }
            else -> {
                openManga(item)

            }
        }

    }

    /**
     * Only the manga id travels to MangaDesc, serialized as JSON under "extraKey".
     */
    override fun openManga(listItem: FavoriteMangaExtended) {
        val intent: Intent =
            Intent(
                requireContext(),
                MangaDesc::class.java
            ).putExtra(
                "extraKey", BaseIntentExtra(listItem.mangaId).toJson()
            )

        startActivity(intent)

    }

    /**
     * A long press works only in DEFAULT. It switches to SELECTION and marks the pressed position,
     * so the selection starts with exactly one item.
     */
    override fun onLongClick(position: Int, item: FavoriteMangaExtended) {
        if (favoriteFragmentViewModel.stateFavorite.value == FavoriteState.DEFAULT) {
            favoriteFragmentViewModel.updateState(FavoriteState.SELECTION)
            val selection = selectionController.decoration.selection
            if (!selection.remove(position)) {
                selection.add(position)
            }

            selectionController.notifySelectionChanged()

        }

    }

    /**
     * Anchored to actionBarBtn; created anew in onViewCreated for each view.
     */
    private lateinit var popupFav: PopupMenu



    /**
     * The delete toast is shown right after the call, not after the deletion completes. READ_NOW loads
     * the manga first and opens it in the callback.
     */
    override fun getMenu(listItem: FavoriteMangaExtended, action: PopupAction) {
        // For DELETE, a one-element array is passed, so the same view model call can take the
        // multiple items gathered by collectSelectedItems. Any other action does nothing here.
        when (action) {
            PopupAction.DELETE -> {
                favoriteFragmentViewModel.deleteFavoriteManga(arrayOf(listItem))
                Toast.makeText(
                    requireContext(),
                    getString(R.string.toast_delete),
                    Toast.LENGTH_SHORT
                ).show()
            }
            PopupAction.READ_NOW -> {
                // A Manga is built field by field from the favorite entry; the order of the
                // arguments must match the Manga constructor.
                favoriteFragmentViewModel.loadManga(
                    Manga(
                        listItem.mangaId,
                        listItem.name,
                        listItem.imgUrl,
                        listItem.urlManga,
                        listItem.isNSFW,
                        listItem.isLicensed,
                        listItem.isDownload,
                        listItem.sourceID,
                        listItem.progress
                    )
                ) {
                    openManga(listItem)
                }
            }
            else -> Unit
        }
    }

    /**
     * The Koin injections resolve lazily on first access, which first happens in onViewCreated.
     */
    private val notificationManager: NotificationManagerCompat by inject()

    val sharedPrefHelper: SharedPrefHelper by inject()

    /**
     * This lazy holds the adapter for the fragment's lifetime, not the view's, so it keeps its
     * collections across view recreation; this is why the collection collector clears it first.
     */
    private val filterAdapter: CollectionFilterAdapter by lazy {
         CollectionFilterAdapter(this, defCollection)
    }

    private val selectionItemDecoration by lazy{
        MangaSelectionDecoration(requireContext())
    }

    /**
     * The final false is passed as the controller's third constructor argument; the same
     * controller supplies the grid decoration and receives this fragment as its callback.
     */
    private val selectionController by lazy {
        ListSelectionController(
            selectionItemDecoration,
            this,
            false
        )
    }

    /**
     * This adapter is reused across views, so uiState re-sets its data whenever a new view
     * collects.
     */
    private val favMangaAdapter: GridFavAdapter by lazy { GridFavAdapter(this, this, sharedPrefHelper) }

    /**
     * The view model outlives a configuration change, so this reset makes a recreated fragment
     * start in DEFAULT instead of search or selection.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.favoriteFragmentViewModel.updateState(FavoriteState.DEFAULT)
    }

    override fun onPause() {
        // The keyboard is hidden before pausing so it does not stay open over another screen.
        keyboardHelper.hideKeyboard(requireContext(), binding.searchFav)
        super.onPause()
    }
}
