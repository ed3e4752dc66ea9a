package unnamed

import android.annotation.SuppressLint
import android.content.ComponentCallbacks
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.prinonor.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.koin.viewmodel.resolveViewModel

/*
 * The source sign-in route (SettingsRoute.SourceAuth). WRITTEN: the program's screen for it is in no file
 * (LibraryComponents.java's collection sheet has its content lambdas in no file; Reflection.kt's in-app
 * browser, BrowserIntentHandler, hands its page to a composable in no file over a view model in no file).
 * It shows, over AccountViewModel: the sources with a sign-in among the plans the user may use, then for
 * one source its account: sign-in through the in-app browser, the bookmarks, select, import into a
 * collection (the picker, where a new collection can be made), sign out.
 */
object SourceAuthScreen {

    /** Shown by the settings tab's route() while SourceAuthRoute is on top; back closes the account, then the route. */
    @JvmStatic
    @Composable
    fun route(onBack: () -> Unit) {
        var sourceId by rememberSaveable { mutableStateOf<String?>(null) }
        BackHandler { if (sourceId != null) sourceId = null else onBack() }
        val id = sourceId
        if (id == null) {
            SourceList(onPick = { sourceId = it })
        } else {
            Account(id) { sourceId = null }
        }
    }

    /** The sources that have a sign-in (Source.hasAuthorization), among the plans PlanRepository lets the user use. */
    @OptIn(KoinInternalApi::class)
    @Composable
    private fun SourceList(onPick: (String) -> Unit) {
        val koinScope = (LocalContext.current as ComponentCallbacks).getKoinScope()
        val plans by remember(koinScope) { koinScope.get<PlanRepository>(PlanRepository::class).catalog }.collectAsState()
        val sources = plans.filter { plan -> sourceOf(plan.id)?.hasAuthorization == true }
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(text = stringResource(R.string.screen_settings_sources), style = MaterialTheme.typography.titleMedium)
            for (plan in sources) {
                Text(text = plan.title, modifier = Modifier.fillMaxWidth().clickable { onPick(plan.id) }.padding(vertical = 12.dp))
            }
        }
    }

    @OptIn(KoinInternalApi::class)
    @Composable
    private fun Account(sourceId: String, onClose: () -> Unit) {
        val context = LocalContext.current
        val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val koinScope = (context as ComponentCallbacks).getKoinScope()
        // Each opening of a source's account has its own view model, cleared when the account closes: its start reads
        // the sign-in afresh (after a sign-out the login page is offered again, not the old bookmarks).
        val store = remember(sourceId) { ViewModelStore() }
        DisposableEffect(store) { onDispose { store.clear() } }
        val viewModel = remember(store) {
            resolveViewModel(AccountViewModel::class, store, "source_auth_$sourceId",
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
                null, koinScope) { parametersOf(sourceId) }
        }
        var login by remember(sourceId) { mutableStateOf<LoginEffect?>(null) }
        LaunchedEffect(viewModel) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is LoginEffect -> login = effect
                    DismissEffect -> onClose()
                    // A title opens its details over the main screen (MainActivity's own MainViewModel), as from the favourites.
                    is OpenItemEffect -> (context as? ComponentActivity)?.getViewModel<MainViewModel>()?.postEvent(OpenMangaEvent(effect.mangaId))
                }
            }
        }
        val effect = login
        if (effect != null) {
            SourceLoginBrowser(effect) {
                login = null
                viewModel.onEvent(RefreshEvent)
            }
            return
        }
        val state by viewModel.state.collectAsState()
        AccountContent(state as AccountUiState, viewModel::onEvent)
    }

    @Composable
    private fun AccountContent(state: AccountUiState, onEvent: (ScreenEvent) -> Unit) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(text = state.source.title, style = MaterialTheme.typography.titleMedium)
            when (state.authState) {
                AuthState.SIGNED_IN -> {
                    state.user?.value?.let { Text(text = it) }
                    Row {
                        TextButton(onClick = { onEvent(SelectAllEvent) }) { Text(stringResource(R.string.popup_select_all)) }
                        TextButton(onClick = { onEvent(AddSelectedEvent) }, enabled = !state.isImporting) { Text(stringResource(R.string.dialog_import_apply)) }
                        TextButton(onClick = { onEvent(ReloadEvent.INSTANCE) }) { Text(stringResource(R.string.auth_sign_out)) }
                    }
                }
                else -> Text(text = stringResource(R.string.screen_srcauth_not_signed_in))
            }
            if (state.isLoading) Text(text = stringResource(R.string.reader_loading))
            if (state.isImporting) Text(text = stringResource(R.string.screen_srcauth_importing))
            state.error?.let { error ->
                Text(text = error)
                TextButton(onClick = { onEvent(RefreshEvent) }) { Text(stringResource(R.string.reader_retry)) }
            }
            LazyColumn {
                items(state.items.map { it as MangaEntity }) { manga ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = state.selectedIds.contains(manga.mangaId), onCheckedChange = { onEvent(ToggleSelectionEvent(manga.mangaId)) })
                        Text(text = manga.name, modifier = Modifier.fillMaxWidth().clickable { onEvent(ItemClickEvent(manga)) })
                    }
                }
            }
        }
        if (state.pickerVisible) {
            AlertDialog(
                onDismissRequest = { onEvent(DismissPickerEvent) },
                confirmButton = {},
                dismissButton = { TextButton(onClick = { onEvent(DismissPickerEvent) }) { Text(stringResource(R.string.cancel)) } },
                title = { Text(stringResource(R.string.screen_srcauth_collection)) },
                text = {
                    Column {
                        // The collections' English names for an English locale, as the favourites show them.
                        val english = LocalConfiguration.current.locales[0]?.language == "en"
                        for (collection in state.collections.map { it as CollectionEntity }) {
                            Text(text = if (english) collection.engName else collection.rusName, modifier = Modifier.fillMaxWidth().clickable { onEvent(CollectionChosenEvent(collection)) }
                                .padding(vertical = 8.dp))
                        }
                        // A new collection (CreateCollectionEvent) joins the list above once stored.
                        var name by remember { mutableStateOf("") }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TextField(value = name, onValueChange = { name = it }, modifier = Modifier.weight(1f), singleLine = true)
                            TextButton(onClick = { onEvent(CreateCollectionEvent(name.trim())); name = "" }, enabled = name.isNotBlank()) { Text(stringResource(R.string.collection_set_create)) }
                        }
                    }
                },
            )
        }
    }
}

internal fun sourceOf(id: String): Source? = ConfigDefaults.SOURCES.firstOrNull { it.id == id }

/**
 * The in-app browser on the source's page for signing in (what Reflection.kt's BrowserIntentHandler stands for):
 * the page keeps its cookies (the WebView's CookieManager); the token the signed-in page sends to the source's
 * API (its Authorization header, as Gen-2's BrowserClient reads it) is handed on to the settings, and the browser
 * closes. Back closes it too.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SourceLoginBrowser(login: LoginEffect, onDone: () -> Unit) {
    val source = sourceOf(login.sourceId)
    val domain = remember(login.sourceId) { SourceTokens.domain(login.sourceId, source) }
    BackHandler(onBack = onDone)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onDone) { Text(stringResource(R.string.action_back)) }
            Text(text = login.name, style = MaterialTheme.typography.titleMedium)
        }
        AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                CookieManager.getInstance().setAcceptCookie(true)
                webViewClient = SourceLoginClient(login.sourceId, domain, onDone)
                // The source's domain setting where one is set, else the site's own page.
                loadUrl(domain.takeIf { it != source?.parseDomain } ?: source?.mainDomain?.takeIf { it.isNotEmpty() } ?: domain)
            }
        })
    }
}

/** The login page's client: a bearer token sent to the source's domain signs the source in. */
class SourceLoginClient(val sourceId: String, val domain: String, val onDone: () -> Unit) : WebViewClient() {
    var signedIn = false

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null && !signedIn && request.url.toString().contains(domain)) {
            val header = request.requestHeaders?.entries?.firstOrNull { it.key.equals("Authorization", ignoreCase = true) }?.value
            val token = header?.replace("Bearer ", "")?.trim()?.takeIf { it.length > 1 }
            if (token != null && synchronized(this) { !signedIn.also { signedIn = true } }) {
                SourceTokens.save(sourceId, token)
                CookieManager.getInstance().flush()
                // Requests are intercepted off the main thread; the browser closes on it.
                view?.post(onDone) ?: onDone()
            }
        }
        return super.shouldInterceptRequest(view, request)
    }
}

/**
 * A source's sign-in token, where the program reads it: the settings' "<source>_token" (AccountViewModel,
 * the newest source layer) and, while the program's sources are Gen-2's parsers, Gen-2's preferences
 * (SharedPrefHelper, which those parsers read).
 */
object SourceTokens {
    /** The source's API domain: the one set for it in the settings, else its own. */
    fun domain(sourceId: String, source: Source?): String {
        val koin = KoinPlatform.getKoinOrNull()
        return koin?.getOrNull<SharedPrefHelper>()?.getSourceDomain(sourceId) ?: source?.parseDomain ?: ""
    }

    fun save(sourceId: String, token: String) {
        val koin = KoinPlatform.getKoin()
        koin.get<UserSettings>().store.update { prefs ->
            (prefs as MutablePreferences)[stringPreferencesKey(sourceId + "_token")] = token
            prefs
        }
        koin.getOrNull<SharedPrefHelper>()?.setAccessToken(sourceId, token)
    }

    /** Sign-out: Gen-2's copy of the token goes (the settings' copy goes by RemoveEntryAction kind 2). */
    fun clearGen2(sourceId: String) {
        KoinPlatform.getKoinOrNull()?.getOrNull<SharedPrefHelper>()?.setAccessToken(sourceId, null)
    }
}
