/*
 * Shows the signed-in user's bookmarks for one source and lets the user open, copy, remove or
 * import them. onCreate reads the source id from the intent, sets up a three-column grid, and
 * collects two view-model flows while the activity is started. uiState switches between the
 * loading, error and data views. stateAuth either loads bookmarks or opens a browser login page.
 * An auth check runs at the end of onCreate and again on every later resume, so coming back from
 * the browser re-checks login. The isLogging flag, shared with the stateAuth collector, decides
 * between opening login and closing the activity.
 */
package com.prinonor.ui.settingsActivity.auth.authFragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.AuthBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.delegates.ResumeDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerDelegate
import com.prinonor.ui.base.delegates.ShimmerDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerType
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.browser.BrowserActivity
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.settingsActivity.auth.authFragment.adapter.BookmarksAdapter
import com.prinonor.ui.settingsActivity.auth.authFragment.viewModel.AuthViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity : AppCompatActivity(R.layout.auth), AdapterCallback<Manga>, ShimmerDelegate {

    private val binding by viewBinding(AuthBinding::bind)

    private val shimmerDelegate = ShimmerDelegateImpl()
    private val languageDelegate = LanguageDelegateImpl()
    private val resumeDelegate = ResumeDelegateImpl()

    private val sharedPrefHelper: SharedPrefHelper by inject()
    private val sourcesHelper: SourcesHelper by inject()

    /**
     * Empty until onCreate reads the intent extra; every use below runs after that assignment.
     */
    private var sourceID: String = ""
    private val authViewModel: AuthViewModel by viewModel()

    /**
     * True after a login page has been launched and before a signed-in result arrives. A second
     * false result while it is set finishes the activity instead of opening login again.
     */
    var isLogging = false
    private val bookmarksAdapter by lazy {
        // Passes this activity as the callback, so item taps reach openManga and popup actions
        // reach getMenu.
        BookmarksAdapter(
            adapterCallback = this,
            sharedPrefHelper = sharedPrefHelper
        )
    }

    override fun openManga(listItem: Manga) {
        // Only the manga id goes into the JSON extra, and MangaDesc receives it under the
        // "extraKey" key.
        val mangaIntent =
            BaseIntentExtra(
                mangaId = listItem.mangaId
            ).toJson()
        val intent = Intent(this, MangaDesc::class.java).putExtra("extraKey", mangaIntent)
        startActivity(intent)
    }

    override fun getMenu(listItem: Manga, action: PopupAction) {
        when (action) {
            PopupAction.ADD_ANOTHER -> {
                authViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher; the toast below shows at once and does not wait
                    // for fetchManga.
                    authViewModel.fetchManga(listItem)
                }
                Toast.makeText(this, getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
            }

            PopupAction.REMOVE -> {
                authViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The view model reports through this callback whether the bookmark was
                    // removed, and that flag selects the toast text.
                    authViewModel.removeBookmark(listItem) { isRemoved ->
                        if (isRemoved) {
                            Toast.makeText(
                                this@AuthActivity,
                                getString(R.string.removed),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                this@AuthActivity,
                                getString(R.string.not_removed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context before the activity uses it, so resources resolve in the language
        // the delegate chooses.
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    override fun initShimmer(view: RecyclerView, type: ShimmerType) {
        // The type argument is ignored; this always sets up a grid shimmer.
        shimmerDelegate.initShimmer(view, ShimmerType.GRID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)
        // Skips the first resume, which onCreate already covers. On later resumes, such as after
        // returning from BrowserActivity, it re-runs checkAuth and the result comes back through
        // stateAuth.
        resumeDelegate.onNonFirstResume = {
            authViewModel.viewModelScope.launch(Dispatchers.IO) { authViewModel.checkAuth(sourceID) }
        }
        lifecycle.addObserver(resumeDelegate)
        // If the extra is missing, getStringExtra returns null and toString turns it into the text
        // "null".
        sourceID = intent.getStringExtra("source_id").toString()
        binding.userBookmarks.adapter = bookmarksAdapter
        binding.userBookmarks.layoutManager = GridLayoutManager(this, 3)
        // This targets shimmerUserBookmarks, which is a different view from shimmerUser, the one
        // toggled by uiState below.
        initShimmer(binding.shimmerUserBookmarks)
        binding.authPageTitle.text = sourcesHelper.getSourceByID(sourceID).name
        binding.backAuthPage.setOnClickListener {
            finish()
        }
        binding.signOutAuth.setOnClickListener {
            authViewModel.viewModelScope.launch {
                authViewModel.signOut(sourceID)
            }
            // finish is called right away and does not wait for signOut to complete.
            finish()
        }
        binding.userImport.setOnClickListener {
            authViewModel.viewModelScope.launch(Dispatchers.IO) {
                // Imports exactly the items the adapter currently holds; the callback shows the
                // confirmation toast.
                authViewModel.putPages(bookmarksAdapter.items as ArrayList<Manga>) {
                    Toast.makeText(
                        this@AuthActivity,
                        R.string.toast_import,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // flowWithLifecycle collects only while the activity is at least started and restarts
        // collection when it starts again.
        authViewModel.uiState
            .flowWithLifecycle(lifecycle)
            .onEach { uiState ->
                val isLoading = uiState.isLoading
                val data = uiState.data
                when {
                    // Loading is checked first, so a state that has both isLoading and an error
                    // shows the loading view. Clearing the adapter keeps the old list from showing
                    // during a reload.
                    isLoading -> {
                        bookmarksAdapter.clear()
                        binding.userSubtitle.visibility = View.GONE
                        binding.userBookmarks.visibility = View.GONE
                        binding.shimmerUser.isVisible = true
                        binding.shimmerUser.startShimmer()
                    }
                    uiState.error != null -> {
                        Toast.makeText(
                            this, uiState.error, Toast.LENGTH_LONG
                        ).show()
                        binding.userBookmarks.visibility = View.GONE
                        // On error the subtitle shows a count of 0, and the list stays hidden.
                        binding.userSubtitle.text =
                            getString(R.string.user_bookmarks, 0)
                        binding.userSubtitle.visibility = View.VISIBLE
                        binding.shimmerUser.isVisible = false
                        binding.shimmerUser.stopShimmer()
                    }
                    else -> {
                        bookmarksAdapter.setData(data)
                        // For example, 12 bookmarks format the subtitle string with 12.
                        binding.userSubtitle.text =
                            getString(R.string.user_bookmarks, data.size)
                        binding.userSubtitle.visibility = View.VISIBLE
                        binding.shimmerUser.isVisible = false
                        binding.shimmerUser.stopShimmer()
                        binding.userBookmarks.visibility = View.VISIBLE
                    }
                }
            }
            .launchIn(lifecycleScope)

        // When not signed in, open the login page once; if still not signed in afterwards, close
        authViewModel.stateAuth
            .flowWithLifecycle(this.lifecycle)
            .onEach { state ->
                state ?: return@onEach
                if (state) {
                    // A successful login clears the flag, so a later sign-out can open login once
                    // more.
                    isLogging = false
                    authViewModel.viewModelScope.launch(Dispatchers.IO) {
                        authViewModel.loadBookmarks(sourceID)
                    }
                } else {
                    if (!isLogging) {
                        isLogging = true
                        // Clearing to null means the old false is not acted on again when
                        // collection restarts after the browser closes. Without this, isLogging
                        // would already be true and the activity would finish before the new check
                        // reports.
                        authViewModel._stateAuth.value = null
                        // A missing url extra becomes the text "null", the same as source_id.
                        val url = intent.getStringExtra("url").toString()
                        val newIntent = BrowserActivity.newIntent(
                            context = this,
                            url = url,
                            referer = sourceID,
                            isAuth = true
                        )
                        startActivity(newIntent)
                    } else finish()
                }
            }
            .launchIn(lifecycleScope)

        // Starts the first auth check; the result is handled by the stateAuth collector above.
        authViewModel.viewModelScope.launch(Dispatchers.IO) { authViewModel.checkAuth(sourceID) }
    }
}
