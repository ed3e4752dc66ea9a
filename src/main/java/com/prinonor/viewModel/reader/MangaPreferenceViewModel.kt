/*
 * Saves reader preferences for a manga on the IO dispatcher, queueing each upsert behind the one
 * launched before it.
 */
package com.prinonor.viewModel.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.mangaPreference.toEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.MangaPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MangaPreferenceViewModel(private val databaseRepository: DatabaseRepository) : ViewModel() {

    private var lastWrite: Job? = null

    fun updateMangaPreference(mangaPreference: MangaPreference) {
        val entity = mangaPreference.toEntity()
        val previous = lastWrite
        lastWrite = viewModelScope.launch(Dispatchers.IO) {
            // Joining the prior job keeps writes in call order, so the newest preference is stored
            // last.
            previous?.join()
            databaseRepository.upsertMangaPreference(entity)
        }
    }
}
