/*
 * Keeps up to four snapshots of the favorite manga list, each saved as JSON in shared preferences
 * under the keys fav1 to fav4 and mirrored in an in-memory map. loadBackup fills the map from
 * preferences and emits it; addBackup saves the current favorites into a free slot and emits;
 * applyBackup replaces the database favorites with a stored snapshot; deleteBackup drops a slot
 * from the map and preferences. Slot choice reads only the map, so loadBackup has to run first or
 * a stored slot can be overwritten.
 */
package com.prinonor.viewModel.settingsActivity

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.ui.settingsActivity.model.Backup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SaveViewModel(
    private val databaseRepository: DatabaseRepository,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    /**
     * Slot key to backup; it decides which slots are free and is the source of every emitted list.
     */
    private val backupMap = mutableMapOf<String, Backup>()

    /**
     * Replay of one lets a collector that subscribes after an emit still get the latest list.
     */
    private val _stateLoad = MutableSharedFlow<List<Backup>>(1)
    val stateLoad = _stateLoad.asSharedFlow()

    fun addBackup() {
        viewModelScope.launch {
            // An empty favorites list produces no backup and no emit.
            databaseRepository.readFavoriteMangaList().also { fav ->
                if (fav.isNotEmpty()) {
                    // Take the first free backup slot; nothing is saved when all four are used
                    val name = when {
                        backupMap.keys.contains("fav1").not() -> "fav1"
                        backupMap.keys.contains("fav2").not() -> "fav2"
                        backupMap.keys.contains("fav3").not() -> "fav3"
                        backupMap.keys.contains("fav4").not() -> "fav4"
                        else -> return@launch
                    }

                    Date().also {
                        // Date and time are formatted separately from the same instant, using the
                        // device's default locale.
                        val backup = Backup(
                            SimpleDateFormat("dd.MM.yyyy ", Locale.getDefault()).format(it),
                            SimpleDateFormat("HH:mm", Locale.getDefault()).format(it),
                            name,
                            fav
                        )
                        val json = backup.toJson()
                        // Stored under the slot name, so loadBackup reads it back by the same key.
                        preferenceHelper.preferences.edit { putString(name, json) }
                        backupMap[name] = backup
                        _stateLoad.emit(backupMap.values.toList())
                    }
                }
            }
        }
    }

    fun applyBackup(key: String) {
        viewModelScope.launch {
            try {
                // An unknown key does nothing; any exception from the clear or insert is only
                // printed.
                backupMap[key]?.also { backup ->
                    databaseRepository.clearFavoriteManga()
                    databaseRepository.insertFavoriteManga(*backup.fav.toTypedArray())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteBackup(key: String) {
        viewModelScope.launch {
            // Removes the slot from both stores but emits no new list.
            backupMap.remove(key)
            preferenceHelper.preferences.edit { remove(key) }
        }
    }

    fun loadBackup() {
        viewModelScope.launch {
            preferenceHelper.preferences.also { pref ->
                pref.getString("fav1", null)?.also {
                    backupMap["fav1"] = it.toBackup()
                }
                pref.getString("fav2", null)?.also {
                    backupMap["fav2"] = it.toBackup()
                }
                pref.getString("fav3", null)?.also {
                    backupMap["fav3"] = it.toBackup()
                }
                pref.getString("fav4", null)?.also {
                    backupMap["fav4"] = it.toBackup()
                }
            }
            _stateLoad.emit(backupMap.values.toList())
        }
    }
}
