/*
 * Holds backup progress as a nullable StateFlow and queues snackbar texts through a channel, and
 * defines how Gson reads one backup entry. The entry deserializer takes chapters and genres out of
 * the mangaInfo object and normalises each to a JSON array. It then lets Gson map the remaining
 * fields onto MangaInfoEntity and puts the two lists back in with copy.
 */
package com.prinonor.ui.settingsActivity.backup.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.Manga
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Type

class BackupViewModel(val databaseRepository: DatabaseRepository, val applicationContext: Context) :
    ViewModel() {
    /** True while a backup is created, false while one is loaded, null while neither runs. */
    val _loadingState = MutableStateFlow<Boolean?>(null)
    val loadingState: StateFlow<Boolean?> = _loadingState
    /**
     * A default Channel has no buffer, so send suspends until a collector receives.
     */
    val _snackbarMessage = Channel<String>()
    /**
     * Through receiveAsFlow, each message goes to one collector only, not to all of them.
     */
    val snackbarMessage = _snackbarMessage.receiveAsFlow()

    data class BackupData(
        val manga: Manga,
        val mangaInfo: MangaInfoEntity?,
        val favoriteManga: FavoriteManga
    )

    class BackupDataDeserializer : JsonDeserializer<BackupData> {
        /**
         * chapters and genres are read as lists whether the backup holds them as JSON arrays or as
         * the JSON text the database stores them in.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BackupData {
            val backup = json.asJsonObject
            // mangaInfo becomes null when the key is missing, is JSON null or is not an object.
            val mangaInfo = backup.get("mangaInfo")?.takeIf { it.isJsonObject }?.asJsonObject?.let { info ->
                val chapters = info.remove("chapters").asJsonList()
                val genres = info.remove("genres").asJsonList()
                context.deserialize<MangaInfoEntity>(info, MangaInfoEntity::class.java).copy(
                    chapters = context.deserialize(chapters, BackupDataChapterListType().type),
                    genres = context.deserialize(genres, BackupDataGenresListType().type)
                )
            }
            // Only mangaInfo gets custom handling; manga and favoriteManga use Gson's default
            // mapping.
            return BackupData(
                context.deserialize(backup.get("manga"), Manga::class.java),
                mangaInfo,
                context.deserialize(backup.get("favoriteManga"), FavoriteManga::class.java)
            )
        }

        // A string such as "[\"Action\"]" is parsed into a JSON array, a missing field becomes an
        // empty array, and arrays or JsonNull are passed through unchanged.
        private fun JsonElement?.asJsonList(): JsonElement =
            if (this != null && isJsonPrimitive) JsonParser.parseString(asString) else this ?: JsonParser.parseString("[]")
    }

}
