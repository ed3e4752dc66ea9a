/*
 * Shows a horizontal row of popular manga for the stored current source, plus up to three banner
 * images read from preferences and a button that opens a dialog. The current-source flow triggers
 * `loadPopularList`, or stores a default source when none exists. `statePopular` then moves the UI
 * between the shimmer placeholder, an error toast and the filled grid. The adapter calls back into
 * `openManga` and `getMenu` for item taps and popup choices.
 */
package com.prinonor.ui.tabFragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.prinonor.R
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.databinding.TabForYouBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.base.layoutManager.ShimmerLinearLayoutManager
import com.prinonor.ui.base.model.CurrentSource
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.tabFragment.adapter.GridForYouAdapter
import com.prinonor.viewModel.tab.ForYouFragmentViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The adapter is built with `this`, so taps on its items come back through `openManga` and
 * `getMenu` below.
 */
class ForYouFragment : BaseFragment(R.layout.tab_for_you), AdapterCallback<Manga> {

    override val binding: TabForYouBinding by viewBinding(TabForYouBinding::bind)

    val forYouViewModel: ForYouFragmentViewModel by viewModel()

    /**
     * Being a lazy fragment property, one adapter instance is created on first use in
     * `onViewCreated` and kept across view re-creations.
     */
    private val mangaAdapter by lazy {
        GridForYouAdapter(this, themeHelper, prefHelper)
    }

    override fun setTheme() {
        binding.apply {
            // If `colorBack` is null, the background is set to null rather than left unchanged.
            forYouFragment.background = themeHelper.colorBack?.defaultColor?.let { ColorDrawable(it) }
            forYouPop.setTextColor(themeHelper.colorText)
        }
    }

    override fun onViewCreated(view: View) {
        setTheme()
        binding.apply {

            forYouGrid.adapter = mangaAdapter
            forYouGrid.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            shimmerForYouList.adapter = shimmerAdapter
            shimmerForYouList.layoutManager = ShimmerLinearLayoutManager(requireContext())

            // Each banner slot is filled only when its preference key exists and the conversion
            // gives a banner; otherwise neither the image nor the click listener is set for that
            // slot.
            val leftBannerString = prefHelper.preferences.getString("leftBanner", null)
            val leftBanner = leftBannerString?.toAdvertBanner()
            leftBanner?.let { advertBanner ->
                loadAdvert(advertBanner.imgUrl, imageView)
                leftAdvert.setOnClickListener { onAdvertClicked(advertBanner.url) }
            }

            val rightBannerString = prefHelper.preferences.getString("rightBanner", null)
            val rightBanner = rightBannerString?.toAdvertBanner()
            rightBanner?.let { advertBanner ->
                loadAdvert(advertBanner.imgUrl, imageView2)
                rightAdvert.setOnClickListener { onAdvertClicked(advertBanner.url) }
            }

            val bottomBannerString = prefHelper.preferences.getString("bottomBanner", null)
            val bottomBanner = bottomBannerString?.toAdvertBanner()
            bottomBanner?.let { advertBanner ->
                loadAdvert(advertBanner.imgUrl, imageView3)
                bottomAdvert.setOnClickListener { onAdvertClicked(advertBanner.url) }
            }

            // `distinctUntilChanged` stops a repeated identical source from reloading the list.
            // The list is requested only when a non-null source arrives. Collection pauses while
            // the view lifecycle is below STARTED.
            forYouViewModel.readCurrentSource.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().onEach { source ->
                if (source != null) {
                    // The source is passed by its enum constant name, not by the enum itself.
                    forYouViewModel.loadPopularList(source.source.name)
                } else {
                    // No source stored yet: fall back to the default one
                    forYouViewModel.upsertCurrentSource(CurrentSource(RuSources.READMANGA))
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // `state.state` is a numeric code: 0 loading, 1 loaded, 2 error. Any other value
            // changes nothing.
            forYouViewModel.statePopular.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
                when (state.state) {
                    // Loading
                    0 -> {
                        // Clearing here keeps stale items from the previous source out of the grid
                        // when it becomes visible again.
                        mangaAdapter.clear()
                        forYouGrid.visibility = View.GONE
                        shimmerForYou.visibility = View.VISIBLE
                        shimmerForYou.startShimmer()
                    }
                    // Error
                    2 -> {
                        // The grid's visibility is not touched here, so after a loading state it
                        // stays hidden.
                        Toast.makeText(requireContext(), state.error, Toast.LENGTH_SHORT).show()
                        shimmerForYou.visibility = View.GONE
                    }
                    // Data loaded
                    1 -> {
                        (state.data as List<Manga>?)?.let { mangaAdapter.setData(it) }
                        // Data is set before the grid is shown, so the grid appears already
                        // filled.
                        shimmerForYou.visibility = View.GONE
                        forYouGrid.visibility = View.VISIBLE
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The dialog is shown through the activity's fragment manager under a fixed tag.
            binding.tinderFeature.setOnClickListener {
                val fragManager = requireActivity().supportFragmentManager
                TinderFeatureDialog().show(fragManager, "tinderFeatureDialog")
            }
        }
    }

    override fun openManga(listItem: Manga) {
        // The extra is passed as a JSON string under "extraKey", which the description screen
        // receives.
        val intent = Intent(requireContext(), MangaDesc::class.java).putExtra(
            "extraKey", BaseIntentExtra(listItem.mangaId, preferenceOnly = true).toJson()
        )
        startActivity(intent)
    }

    override fun getMenu(manga: Manga, item: PopupAction) {
        when (item) {
            PopupAction.BOOKMARK_MANGA -> {
                // The toast appears right after the insert call, without waiting for any result.
                forYouViewModel.insertFavoriteManga(manga)
                Toast.makeText(requireContext(), getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
            }
            PopupAction.READ_MANGA -> {
                // The manga that is opened is the one handed to the callback, which may differ
                // from `manga`.
                forYouViewModel.readNow(manga) { checkedManga ->
                    openManga(checkedManga)
                }
            }
            else -> Unit
        }
    }

    /**
     * A null URL is ignored. Any failure to start the view intent, such as no app handling the
     * URI, is printed and not rethrown.
     */
    fun onAdvertClicked(url: String?) {
        if (url == null) return
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * In the companion object, it needs no fragment instance. `Glide.with(imageView)` ties the
         * request to that view.
         */
        fun loadAdvert(url: String?, imageView: ImageView) {
            try {
                Glide.with(imageView).load(url).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
