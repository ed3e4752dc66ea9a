package unnamed

import android.content.ComponentCallbacks
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.prinonor.R
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * The settings tab (SettingsTabRoute). Its file is not in the files: SwitchLambda2 kind 17 shows how it is
 * entered (the view model from Koin, a link opener) and calls [tab]; the tab holds the theme and the
 * language (SettingsViewModel).
 */
object SettingsScreens {

    @JvmStatic
    @Composable
    fun tab(viewModel: SettingsViewModel, navigation: Navigator, onLink: ObjectFunction, modifier: Modifier?) {
        val theme by viewModel.theme.collectAsState()
        val language by viewModel.language.collectAsState()
        Column(modifier = (modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(text = stringResource(R.string.theme_title), style = MaterialTheme.typography.titleMedium)
            for (option in listOf(ThemeMode.SYSTEM, ThemeMode.LIGHT, ThemeMode.DARK)) {
                Choice(stringResource(themeLabel(option)), option == theme) { viewModel.selectTheme(option) }
            }
            Text(text = stringResource(R.string.settings_language), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
            for (option in AppLanguage.entries) {
                Choice(option.name, option == language) { viewModel.selectLanguage(option) }
            }
            // acct: the settings routes the tab opens (SettingsRoute.*), as far as their screens build.
            Text(text = stringResource(R.string.settings_acc), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().clickable { navigation.navigate(AccountRoute.INSTANCE) }.padding(top = 16.dp, bottom = 8.dp))
            Text(text = stringResource(R.string.settings_backup), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().clickable { navigation.navigate(BackupRoute.INSTANCE) }.padding(top = 16.dp, bottom = 8.dp))
            // more: SettingsRoute.More: the program's More screen (MoreScreen over DiagnosticsViewModel, its actions through
            // SettingsActionHandler kind 2).
            Text(text = stringResource(R.string.more), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().clickable { navigation.navigate(MoreRoute.INSTANCE) }.padding(top = 16.dp, bottom = 8.dp))
            // more: SettingsRoute.Policy: its screen is in no file; Gen-2's policy screen (PolicyActivity: the privacy
            // policy, terms and user agreement pages) is its older version and opens in its place.
            val context = LocalContext.current
            Text(text = stringResource(R.string.screen_settings_policy), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().clickable {
                    context.startActivity(android.content.Intent(context, com.prinonor.ui.settingsActivity.policy.PolicyActivity::class.java))
                }.padding(top = 16.dp, bottom = 8.dp))
            Text(text = stringResource(R.string.screen_settings_subscription), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().clickable { navigation.navigate(SubscriptionRoute.INSTANCE) }.padding(top = 16.dp, bottom = 8.dp))
            // srcauth: SettingsRoute.SourceAuth: signing in to a source and importing its bookmarks.
            Text(text = stringResource(R.string.screen_settings_sources), style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().clickable { navigation.navigate(SourceAuthRoute.INSTANCE) }.padding(top = 16.dp, bottom = 8.dp))
        }
    }

    /**
     * The settings destination: the app's navigator (Koin's single, as MainViewModel's); the tab itself is
     * entered through SwitchLambda2 kind 17 (SettingsTabRoute: the view model from Koin for the current store
     * owner, links opened by the platform, then [tab]).
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    @Composable
    fun route() {
        val koinScope = (LocalContext.current as ComponentCallbacks).getKoinScope()
        val navigation = remember(koinScope) { koinScope.get<Navigator>(Navigator::class) }
        // acct: a route the tab opened shows instead of the tab until it is closed (back).
        when (navigation.backStack.lastOrNull()) {
            SubscriptionRoute.INSTANCE -> SubscriptionScreen.route { navigation.backStack.removeAt(navigation.backStack.lastIndex) }
            AccountRoute.INSTANCE -> AccountScreen { navigation.backStack.removeAt(navigation.backStack.lastIndex) }
            BackupRoute.INSTANCE -> BackupScreen.route { navigation.backStack.removeAt(navigation.backStack.lastIndex) }
            // srcauth:
            SourceAuthRoute.INSTANCE -> SourceAuthScreen.route { navigation.backStack.removeAt(navigation.backStack.lastIndex) }
            MoreRoute.INSTANCE -> MoreScreen.route { navigation.backStack.removeAt(navigation.backStack.lastIndex) } // more:
            else -> tabEntry(navigation) // settab: SwitchLambda2 kind 17 (SettingsTabRoute's entry)
        }
    }

    // settab: SwitchLambda2 kind 17 in a group of its own (it reads and writes its own remembered slots).
    @Composable
    private fun tabEntry(navigation: Navigator) {
        SwitchLambda2(navigation, 17.toByte()).invoke(SettingsTabRoute.INSTANCE, currentComposer, 0)
    }

    /** A settings route's view model from Koin for the current store owner (as kind 17 resolves the tab's). */
    @OptIn(KoinInternalApi::class)
    @Composable
    inline fun <reified T : ViewModel> routeViewModel(): T {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val koinScope = (LocalContext.current as ComponentCallbacks).getKoinScope()
        return remember(owner) {
            ViewModelResolver.resolve(T::class, owner.viewModelStore,
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty, koinScope, null) as T
        }
    }

    private fun themeLabel(theme: ThemeMode): Int = when (theme) {
        ThemeMode.SYSTEM -> R.string.screen_theme_system
        ThemeMode.LIGHT -> R.string.screen_theme_light
        ThemeMode.DARK -> R.string.screen_theme_dark
    }

    @Composable
    private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onClick)
            Text(text = label)
        }
    }
}
