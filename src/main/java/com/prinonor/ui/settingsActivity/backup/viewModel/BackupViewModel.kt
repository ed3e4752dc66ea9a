package com.prinonor.ui.settingsActivity.backup.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.Manga
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class BackupViewModel(private val databaseRepository: DatabaseRepository, private val applicationContext: Context) :
    ViewModel() {
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState
    /**
     * A channel, not a state flow, so each message reaches one collector once and is never
     * replayed; with default capacity, send suspends until received.
     */
    private val _snackbarMessage = Channel<String>()
    val snackbarMessage = _snackbarMessage.receiveAsFlow()

    /**
     * One backup entry per manga; mangaInfo may be null.
     */
    data class BackupData(
        val manga: Manga,
        val mangaInfo: MangaInfoEntity?,
        val favoriteManga: FavoriteManga
    )

    class BackupDataDeserializer

}
