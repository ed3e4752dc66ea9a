/*
 * Shows a vertical list of recent items that is fed from the view model's uiState flow and asks
 * the view model for more when scrolling reaches the bottom. Touch gestures on rows go through
 * ItemTouchHelper and ItemTouchCallback to onItemChanged. The adapter, layout manager and touch
 * helper are lazy fragment fields, so they outlive each view. They are attached in onViewCreated
 * and cleared in onDestroyView. The finish button navigates to the profile destination.
 */
package com.prinonor.ui.tinder.recent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.TinderRecentBinding
import com.prinonor.ui.tinder.recent.adapter.TinderRecentAdapter
import com.prinonor.ui.tinder.recent.swipe.ItemTouchCallback
import com.prinonor.ui.tinder.recent.viewModel.TinderRecentViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TinderRecentFragment : Fragment(R.layout.tinder_recent) {

    private val clippingHelper = ClippingHelper()

    private val sharedPrefHelper by inject<SharedPrefHelper>()
    private val tinderRecentAdapter by lazy {
        TinderRecentAdapter(sharedPrefHelper)
    }

    private val layoutManager by lazy {
        LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
    }

    private val binding by viewBinding(TinderRecentBinding::bind)

    private val tinderRecentViewModel by viewModel<TinderRecentViewModel>()
    private val itemTouchCallback by lazy {
        ItemTouchCallback(tinderRecentViewModel::onItemChanged)
    }
    private val itemTouchHelper by lazy {
        ItemTouchHelper(itemTouchCallback)
    }

    // Positive direction for canScrollVertically: checks whether the list can still scroll down
    private val directionDown = 1

    /**
     * The layout manager and adapter are fragment fields that outlive the view, so they are
     * cleared here. A LinearLayoutManager may belong to only one RecyclerView, and reusing it on
     * the next view without this would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(binding.tinderRecentRecycler) {
            layoutManager = null
            adapter = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clippingHelper.removeClipping(binding)
        with(binding.tinderRecentRecycler) {
            layoutManager = this@TinderRecentFragment.layoutManager
            adapter = tinderRecentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // This check runs on every scroll callback while the bottom is reached, so
                    // loadMore can be called several times in a row.
                    if (!recyclerView.canScrollVertically(directionDown)) {
                        tinderRecentViewModel.loadMore()
                    }
                }
            })
        }
        itemTouchHelper.attachToRecyclerView(binding.tinderRecentRecycler)
        // flowWithLifecycle collects only while the view is at least STARTED, and the view's scope
        // cancels collection when the view is destroyed. Each emitted list replaces the adapter
        // contents.
        tinderRecentViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { tinderRecentAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.tinderRecentFinish.setOnClickListener {
            findNavController().navigate(R.id.tinderProfileFragment)
        }
    }

}
