/*
 * Shows the bookmarks a user keeps on a login-based source and sends the user to an in-app browser
 * to sign in when they are not logged in. onCreate sets up the grids and buttons, starts
 * collecting two AuthViewModel flows, then calls checkAuth. stateAuth decides whether bookmarks
 * are fetched or the browser is opened, and stateBookmarks switches between the shimmer, the grid
 * and the count subtitle. The isLogging flag links the auth collector with later resumes, so a
 * second logged-out result closes the screen instead of reopening the browser.
 */
package com.prinonor.ui.settingsActivity.authFragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.core.widget.RFastScroller
import com.prinonor.databinding.AuthBinding
import com.prinonor.ui.base.activity.BaseActivity
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.PaginationItem
import com.prinonor.ui.browser.BrowserActivity
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.settingsActivity.adapter.BookmarksAdapter
import com.prinonor.viewModel.settingsActivity.AuthViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthActivity : BaseActivity(R.layout.auth), AdapterCallback<Manga> {

    val authViewModel: AuthViewModel by viewModel()
    val binding: AuthBinding by viewBinding(AuthBinding::bind)
    /**
     * Receives this activity as its callback, so item popups and taps come back through getMenu
     * and openManga.
     */
    val bookmarksAdapter by lazy { BookmarksAdapter(this, themeHelper, preferenceHelper) }

    /**
     * Set when the browser is opened for login and cleared once auth reports logged in.
     */
    var isLogging = false
    /**
     * Passed to BrowserActivity.newIntent when it is opened for login.
     */
    val isAuthorization = true
    /**
     * Read from the "source" extra in onCreate and used as the title and as the key for every view
     * model call here.
     */
    var sourceName: String = ""

    override fun chooseTheme() {
        super.chooseTheme()
        // A missing theme colour leaves the background null rather than throwing.
        binding.authPage.background = themeHelper.colorBack?.let { ColorDrawable(it.defaultColor) }
        binding.toolbarAuthPage.background = themeHelper.colorBars?.let { ColorDrawable(it.defaultColor) }
        binding.backAuthPage.imageTintList = themeHelper.colorImageButton
        binding.signOutAuth.imageTintList = themeHelper.colorImageButton
        binding.authPageTitle.setTextColor(themeHelper.colorText)
        binding.userSubtitle.setTextColor(themeHelper.colorText)
    }

    override fun getMenu(data: Manga, id: PopupAction) {
        when (id) {
            PopupAction.READ_NOW -> {
                // Posts the toast to the main thread, whatever thread readNow invokes the callback
                // on.
                val messageShower = { message: String ->
                    runOnUiThread {
                        Toast.makeText(this@AuthActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }
                authViewModel.readNow(data, messageShower)
            }

            PopupAction.ADD_TO_BOOKMARKS -> {
                authViewModel.insertFavoriteManga(data)
                // The toast appears right after the insert call, without waiting for it to finish.
                Toast.makeText(this, getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun openManga(listItem: Manga) {
        // Only the manga id goes to the description screen, as JSON under "extraKey".
        val intentExtra = BaseIntentExtra(
            listItem.mangaId,
        ).toJson()
        startActivity(
            Intent(this, MangaDesc::class.java)
                .putExtra("extraKey", intentExtra)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sourceName = intent.getStringExtra("source").toString()

        with(binding.userBookmarks) {
            adapter = bookmarksAdapter
            layoutManager = GridLayoutManager(this@AuthActivity, 3, GridLayoutManager.VERTICAL, false)
            RFastScroller(
                this,
                ContextCompat.getColor(this@AuthActivity, R.color.blue),
                ContextCompat.getColor(this@AuthActivity, R.color.blue)
            )
        }
        // Uses the same 3-column grid as the real list, so the placeholders line up with it.
        with(binding.shimmerUserBookmarks) {
            adapter = shimmerAdapter
            layoutManager = GridLayoutManager(this@AuthActivity, 3, GridLayoutManager.VERTICAL, false)
        }
        binding.authPageTitle.text = sourceName

        binding.backAuthPage.setOnClickListener {
            finish()
        }
        binding.signOutAuth.setOnClickListener {
            authViewModel.signOut(sourceName)
            finish()
        }
        binding.userImport.setOnClickListener {
            // Keeps only MangaItem entries from the adapter, drops other pagination items, and
            // imports their Manga data.
            authViewModel.importBookmarks(bookmarksAdapter.mangaArray.filterIsInstance<PaginationItem.MangaItem>().map { it.data },
            {
                Toast.makeText(
                    this@AuthActivity, R.string.toast_import, Toast.LENGTH_SHORT
                ).show()
            })
        }

        // Collects only while the lifecycle is at least STARTED, inside lifecycleScope.
        authViewModel.stateBookmarks.flowWithLifecycle(lifecycle).onEach { result ->
            when (result.state) {
                // loading
                0 -> {
                    // Clears old results so a reload never shows stale bookmarks next to a 0
                    // count.
                    bookmarksAdapter.clear()
                    binding.userSubtitle.text = getString(R.string.user_bookmarks) + ": 0"
                    binding.userBookmarks.isVisible = false
                    with(binding.shimmerUser) {
                        isVisible = true
                        startShimmer()
                    }
                }

                // success
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val manga = result.data as List<Any>?
                    val size = manga?.let {
                        bookmarksAdapter.setData(it)
                        it.size
                    } ?: 0
                    binding.userSubtitle.text = getString(R.string.user_bookmarks) + ": $size"
                    binding.shimmerUser.isVisible = false
                    binding.userBookmarks.isVisible = true
                }

                // error
                2 -> {
                    // On error, both the grid and the shimmer are hidden, leaving only the toast
                    // and a zero count.
                    Toast.makeText(
                        this@AuthActivity, result.error, Toast.LENGTH_LONG
                    ).show()
                    binding.userBookmarks.isVisible = false
                    binding.userSubtitle.text = getString(R.string.user_bookmarks) + ": 0"
                    binding.shimmerUser.isVisible = false
                }
            }
        }.launchIn(lifecycleScope)
        authViewModel.stateAuth.flowWithLifecycle(lifecycle).onEach {
            // Null values are ignored. The value is reset to null below, so the same false is not
            // handled twice.
            it?.let { isLoggedIn ->
                when (isLoggedIn) {
                    true -> {
                        isLogging = false
                        authViewModel.getUserBookmarks(sourceName)
                    }

                    false -> {
                        // First false: open the browser to log in. If the check run on return from
                        // the browser still gives false, isLogging is already true, so the
                        // activity finishes.
                        if (!isLogging) {
                            isLogging = true
                            authViewModel._stateAuth.value = null
                            val url = intent.getStringExtra("url").toString()
                            startActivity(
                                BrowserActivity.newIntent(this@AuthActivity, url, sourceName, isAuthorization)
                            )
                        } else {
                            finish()
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)
        // Runs after both collectors are attached, so its result is not missed.
        authViewModel.checkAuth(sourceName)
    }

    /**
     * Re-checks login on each later resume, for example on return from the browser.
     */
    override fun onNonFirstResume() {
        authViewModel.checkAuth(sourceName)
    }
}
