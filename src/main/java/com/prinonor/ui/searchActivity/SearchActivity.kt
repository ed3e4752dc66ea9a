/*
 * Runs the search screen. Pressing Enter in the text field saves the query to history, starts a
 * manga search on the view model and, if needed, moves the navigation host from the filter
 * fragment to the results fragment. If the activity is started with a serialized request under
 * "extraKey", it does not show the keyboard. Instead it resets the filter state to loading, picks
 * the source by ID and runs that request at once. The isExtra flag set on that path stops later
 * search-state emissions from overwriting the field's text. A text watcher, added in onResume and
 * removed in onPause, copies every edit into the view model's query state.
 */
package com.prinonor.ui.searchActivity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.databinding.SeacrhBinding
import com.prinonor.ui.base.delegates.KeyboardDelegateImpl
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.searchActivity.state.StateFilter
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : AppCompatActivity(R.layout.seacrh) {

    val binding by viewBinding(SeacrhBinding::bind)
    private val keyboardDelegate = KeyboardDelegateImpl()
    private val languageDelegate = LanguageDelegateImpl()
    val searchViewModel by viewModel<SearchViewModel>()
    var isExtra = false
    private var textWatcher: TextWatcher? = null

    val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.search_nav_host_fragment) as NavHostFragment).navController
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the context before calling super lets resources resolve in the chosen language
        // from the first inflation onward.
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageDelegate.observeLanguage(this, this)

        // Opened with a ready search request: reset the filter, pick the source and show results
        intent.getStringExtra("extraKey")?.toBaseExtra()?.let { extra ->
            isExtra = true
            searchViewModel._stateFilter.value = StateFilter.Loading
            searchViewModel._source = searchViewModel.sourcesHelper.getSourceByID(extra.sourceID)
            searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                searchViewModel.execute(request = extra.toParams())
            }
            // The screen navigates only when it is on the filter fragment, so a second results
            // destination is never pushed on top of an existing one.
            if (navController.currentDestination?.id == R.id.searchFilterFragment) {
                navController.navigate(R.id.actionFilterToResult)
            }
        } ?: run {
            keyboardDelegate.showKeyboard(this, binding.searchView)
        }
        val searchView = binding.searchView
        searchView.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        // Enter with empty or blank text starts no search and writes no history,
                        // but the keyboard is still hidden below.
                        if (!searchView.text.isNullOrBlank()) {
                            val query = searchView.text.toString()
                            searchViewModel.insertHistorySearch(query)
                            searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                                searchViewModel.execute(request = SearchEvent.Request.SearchManga(query))
                            }
                            if (navController.currentDestination?.id == R.id.searchFilterFragment) {
                                navController.navigate(R.id.actionFilterToResult)
                            }
                        }
                        keyboardDelegate.hideKeyboard(this, v)
                        // Returning false leaves the key event unconsumed, so the field's own
                        // Enter handling still runs after the search is started.
                        false
                    }

                    else -> false
                }
            } else {
                false
            }
        }

        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // flowWithLifecycle collects only while the activity is at least started and restarts
        // collection when it returns, so the field is refilled from the latest state after each
        // return.
        searchViewModel.searchState
            .flowWithLifecycle(lifecycle)
            .onEach(::observeState)
            .launchIn(lifecycleScope)
    }

    private fun observeState(state: SearchEvent.State) {
        // On the extra path the request came from the intent, not from typed text, so the field is
        // left as it is.
        if (!isExtra) binding.searchView.setText(state.searchManga)
    }

    override fun onResume() {
        super.onResume()
        binding.searchView.let {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    searchViewModel._searchQuery.value = s.toString()
                }
            }.also { watcher ->
                it.addTextChangedListener(watcher)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        keyboardDelegate.hideKeyboard(this, binding.searchView)
        // Removing the watcher here pairs with adding it in onResume; without this, each return to
        // the screen would add another watcher and write the query repeatedly.
        binding.searchView.removeTextChangedListener(textWatcher)
        textWatcher = null
    }
}
