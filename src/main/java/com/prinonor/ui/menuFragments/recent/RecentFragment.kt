/*
 * Shows the list of recently read manga and reacts to its items. The view model's UI state is
 * collected only while the view lifecycle is active, and each emission is wrapped as a Success
 * state whose list replaces the adapter data. Opening an item starts the reader at its recorded
 * chapter. Popup actions either delete the entry through the view model's DAO or open the manga
 * description screen, and both screens receive a JSON BaseIntentExtra under "extraKey". A scroll
 * listener hides the floating button while the list scrolls and shows it again at the bottom.
 */
package com.prinonor.ui.menuFragments.recent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.BottomRecentBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.model.RecentManga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.recent.adapter.RecentAdapter
import com.prinonor.ui.menuFragments.recent.viewModel.RecentFragmentViewModel
import com.prinonor.ui.reader.ReaderActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentFragment : Fragment(R.layout.bottom_recent), AdapterCallback<Any> {

    //di
    private val sharedPrefHelper by inject<SharedPrefHelper>()
    private val recentAdapter by lazy { RecentAdapter(this, sharedPrefHelper) }
    /**
     * This is lazy because requireContext only works once the fragment is attached.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * A positive direction for canScrollVertically, meaning toward the end of the list.
     */
    private val directionDown = 1

    private val recentFragmentViewModel: RecentFragmentViewModel by viewModel()

    private val binding by viewBinding(BottomRecentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.recent.apply {
            adapter = recentAdapter
            layoutManager = this@RecentFragment.layoutManager
            addOnScrollListener(onScrollListener())
        }
        // Every emission is mapped to Success, so the adapter gets each new list.
        // flowWithLifecycle pauses collection while the view is below STARTED, and launchIn on the
        // view lifecycle scope ends it when the view is destroyed.
        recentFragmentViewModel.uiState.map { RecentFragmentUIState.Success(it.data) }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            when (it) {
                is RecentFragmentUIState.Success -> {
                    recentAdapter.setData(it.recent)
                }

                else -> {
                    Toast.makeText(requireContext(), getString(R.string.toast_recent_error), Toast.LENGTH_SHORT).show()
                }

            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun openManga(listItem: Any) {
        val item = listItem as RecentManga
        val intentExtra = BaseIntentExtra(mangaId = item.mangaId, chapterUrl = item.chapter.url)

        val intent = Intent(requireContext(), ReaderActivity::class.java)
            .putExtra("extraKey", intentExtra.toJson())

        startActivity(intent)
    }

    override fun getMenu(listItem: Any, action: PopupAction) {
        val item = listItem as RecentManga
        // Actions are matched by their position in PopupAction
        when (action.ordinal) {
            2 -> {
                val idRecent = item.id
                // The delete runs on the IO dispatcher in the view model's scope, so it is not
                // tied to the fragment's view, and the toast below is shown without waiting for
                // it.
                recentFragmentViewModel.viewModelScope.launch(Dispatchers.IO) {
                    recentFragmentViewModel.databaseRepository.recentMangaDao.deleteRecentMangaById(idRecent)
                }
                Toast.makeText(requireContext(), getString(R.string.toast_delete), Toast.LENGTH_SHORT)
                    .show()
            }

            3 -> {
                // Only the manga id is passed here, whereas openManga also passes the chapter URL.
                val intentExtra = BaseIntentExtra(mangaId = item.mangaId)

                val intent = Intent(requireContext(), MangaDesc::class.java)
                    .putExtra("extraKey", intentExtra.toJson())

                startActivity(intent)
            }
        }
    }

    private fun onScrollListener() =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Each scroll event hides the button, and the check below shows it again, so it
                // stays visible only once the list can no longer scroll down.
                if (binding.fab.isShown) {
                    binding.fab.visibility = View.GONE
                }
                if (!recyclerView.canScrollVertically(directionDown)) {
                    binding.fab.visibility = View.VISIBLE
                }
            }
        }
}
