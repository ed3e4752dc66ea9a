/*
 * Shows an author's picture, name and a paginated grid of their manga. A JSON extra under
 * "extraKey" is turned into a BaseIntentExtra and handed to the view model's execute on the IO
 * dispatcher. Two view model flows then drive the screen: stateAuthor fills the header, and
 * uiState switches the list between shimmer, loading footer, error toast and data. Both are
 * collected through flowWithLifecycle, so updates reach the views only while the activity is at
 * least started. Adapter callbacks send taps to the description screen or to the view model's
 * favourite and delete calls.
 */
package com.prinonor.ui.authorActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.AuthorBinding
import com.prinonor.ui.authorActivity.adapter.GridAuthorAdapter
import com.prinonor.ui.authorActivity.viewModel.AuthorViewModel
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerDelegate
import com.prinonor.ui.base.delegates.ShimmerDelegateImpl
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.descActivity.MangaDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

/**
 * Acts as the adapter's AdapterCallback, so the grid calls openManga and getMenu here, and hands
 * its shimmer handling to a ShimmerDelegateImpl instance.
 */
class AuthorActivity :
    AppCompatActivity(R.layout.author),
    AdapterCallback<Manga>,
    ShimmerDelegate by ShimmerDelegateImpl() {
    private val languageDelegate = LanguageDelegateImpl()
    private val sharedPrefHelper: SharedPrefHelper by inject()
    /**
     * Built lazily because it takes this activity as context and callback; it is first created
     * when onCreate assigns it to the RecyclerView.
     */
    private val authorMangaAdapter: GridAuthorAdapter by lazy {
        GridAuthorAdapter(this, sharedPrefHelper)
    }
    private val layoutManager by lazy { PaginationGridLayoutManager(this, authorMangaAdapter) }
    /**
     * A positive direction passed to canScrollVertically asks whether the list can still scroll
     * down.
     */
    private val directionDown = 1
    private val authorViewModel: AuthorViewModel by inject()
    private val binding: AuthorBinding by viewBinding(AuthorBinding::bind)

    /**
     * The base context is wrapped before any resources are read, so strings and layouts resolve in
     * the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            languageDelegate.getLanguageContext(
                newBase,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(lifecycleOwner = this, activity = this)
        binding.authorTitles.adapter = authorMangaAdapter
        binding.authorTitles.layoutManager = layoutManager
        // onScrolled fires on every scroll event while the list sits at the bottom, so
        // loadNextPage can be called several times in a row.
        binding.authorTitles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page once the list can't scroll further down.
                if (!recyclerView.canScrollVertically(directionDown)) {
                    authorViewModel.loadNextPage()
                }
            }
        })
        this.initShimmer(binding.shimmerAuthorList)
        binding.authorBack.setOnClickListener {
            finish()
        }
        authorViewModel.stateAuthor.flowWithLifecycle(lifecycle).onEach { author ->
            val urlImage = if (author.imgUrl == "Default no image") {
                R.drawable.empty_avatar
            } else {
                author.imgUrl
            }
            try {
                GlideApp.with(binding.authorImage)
                    .load(urlImage)
                    .sizeMultiplier(0.5f)
                    .error(R.drawable.empty_avatar)
                    .placeholder(R.drawable.empty_avatar)
                    .into(binding.authorImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding.authorName.text = author.name
        }.launchIn(lifecycleScope)

        authorViewModel.uiState.flowWithLifecycle(lifecycle).onEach { state ->
            when {
                // isLoading is checked first, so a state that is loading and also has an error
                // shows loading, not the toast.
                state.isLoading -> {
                    // An empty adapter means the first page is loading, so the whole list is
                    // replaced by the shimmer; later pages only get a loading footer.
                    if (authorMangaAdapter.paginationItems.size == 0) {
                        binding.authorTitles.visibility = View.GONE
                        binding.shimmerAuthor.visibility = View.VISIBLE
                        binding.shimmerAuthor.startShimmer()
                    } else {
                        authorMangaAdapter.showLoading()
                    }
                }

                state.error != null -> {
                    // The branch guard has already confirmed the error is non-null, so this does
                    // not throw.
                    val error = requireNotNull(state.error)
                    Toast.makeText(this, error, Toast.LENGTH_LONG).show()
                    if (authorMangaAdapter.paginationItems.size == 0) {
                        binding.shimmerAuthor.visibility = View.GONE
                        binding.shimmerAuthor.stopShimmer()
                    } else {
                        authorMangaAdapter.hideLoading()
                    }
                }

                else -> {
                    if (authorMangaAdapter.paginationItems.size == 0) {
                        binding.shimmerAuthor.visibility = View.GONE
                        binding.shimmerAuthor.stopShimmer()
                        binding.authorTitles.visibility = View.VISIBLE
                    } else {
                        authorMangaAdapter.hideLoading()
                    }
                    // Data is set only after the shimmer or footer has been removed.
                    authorMangaAdapter.setData(state.data)
                }
            }
        }.launchIn(lifecycleScope)

        // A missing extra falls back to a default BaseIntentExtra rather than closing the screen.
        val extra = intent.getStringExtra("extraKey")?.toBaseExtra() ?: BaseIntentExtra()
        authorViewModel.viewModelScope.launch(Dispatchers.IO) {
            authorViewModel.execute(baseIntentModel = extra)
        }
    }

    /**
     * Only mangaId is passed on, serialized to JSON under the same "extraKey" that this screen
     * reads.
     */
    override fun openManga(listItem: Manga) {
        startActivity(
            Intent(this, MangaDesc::class.java)
                .putExtra(
                    "extraKey",
                    BaseIntentExtra(mangaId = listItem.mangaId).toJson()
                )
        )
    }

    override fun getMenu(listItem: Manga, action: PopupAction) {
        when (action) {
            PopupAction.ADD_FAV -> {
                authorViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Uses the default collection from preferences; the lambda opens the manga,
                    // but when change runs it is up to the view model.
                    authorViewModel.change(listItem, sharedPrefHelper.defaultCollectionId) {
                        openManga(listItem)
                    }
                }
            }

            PopupAction.DELETE -> {
                authorViewModel.viewModelScope.launch(Dispatchers.IO) { authorViewModel.delete(listItem) }
                // The toast is shown at once, without waiting for the delete launched on IO to
                // finish.
                Toast.makeText(this, getString(R.string.toast_add), Toast.LENGTH_SHORT)
                    .show()
            }

            else -> {}
        }
    }
}
