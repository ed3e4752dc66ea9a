package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * UserPlanViewModel's name for ContentPreferences: the holder of the content-access state whose
 * changes CoroutineTaskRunner kind 18 copies into the view model's state.
 */
typealias SettingsRepository = ContentPreferences

/** The content-access state UserPlanViewModel reads as its repository's settings. */
val SettingsRepository.settings: StateFlow<ContentAccess>
    get() = contentState
