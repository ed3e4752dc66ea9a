/*
 * Maps this manga's stored preference rows to MangaPreference models and writes changes back
 * through DatabaseRepository on the IO dispatcher, chaining each write after the previous one.
 */
package com.prinonor.ui.mangaPreference.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.core.util.toEntity
import com.prinonor.core.util.toMangaPreference
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.MangaPreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MangaPreferenceViewModel(
    val databaseRepository: DatabaseRepository,
) : ViewModel() {

    /**
     * Emits a mapped model each time the repository flow emits for this manga, null while it has no
     * stored row.
     */
    fun readMangaPreference(mangaId: Long): Flow<MangaPreference?> =
        databaseRepository.readMangaPreference(mangaId).map { it?.toMangaPreference() }

    /**
     * Latest queued write; each new write joins it before its upsert, so writes reach the
     * repository in call order, e.g. rapid toggles A then B never store A last.
     */
    private var lastWrite: Job? = null

    fun updateMangaPreference(mangaPreference: MangaPreference) {
        // Converted at call time, before the coroutine starts.
        val entity = mangaPreference.toEntity()
        val previous = lastWrite
        lastWrite = viewModelScope.launch(Dispatchers.IO) {
            previous?.join()
            databaseRepository.upsertMangaPreference(entity)
        }
    }
}
