package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.text.intl.LocaleList
import androidx.core.os.LocaleListCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The settings tab's view model (SwitchLambda2 kind 17 resolves it from Koin for SettingsScreens.tab;
 * its file is not in the files): the theme and the language, as UserSettings and the app's locales keep
 * them. The theme is stored as Application reads it at start (1 light, 2 dark, -1 follow the system)
 * and applied as it applies it; a theme or language chosen again changes nothing (the settings action
 * handler's ThemeChanged and LanguageChanged branches).
 */
class SettingsViewModel(val settings: UserSettings) : BaseViewModel() {

    private val themeState = MutableStateFlow(
        when (settings.theme.getValue(settings, UserSettings.PROPERTIES[3]) as Int) {
            1 -> ThemeMode.LIGHT
            2 -> ThemeMode.DARK
            else -> ThemeMode.SYSTEM
        }
    )
    val theme: StateFlow<ThemeMode> = themeState.asStateFlow()

    // Every locale language other than "en" is RU (DiagnosticsViewModel reads it the same way).
    private val languageState = MutableStateFlow(if (LocaleList.current[0].language == "en") AppLanguage.EN else AppLanguage.RU)
    val language: StateFlow<AppLanguage> = languageState.asStateFlow()

    fun selectTheme(theme: ThemeMode) {
        if (themeState.value == theme) return
        val mode = when (theme) {
            ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
        settings.theme.setValue(settings, UserSettings.PROPERTIES[3], mode)
        themeState.value = theme
        ThemeHolder.themeMode.value = theme
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    /** The language is not stored in UserSettings: it is the app's locale (AppCompat keeps it). */
    fun selectLanguage(language: AppLanguage) {
        if (languageState.value == language) return
        languageState.value = language
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.tag))
    }
}

/** The app's two languages (the settings state's language: "en" is EN, any other RU). */
enum class AppLanguage(val tag: String) {
    EN("en"),
    RU("ru")
}
