/*
 * Shows a paged grid of Manga from TinderMatchViewModel. Each uiState emission is submitted to
 * TinderMatchAdapter, and reaching the bottom of the list asks the view model for another page
 * after the layout manager is marked as loading. The fragment is the adapter's callback: tapping
 * an item opens MangaDesc with the manga id as a JSON extra, and popup actions either add the
 * manga to favourites or hide it behind an undo snackbar. The finish button closes the whole
 * hosting activity.
 */
package com.prinonor.ui.tinder.match

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.snackbar.Snackbar
import com.prinonor.R
import com.prinonor.databinding.TinderMatchBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.delegates.ClippingDelegateImpl
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.tinder.match.adapter.TinderMatchAdapter
import com.prinonor.ui.tinder.match.viewModel.TinderMatchViewModel
import com.prinonor.data.preference.SharedPrefHelper

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TInderMatchFragment : Fragment(R.layout.tinder_match), AdapterCallback<Manga> {
    private val clippingDelegate = ClippingDelegateImpl()
    private val sharedPrefHelper: SharedPrefHelper by inject()
    /**
     * Lazy and built once, so layoutManager receives this same adapter instance.
     */
    private val tinderMatchAdapter: TinderMatchAdapter by lazy { TinderMatchAdapter(this, sharedPrefHelper) }
    /**
     * Used as the direction for canScrollVertically; a positive value checks downward scrolling.
     */
    private val directionDown: Int = 1
    /**
     * ownerProducer returning this scopes the view model to this fragment rather than to its
     * activity.
     */
    private val tinderMatchViewModel: TinderMatchViewModel by viewModel(ownerProducer = { this })
    private val binding by viewBinding(TinderMatchBinding::bind)
    private val layoutManager by lazy { PaginationGridLayoutManager(requireContext(), tinderMatchAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clippingDelegate.removeClipping(binding)
        binding.tinderMatchRecycler.adapter = tinderMatchAdapter
        binding.tinderMatchRecycler.layoutManager = layoutManager
        // Loads the next page once the list can't scroll further down
        binding.tinderMatchRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(directionDown)) {
                    // A page is requested only if the layout manager's check passes for the
                    // current total count. Repeated onScrolled calls at the bottom go through the
                    // same check, with setLoading marked before the request.
                    if (layoutManager.isWithinTheLimits(layoutManager.getTotalItemCount(), lastPage = false)) {
                        layoutManager.setLoading()
                        tinderMatchViewModel.loadPlusMatchList()
                    }
                }
            }
        })
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn on the view's lifecycleScope cancels collection when the view is destroyed.
        tinderMatchViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                tinderMatchAdapter.submitList(uiState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.tinderMatchFinish.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the recycler's references to the adapter and layout manager, which the fragment's
        // lazies keep beyond the view's lifetime.
        binding.tinderMatchRecycler.layoutManager = null
        binding.tinderMatchRecycler.adapter = null
    }

    override fun openManga(listItem: Manga) {
        val manga = listItem
        // Only the manga id is passed, serialized with toJson under the key extraKey.
        val intent = Intent(requireContext(), MangaDesc::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = manga.mangaId).toJson())
        startActivity(intent)
    }

    override fun getMenu(listItem: Manga, menuItem: PopupAction) {
        val manga = listItem
        when (menuItem) {
            PopupAction.ADD_FAV -> {
                tinderMatchViewModel.addManga(manga)
                Toast.makeText(requireContext(), getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
            }

            // The snackbar code is passed to addHideManga as a callback, so it appears only when
            // the view model invokes that callback.
            PopupAction.DELETE -> tinderMatchViewModel.addHideManga(manga) {
                // LENGTH_INDEFINITE keeps the undo action on screen until the snackbar is
                // dismissed or replaced.
                val snackBar = Snackbar
                    .make(requireView(), getString(R.string.toast_block), Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(getColor(requireContext(), R.color.red))
                    .setTextMaxLines(2)
                    .setAction(getString(R.string.toast_block_undo)) {
                        // Undo hands deleteServerData to removeHideManga as a function reference.
                        tinderMatchViewModel.removeHideManga(manga, tinderMatchViewModel::deleteServerData)
                    }
                snackBar.show()
            }
            else -> Unit
        }
    }
}
