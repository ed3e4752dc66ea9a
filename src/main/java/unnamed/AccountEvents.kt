package unnamed

import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.manga.MangaEntity

/*
 * The source account screen's events and effects (AccountViewModel.onEvent / sendEffect). Their classes
 * are not in the files: written from the fields the view model reads. ReloadEvent is the program's shared
 * one (ScreenEvent): the view model's events are ScreenEvents too.
 */

/** Check the sign-in again (after the login page closed). */
object RefreshEvent : ScreenEvent

/** Import the selected bookmarks (all of them when none is selected). */
object AddSelectedEvent : ScreenEvent

object SelectAllEvent : ScreenEvent

object ClearSelectionEvent : ScreenEvent

object DismissPickerEvent : ScreenEvent

object CloseEvent : ScreenEvent

class ItemClickEvent(@JvmField val item: MangaEntity) : ScreenEvent

class ToggleSelectionEvent(@JvmField val id: Long) : ScreenEvent

class CollectionChosenEvent(@JvmField val collection: CollectionEntity) : ScreenEvent

class CreateCollectionEvent(@JvmField val name: String) : ScreenEvent

class StatusEvent(@JvmField val status: CollectionEntity) : ScreenEvent

class BatchEvent(@JvmField val items: List<CollectionEntity>) : ScreenEvent

interface AccountEffect

/** Open the source's login page (name shown, source id). */
data class LoginEffect(val name: String, val sourceId: String) : AccountEffect

object DismissEffect : AccountEffect

data class OpenItemEffect(val mangaId: Long) : AccountEffect
