/*
 * Loads a popular list for the current source and exposes the saved collections. A preference
 * listener pushes each new source id into a shared flow, and the init collector turns each id into
 * a load. Each load cancels the previous one, then emits a loading, success or error state.
 */
package com.prinonor.ui.tabFragment.forYou.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.State
import java.util.concurrent.CancellationException
import com.prinonor.data.db.mapper.toDTO
import com.prinonor.ui.base.model.toEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ForYouFragmentViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
    private val sharedPref: SharedPreferences,
    val sharedPrefHelper: SharedPrefHelper
) : ViewModel() {

    /**
     * Has no replay and two buffer slots that drop the oldest value, so emit never suspends.
     * Values emitted while nothing collects are lost.
     */
    private val _currentSource = MutableSharedFlow<String>(0, 2, BufferOverflow.DROP_OLDEST)

    var job: Job? = null

    /**
     * Reacts only to the currentSourceId key, and a null value emits nothing. Emission needs a
     * launched coroutine because this callback is not suspending.
     */
    private val sharedListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        when(key) {
            "currentSourceId" -> {
                val sourceId = prefs.getString("currentSourceId",null)
                sourceId?.let {
                    viewModelScope.launch { _currentSource.emit(it) }
                }
            }
        }
    }

    /**
     * Status 0 means loading, 1 means success and 2 means error. Without replay, a late collector
     * misses earlier states.
     */
    private val _statePopular = MutableSharedFlow<State>(0, 2, BufferOverflow.DROP_OLDEST)
    val statePopular = _statePopular.asSharedFlow()

    fun loadPopularList(sourceId: String) {
        // Cancelling the previous job stops an older request from emitting over the result for a
        // newer source.
        job?.cancel()
        job = viewModelScope.launch {
            _statePopular.emit(State(status = 0))
            try {
                val result = parserHelper.getPopularMangaList(sourceId).map { it.toDTO() }
                _statePopular.emit(State(data = result, status = 1))
            } catch (e: Exception) {
                // A cancelled job ends quietly instead of emitting an error state.
                if (e is CancellationException) return@launch
                e.printStackTrace()
                _statePopular.emit(State(status = 2, message = e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    /**
     * Built lazily on first access. Null emissions are skipped, and each list is mapped to model
     * objects.
     */
    val collectionList: Flow<MutableList<Collection>> by lazy {
        databaseRepository.getCollection().filterNotNull().map { list -> list.map { it.toDTO() }.toMutableList() }
    }

    init {
        sharedPref.registerOnSharedPreferenceChangeListener(sharedListener)
        viewModelScope.launch {
            _currentSource.collect { loadPopularList(it) }
        }
    }

    fun createCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.upsertCollection(collection.toEntity())
        }
    }

    fun deleteCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.deleteCollection(collection.toEntity())
        }
    }

    override fun onCleared() {
        // Unregistering stops the preferences from calling this listener after the view model is
        // cleared.
        sharedPref.unregisterOnSharedPreferenceChangeListener(sharedListener)
    }
}
