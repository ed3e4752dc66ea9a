/*
 * Keeps a shared flow of the current Source up to date. It fetches once when the ViewModel is
 * created, then again whenever the SOURCE preference key changes. The change listener is
 * registered in init and unregistered in onCleared, so it lives exactly as long as the ViewModel.
 */
package com.prinonor.ui.menuFragments.explore.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ExploreViewModel (
  private val sharedPrefHelper: SharedPrefHelper,
    private val sharedPref: SharedPreferences,
    sourcesHelper: SourcesHelper,
) : ViewModel() {
    /**
     * There is no replay, so a new collector only sees later values. Up to two values wait for
     * slow collectors, and a third drops the oldest, so emitting never suspends. With no collector
     * at all, an emitted value is lost.
     */
    private val _currentSource = MutableSharedFlow<Source>(0, 2, BufferOverflow.DROP_OLDEST)
    val currentSource: SharedFlow<Source> = _currentSource.asSharedFlow()
    /**
     * The listener is kept in a field because SharedPreferences holds its listeners weakly, and an
     * inline lambda could be garbage-collected and stop firing.
     */
    private val sharedListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == SharedPrefHelper.SOURCE){
            fetchSources(_currentSource, sourcesHelper, sharedPrefHelper)
        }
    }

    init {
        viewModelScope.launch {
            fetchSources(_currentSource, sourcesHelper, sharedPrefHelper)
        }
        sharedPref.registerOnSharedPreferenceChangeListener(sharedListener)
    }


    override fun onCleared() {
        sharedPref.unregisterOnSharedPreferenceChangeListener(sharedListener)
    }


}
