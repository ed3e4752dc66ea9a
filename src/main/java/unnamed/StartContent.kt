package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
// details:
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The main screen: the bottom bar of NavigationBarItems' tabs, one per destination, opened on the
 * destination MainActivity was started for; above it the selected destination's screen (for now its
 * name: the screens are their own files).
 */
@Composable
fun StartContent(destination: StartDestination) {
    var selected by rememberSaveable { mutableStateOf(destination) }
    // The theme the settings choose (ThemeHolder, which the Application sets from them at start); SYSTEM follows the configuration.
    val dark = when (ThemeHolder.themeMode.value) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // details: MainViewModel's item (MainActivity's mangaId extra) opens over the destination.
                    val opened = mainScreenItem()
                    // A genre to search (MainActivity's sourceId + genre, a genre tapped in the details) opens on the explore tab.
                    androidx.compose.runtime.LaunchedEffect(opened.first) { if (opened.first is OpenGenreEvent) selected = StartDestination.EXPLORE }
                    // rui: a chapter opened from the details (their ReaderRoute) shows the reader; leaving it shows the details again.
                    val reading = opened.first as? ReaderRoute
                    if (reading != null) ReaderScreen(reading) { opened.third(OpenMangaEvent(reading.mangaId)) } else
                    if (opened.first is OpenMangaEvent) {
                        // The system Back closes the details as their Close does (the sheet's own handler, composed later, goes first).
                        BackHandler(onBack = opened.second)
                        MangaDetailsRoute((opened.first as OpenMangaEvent).mangaId, opened.second)
                    } else
                    when (selected) {
                        // Each destination's screen joins here as it builds; until then its name shows.
                        StartDestination.RECENT -> RecentScreen()
                        StartDestination.EXPLORE -> ExploreRoute()
                        StartDestination.SETTINGS -> SettingsScreens.route()
                        StartDestination.DOWNLOADS -> DownloadRoute()
                        StartDestination.FAVORITES -> FavoritesRoute()
                        else -> Text(text = selected.name)
                    }
                }
                Row(modifier = Modifier.fillMaxWidth()) {
                    val colors = MaterialTheme.colorScheme
                    for (tab in StartDestination.entries) {
                        NavigationBarItems.NavigationTab(
                            tab, tab == selected, colors.primary.value.toLong(), colors.onSurfaceVariant.value.toLong(), NoIcon,
                            object : ia3 {
                                override fun invoke(): Any? {
                                    selected = tab
                                    return Unit
                                }
                            },
                            Modifier.weight(1f), true, currentComposer, 0, 0,
                        )
                    }
                }
            }
        }
    }
}

/** The tabs' icon slot: the destinations' icons are not in the files, so it shows nothing. */
private object NoIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/**
 * details: the item MainActivity posted to its MainViewModel (the activity's view model, as MainActivitySupplier
 * kind 4 and the explore screen resolve it), how to clear it and (rui) how to post another in its place; nothing while Koin is not started (a host without the app's start).
 */
@Composable
private fun mainScreenItem(): kotlin.Triple<Any?, () -> Unit, (Any) -> Unit> {
    if (org.koin.core.context.GlobalContext.getOrNull() == null) return kotlin.Triple(null, {}, {})
    val activity = androidx.compose.ui.platform.LocalContext.current as androidx.activity.ComponentActivity
    val main = androidx.compose.runtime.remember(activity) { activity.getViewModel<MainViewModel>() }
    val state by (main.state as kotlinx.coroutines.flow.StateFlow<*>).collectAsState()
    // rui: third: posts another item in its place (the reader hands back to the details).
    return kotlin.Triple((state as ScreenState).item, { main.handleEvent(ClearItemEvent.INSTANCE) }, { item -> main.postEvent(item) })
}
