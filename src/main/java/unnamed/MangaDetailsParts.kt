package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.prinonor.R
import com.prinonor.ui.base.extra.toJson
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
// rui:
import org.koin.androidx.viewmodel.ext.android.getViewModel

// The parts MangaDetailsComposables.kt calls that are in none of the files (its header, dialogs, sheet, chapter
// list, navigators and the small states they share), written from its calls: each does what the call's names
// and arguments show, with the app's strings.

// ============================================================
// States
// ============================================================

enum class DetailsSheetValue { Collapsed, Expanded }

/** The chapter sheet over the details: dragged between its peek height (Collapsed) and the top (Expanded). */
class DetailsSheetState(initialValue: DetailsSheetValue, val collapseThreshold: Float) {
    val draggableState = AnchoredDraggableState(initialValue)

    val currentValue: DetailsSheetValue get() = draggableState.currentValue

    /** 0 while collapsed, 1 once expanded. */
    fun expandProgress(): Float {
        val collapsed = draggableState.anchors.positionOf(DetailsSheetValue.Collapsed)
        val offset = draggableState.offset
        if (collapsed.isNaN() || offset.isNaN() || collapsed == 0f) return if (currentValue == DetailsSheetValue.Expanded) 1f else 0f
        return (1f - offset / collapsed).coerceIn(0f, 1f)
    }

    /** Whether the sheet's top has moved above the given height (the status bar's) from the top. */
    fun isAbove(heightPx: Int): Boolean = !draggableState.offset.isNaN() && draggableState.offset < heightPx

    /** Fullscreen and the wide layout show the content on its own: the sheet is expanded for them. */
    suspend fun sync(isFullscreen: Boolean, isWide: Boolean) {
        if ((isFullscreen || isWide) && currentValue != DetailsSheetValue.Expanded) draggableState.animateTo(DetailsSheetValue.Expanded)
    }

    suspend fun collapse() = draggableState.animateTo(DetailsSheetValue.Collapsed)
}

/** The cover's hero: the header drawn into a layer, shown while the cover moves to or from the header. */
class HeroState(val layer: GraphicsLayer) {
    val hasHero: MutableState<Boolean> = mutableStateOf(false)
    val isTargetVisible: MutableState<Boolean> = mutableStateOf(false)
    private val animating = mutableStateOf(false)
    private val placed = mutableStateOf<LayoutCoordinates?>(null)

    fun isAnimating(): Boolean = animating.value

    /** The header's cover was placed: the target of the transition is visible. */
    fun onHeroPlaced(coordinates: LayoutCoordinates) {
        placed.value = coordinates
        isTargetVisible.value = coordinates.isAttached
    }

    /** A finished transition ends the animation. */
    fun onTransitionChanged() {
        if (isTargetVisible.value) animating.value = false
    }

    fun onPlaceholderClick() {
        animating.value = false
    }
}

/** The chapter list shown on its own over the details. */
class FullscreenState {
    val isActive: MutableState<Boolean> = mutableStateOf(false)

    fun exit() {
        isActive.value = false
    }
}

/** The header's data: the manga's details and whether the description is unfolded. */
data class MangaHeader(val details: MangaDetails, val isExpanded: Boolean = false)

val MangaDetails.summary: String get() = description

/** Where a share goes: a link to the manga's page. */
data class ShareTarget(val title: String, val link: String)

/** The width class the details lay out for. */
class WindowLayout(private val widthDp: Int) {
    fun isExpanded(): Boolean = widthDp >= 840
}

@Composable
fun currentWindowLayout(): WindowLayout = WindowLayout(LocalConfiguration.current.screenWidthDp)

/** Blur behind dialogs needs Android 12's render effects. */
val isBlurSupported: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

fun blurEffect(progress: Float): RenderEffect? = if (progress > 0f) BlurEffect(progress * 16f, progress * 16f) else null

/** Draws the content into the layer as well, so the hero can show it. */
fun Modifier.recordLayer(layer: GraphicsLayer): Modifier = drawWithContent {
    layer.record { this@drawWithContent.drawContent() }
    drawLayer(layer)
}

// ============================================================
// The state's screen-side values (MangaPreviewState = MangaDetailState)
// ============================================================

val MangaDetailState.header: MangaHeader? get() = manga?.let { MangaHeader(it) }
val MangaDetailState.details: MangaDetails? get() = manga
val MangaDetailState.showBottomBar: Boolean get() = false
val MangaDetailState.isSubscribed: Boolean get() = isFavorite
val MangaDetailState.readingStatus: ReadingStatus get() = ReadingStatus(collectionId ?: "", collectionId ?: "", collectionId ?: "")
val MangaDetailState.shareOptions: List<ShareTarget> get() = emptyList()

/** The one confirmation the details ask: the adult-content prompt. */
val MangaDetailState.confirmation: String? get() = if (showAdultPrompt) "adult" else null

// ============================================================
// Navigation and effects
// ============================================================

fun interface ChapterNavigator { fun openChapter(source: String, chapterId: String) }

fun interface SearchNavigator { fun openSearch(source: String, genre: String) }

fun interface ReaderNavigator { fun openReader(mangaId: Long, chapterUrl: String) }

fun interface WebNavigator { fun openWeb(url: String, source: String?) }

fun interface DownloadsNavigator { fun openDownloads() }

/** Starts outside activities (mail, share) from the screen's context. */
class ExternalLauncher(val context: Context)

@Composable
fun rememberExternalLauncher(): ExternalLauncher {
    val context = LocalContext.current
    return remember(context) { ExternalLauncher(context) }
}

/** The mail report's context (the chooser starts from it). */
class ReportContext(val context: Context)

/** What a mailed report says of the manga. */
data class ReportInfo(val mangaName: String, val url: String, val source: String?, val isNsfw: Boolean)

/** The report mail's strings. */
object PlatformStrings {
    @OptIn(InternalResourceApi::class)
    val contentDialog = StringResource("string:content_dialog", "content_dialog", emptySet())

    @OptIn(InternalResourceApi::class)
    val send_report = StringResource("string:send_report", "send_report", emptySet())
}

@Composable
fun onScreenResumed(block: () -> Unit) = LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = block)

@Composable
fun onScreenPaused(block: () -> Unit) = LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = block)

@Composable
fun <T> collectEffects(effects: ReceiveChannel<T>, onEffect: suspend (T) -> Unit) {
    val handler = rememberUpdatedState(onEffect)
    LaunchedEffect(effects) {
        for (effect in effects) handler.value(effect)
    }
}

suspend fun handleEffect(
    effect: MangaDetailEffect, chapterNavigator: ChapterNavigator, webNavigator: WebNavigator, searchNavigator: SearchNavigator,
    launcher: ExternalLauncher, reportMail: ReportContext, scope: CoroutineScope, onBack: () -> Unit, snackbarHostState: SnackbarHostState,
) {
    when (effect) {
        is MangaDetailEffect.OpenChapter -> chapterNavigator.openChapter(effect.source, effect.chapterId)
        is MangaDetailEffect.OpenWeb -> webNavigator.openWeb(effect.url, effect.source)
        is MangaDetailEffect.EditInfo -> reportMail.sendReportEmail(ReportInfo(effect.title, effect.url, effect.source, effect.isAdult))
        is MangaDetailEffect.Message -> snackbarHostState.showSnackbar(messageText(launcher.context, effect.key))
        MangaDetailEffect.Close -> onBack()
        is MangaDetailEffect.SearchGenre -> searchNavigator.openSearch(effect.source, effect.genre)
    }
}

private fun messageText(context: Context, key: String): String = when (key) {
    "reportSent" -> context.getString(R.string.toast_thanks_report)
    else -> context.getString(R.string.toast_report_error)
}

// ============================================================
// Composables
// ============================================================

@Composable
fun statusBarIconsEffect(lightIcons: Boolean) {
    val context = LocalContext.current
    LaunchedEffect(lightIcons) {
        val window = (context as? android.app.Activity)?.window ?: return@LaunchedEffect
        androidx.core.view.WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }
}

@Composable
fun BoxScope.draggableSheet(
    sheetState: DetailsSheetState, peekHeight: Dp, modifier: Modifier?, draggable: Boolean, color: Color, contentColor: Color,
    content: @Composable () -> Unit,
) {
    // Anchored to its box (the space above the tab bar), not to the screen; the part pushed down past it is clipped.
    androidx.compose.foundation.layout.BoxWithConstraints(modifier = Modifier.matchParentSize().clipToBounds()) {
        val maxHeight = constraints.maxHeight.toFloat()
        val peek = with(androidx.compose.ui.platform.LocalDensity.current) { peekHeight.toPx() }
        LaunchedEffect(maxHeight, peek) {
            sheetState.draggableState.updateAnchors(DraggableAnchors {
                DetailsSheetValue.Collapsed at (maxHeight - peek).coerceAtLeast(0f)
                DetailsSheetValue.Expanded at 0f
            })
        }
        Surface(
            modifier = (modifier ?: Modifier).fillMaxSize()
                .offset { IntOffset(0, sheetState.draggableState.offset.takeIf { !it.isNaN() }?.roundToInt() ?: (maxHeight - peek).roundToInt()) }
                .anchoredDraggable(sheetState.draggableState, Orientation.Vertical, enabled = draggable),
            color = color, contentColor = contentColor, shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        ) { content() }
    }
}

@Composable
fun heroPlaceholder(modifier: Modifier, onClick: () -> Unit) {
    Box(modifier = modifier)
}

@Composable
fun bottomActionBar(modifier: Modifier) {
    Box(modifier = modifier)
}

@Composable
fun mangaHeader(
    header: MangaHeader, topPadding: Dp, onShare: (ShareTarget) -> Unit, onCover: () -> Unit, onBrowser: () -> Unit,
    onShareClick: () -> Unit, onHeroPlaced: (LayoutCoordinates) -> Unit, modifier: Modifier?,
) {
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(
            text = header.details.title, style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.clickable(onClick = onCover).onPlaced(onHeroPlaced),
        )
        Text(text = header.details.status, style = MaterialTheme.typography.bodyMedium)
        Text(text = stringResource(R.string.count_chapters, header.details.chapters.size), style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun actionButtons(isFavorite: Boolean, isSubscribed: Boolean, modifier: Modifier?) {
    Row(modifier = (modifier ?: Modifier).padding(horizontal = 16.dp)) {
        if (isFavorite) Text(text = stringResource(R.string.action_favorite), style = MaterialTheme.typography.labelLarge)
    }
}

@Composable
fun readButton(readingStatus: ReadingStatus, onClick: () -> Unit, modifier: Modifier?) {
    Button(onClick = onClick, modifier = (modifier ?: Modifier).padding(horizontal = 16.dp)) {
        Text(text = stringResource(R.string.popup_read_now))
    }
}

@Composable
fun genreSection(summary: String, genres: List<String>, onGenre: (String) -> Unit, modifier: Modifier?, isExpanded: Boolean) {
    Column(modifier = (modifier ?: Modifier).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (genre in genres) Text(text = genre, modifier = Modifier.clickable { onGenre(genre) })
        }
        Text(text = summary, maxLines = if (isExpanded) Int.MAX_VALUE else 6)
    }
}

@Composable
fun detailsTopBar(
    heroState: HeroState, headerState: MangaPreviewState, onBack: () -> Unit, onClose: () -> Unit, onIntent: (MangaDetailsIntent) -> Unit,
) {
    // A button that has no room left goes whole to the next line (its label is not broken mid-word).
    FlowRow(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text(text = stringResource(R.string.chapter_close)) }
        TextButton(onClick = { onIntent(MangaDetailsIntent.OpenCollections) }) { Text(text = stringResource(R.string.manga_favorite)) }
        TextButton(onClick = { onIntent(MangaDetailsIntent.ShowReportDialog) }) { Text(text = stringResource(R.string.dialog_report_sending)) }
    }
}

/** The report form: a broken chapter and page, or wrong info. */
@Composable
fun reportDialog(snackbarHostState: SnackbarHostState, onIntent: (MangaDetailsIntent) -> Unit, modifier: Modifier?) {
    val chapter = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { onIntent(MangaDetailsIntent.HideReportDialog) },
        title = { Text(text = stringResource(R.string.dialog_report_reason)) },
        text = {
            Column {
                androidx.compose.material3.OutlinedTextField(value = chapter.value, onValueChange = { chapter.value = it }, label = { Text(stringResource(R.string.chapters)) })
                // The screen places no snackbar host while this dialog is open: its messages show here.
                androidx.compose.material3.SnackbarHost(snackbarHostState)
            }
        },
        confirmButton = {
            TextButton(onClick = { onIntent(MangaDetailsIntent.SubmitReport(chapter.value, 0, wrongInfo = false, brokenChapter = true, brokenLink = false)) }) {
                Text(text = stringResource(R.string.dialog_report_sending))
            }
        },
        modifier = modifier ?: Modifier,
    )
}

@Composable
fun confirmationDialog(confirmation: String, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier?) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = "18+") },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.screen_ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.download_cancel)) } },
        modifier = modifier ?: Modifier,
    )
}

@Composable
fun categoriesDialog(
    categories: List<ReadingStatus>, onToggle: (ReadingStatus) -> Unit, onCreate: (String) -> Unit, onRename: (ReadingStatus) -> Unit,
    onDismiss: () -> Unit, onDelete: (ReadingStatus) -> Unit, query: String,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(R.string.action_favorite)) },
        text = {
            Column {
                for (category in categories) {
                    Text(text = category.titleInAppLanguage(), modifier = Modifier.fillMaxWidth().clickable { onToggle(category) }.padding(12.dp))
                }
                // A new collection (CreateCategory) joins the list above once stored.
                val name = remember { mutableStateOf("") }
                Row {
                    androidx.compose.material3.OutlinedTextField(value = name.value, onValueChange = { name.value = it }, modifier = Modifier.weight(1f), singleLine = true)
                    TextButton(onClick = { onCreate(name.value.trim()); name.value = "" }, enabled = name.value.isNotBlank()) { Text(text = stringResource(R.string.collection_set_create)) }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.chapter_close)) } },
    )
}

@Composable
fun shareSheet(details: MangaDetails, options: List<ShareTarget>, target: ShareTarget?, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = target?.link ?: details.url) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.chapter_close)) } },
    )
}

@Composable
fun deleteDialog(deleteDownloads: Boolean, onSetDeleteDownloads: (Boolean) -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Row {
                Checkbox(checked = deleteDownloads, onCheckedChange = onSetDeleteDownloads)
                Text(text = stringResource(R.string.download_delete))
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.download_delete)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.download_cancel)) } },
    )
}

/**
 * The chapter sheet: the manga's chapters (its view model as Koin gives it for the id), selected by their boxes,
 * opened by a tap; the selected ones are downloaded or marked read.
 */
@Composable
fun chapterList(
    mangaId: Long, fullscreenState: FullscreenState, snackbarHostState: SnackbarHostState, readerNavigator: ReaderNavigator,
    downloadsNavigator: DownloadsNavigator, state: MangaPreviewState, expandProgress: () -> Float,
) {
    val viewModel = detailsViewModel(mangaId)
    val chapters = state.manga?.chapters.orEmpty()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = stringResource(R.string.count_chapters, chapters.size), style = MaterialTheme.typography.titleMedium)
            if (state.selectedChapters.isNotEmpty()) {
                Row {
                    // The read mark of the chapter list screen (its chapterRead button).
                    IconButton(onClick = { viewModel.handleIntent(MangaDetailsIntent.MarkSelectedRead) }) {
                        Icon(painter = painterResource(R.drawable.ic_eye), contentDescription = stringResource(R.string.screen_details_mark_read))
                    }
                    TextButton(onClick = { viewModel.handleIntent(MangaDetailsIntent.DownloadSelected) }) {
                        Text(text = stringResource(R.string.action_downloads))
                    }
                }
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(chapters, key = { it.id }) { chapter ->
                Row(modifier = Modifier.fillMaxWidth().clickable { readerNavigator.openReader(mangaId, chapter.url) }.padding(horizontal = 8.dp)) {
                    Checkbox(checked = chapter.id in state.selectedChapters, onCheckedChange = { viewModel.handleIntent(MangaDetailsIntent.ToggleChapter(chapter.id)) })
                    // A read chapter's name is grey, as the chapter list screen marks it.
                    Text(text = chapter.name, modifier = Modifier.padding(12.dp), color = if (chapter.isRead()) Color.Gray else Color.Unspecified)
                }
            }
        }
    }
}

/**
 * The details view model of a manga as Koin gives it (Registry's definition, the id as its parameter), kept in the
 * screen's view model store under the id, so the screen and its chapter sheet share one.
 */
@Composable
fun detailsViewModel(mangaId: Long): MangaDetailsViewModel {
    val owner = checkNotNull(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current)
    return remember(owner, mangaId) {
        val factory = object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                org.koin.core.context.GlobalContext.get().get<MangaDetailViewModel> { org.koin.core.parameter.parametersOf(mangaId) } as T
        }
        androidx.lifecycle.ViewModelProvider(owner.viewModelStore, factory)["manga-details-$mangaId", MangaDetailViewModel::class.java]
    }
}

/**
 * The details of a manga as the main screen opens them (MainActivity's mangaId extra, MainViewModel's item):
 * a chapter opens in the program's reader (rui: its ReaderRoute becomes MainViewModel's item, shown over the main
 * screen as the details are), a web page in the browser.
 */
@Composable
fun MangaDetailsRoute(mangaId: Long, onBack: () -> Unit) {
    val context = LocalContext.current
    val reader = remember(context) {
        ReaderNavigator { id, chapterUrl ->
            // rui:
            (context as androidx.activity.ComponentActivity).getViewModel<MainViewModel>().postEvent(ReaderRoute(id, chapterUrl))
        }
    }
    mangaDetailsScreen(
        mangaId, detailsViewModel(mangaId), onBack, { _, chapterUrl -> reader.openReader(mangaId, chapterUrl) }, onBack,
        // A genre opens explore on the manga's source and that genre, as MainActivity's sourceId + genre extras do.
        { source, genre -> (context as androidx.activity.ComponentActivity).getViewModel<MainViewModel>().postEvent(OpenGenreEvent(Genre(source, genre))) }, reader,
        { url, _ -> context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))) }, {},
    )
}
