/*
 * Builds the manga details screen in Compose and wires it to a view model. mangaDetailsScreen
 * collects the view model's state, sends lifecycle events and forwards one-shot effects to
 * handlers, then passes the state to mangaDetailsContent. That composable picks between two
 * layouts: a wide row with the details scaffold beside a side panel, or a narrow layout where the
 * chapter list sits in a draggable sheet over the details scaffold. HeroState, built around a
 * shared graphics layer, links the recorded header, the placeholder, the transition effect and the
 * status-bar icon choice. DetailsSheetState drives the sheet, its handle, the snackbar padding and
 * back handling, and user actions flow upward only as MangaDetailsIntent values through onIntent.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

// s7lib6: the property is named apart from the class (unnamed/SampleValueProvider.java, now built) it makes
private val sampleValueProvider = SampleValueProvider(2)

// ============================================================
// Constants & Specs
// ============================================================

private val PanelShape = RoundedCornerShape(24.dp)
private val PanelVerticalPadding = 8.dp
private val PanelEndPadding = 12.dp
/**
 * These are ready-made height modifiers handed straight to Spacer. BottomSpacing replaces
 * SectionSpacing at the end of the header column whenever the bottom action bar is shown over it.
 */
private val SectionSpacing = Modifier.height(16.dp)
private val ContentPadding = 16.dp
private val BottomSpacing = Modifier.height(100.dp)
private val HeroPadding = 24.dp
private val ExpandedSpring = spring<Float>(stiffness = 200f)

/**
 * The recipient and subject that sendReportEmail puts into the mail intent.
 */
private const val ReportEmail = "reports@mail.example"
private const val ReportSubject = "Report message"

// ============================================================
// Composables — Effects
// ============================================================

@Composable
private fun systemBarsEffect(heroState: HeroState, sheetState: DetailsSheetState, isWide: Boolean) {
    // This is the status bar inset in pixels. The derived state below is rebuilt when the sheet
    // state or this inset changes, and it only notifies readers when isAbove actually flips.
    val statusBarTop = WindowInsets.statusBars.getTop(LocalDensity.current)
    val isSheetAboveStatusBar = remember(sheetState, statusBarTop) {
        derivedStateOf { sheetState.isAbove(statusBarTop) }
    }
    // Light status bar icons only while the hero is shown and settled behind the status bar
    statusBarIconsEffect(
        !isWide && heroState.hasHero.value && !heroState.isAnimating() && !isSheetAboveStatusBar.value,
    )
}

@Composable
private fun heroTransitionEffect(heroState: HeroState) {
    // The effect is keyed on the animating flag and the target visibility. onTransitionChanged
    // runs on first composition and again each time either value changes, and the previous run is
    // cancelled.
    val isAnimating = heroState.isAnimating()
    val isTargetVisible = heroState.isTargetVisible.value
    LaunchedEffect(heroState, isAnimating, isTargetVisible) {
        heroState.onTransitionChanged()
    }
}

// ============================================================
// Composables — Sheet
// ============================================================

@Composable
private fun BoxScope.heroCard(
    sheetState: DetailsSheetState, peekHeight: Dp, handleHeight: Dp, expandedSnackbarPadding: Dp,
    isFullscreen: Boolean, color: Color, snackbarHostState: SnackbarHostState?, content: @Composable () -> Unit,
) {
    // Box children draw in order: the sheet first, then the handle bar above it, then the snackbar
    // host on top of both. The host is left out when the caller passes null, which
    // mangaDetailsContent does while the report dialog is shown.
    val contentColor = MaterialTheme.colorScheme.onSecondary
    draggableSheet(sheetState, peekHeight, null, !isFullscreen, color, contentColor) { content() }
    handleBar(sheetState, handleHeight, color)
    if (snackbarHostState != null) {
        sheetSnackbarHost(snackbarHostState, sheetState, peekHeight, expandedSnackbarPadding)
    }
}

@Composable
private fun sidePanel(color: Color, modifier: Modifier, content: @Composable () -> Unit) {
    // The padding comes after the status and navigation bar padding, so the 8dp top and bottom
    // gaps and the 12dp end gap sit inside the bars. There is no start padding because the panel
    // sits right next to the details pane.
    Surface(
        modifier = modifier.statusBarsPadding().navigationBarsPadding()
            .padding(top = PanelVerticalPadding, end = PanelEndPadding, bottom = PanelVerticalPadding),
        shape = PanelShape, color = color, contentColor = MaterialTheme.colorScheme.onSecondary, content = content,
    )
}

// ============================================================
// Composables — Header
// ============================================================

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun refreshableHeader(
    header: MangaHeader, isRefreshing: Boolean, isLoading: Boolean, showBottomBar: Boolean,
    readingStatus: ReadingStatus, isFavorite: Boolean, isSubscribed: Boolean, heroState: HeroState,
    topPadding: Dp, onIntent: (MangaDetailsIntent) -> Unit, onShare: (ShareTarget) -> Unit, modifier: Modifier,
) {
    // The indicator spins for both the initial load and a user refresh. Pulling sends the Refresh
    // intent, and the indicator is pushed down by topPadding so it appears below that offset
    // instead of at the very top.
    val refreshState = rememberPullToRefreshState()
    Box(modifier = modifier.fillMaxSize()) {
        PullToRefreshBox(
            isRefreshing = isLoading || isRefreshing,
            onRefresh = { onIntent(MangaDetailsIntent.Refresh) },
            modifier = Modifier.fillMaxSize(),
            state = refreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = refreshState, isRefreshing = isLoading || isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = topPadding),
                )
            },
        ) {
            topBar(
                header, showBottomBar, readingStatus, isFavorite, isSubscribed, heroState, topPadding, onIntent, onShare,
            )
        }
        // This is composed after the refresh box, so it lies above the header content in the same
        // area. Its clicks are forwarded to HeroState.
        heroPlaceholder(
            modifier = Modifier.padding(top = topPadding), onClick = { heroState.onPlaceholderClick() })
        // The action bar overlays the bottom edge. topBar adds 100dp of trailing space in the same
        // case so the end of the header is not hidden under it.
        if (showBottomBar) {
            bottomActionBar(Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
private fun topBar(
    header: MangaHeader, showBottomBar: Boolean, readingStatus: ReadingStatus, isFavorite: Boolean,
    isSubscribed: Boolean, heroState: HeroState, topPadding: Dp, onIntent: (MangaDetailsIntent) -> Unit,
    onShare: (ShareTarget) -> Unit,
) {
    // Worked example: with the narrow layout's 160dp peek height as topPadding, the header starts
    // 176dp down.
    val headerTopPadding = ContentPadding + topPadding
    // recordLayer is applied before the padding, so the layer held by HeroState covers the whole
    // column, including its padded top.
    Column(
        modifier = Modifier.fillMaxSize().recordLayer(heroState.layer).padding(top = headerTopPadding),
    ) {
        // The three unlabeled lambdas map, in order, to cover, browser and share intents.
        // onHeroPlaced lets HeroState know where the header places its hero.
        mangaHeader(
            header, headerTopPadding, onShare,
            { onIntent(MangaDetailsIntent.ShowCover) },
            { onIntent(MangaDetailsIntent.OpenInBrowser) },
            { onIntent(MangaDetailsIntent.Share) },
            heroState::onHeroPlaced, null,
        )
        Spacer(SectionSpacing)
        actionButtons(isFavorite, isSubscribed, null)
        readButton(readingStatus, { onIntent(MangaDetailsIntent.ContinueReading) }, null)
        val details = header.details
        // Tapping a genre sends SearchByGenre with the tapped value. The header's expanded flag is
        // passed through unchanged.
        genreSection(details.summary, details.genres, { onIntent(MangaDetailsIntent.SearchByGenre(it)) }, null, header.isExpanded)
        Spacer(if (showBottomBar) BottomSpacing else SectionSpacing)
    }
}

// ============================================================
// Composables — Dialogs
// ============================================================

@Composable
private fun dialogs(
    headerState: MangaPreviewState, shareTarget: ShareTarget?, snackbarHostState: SnackbarHostState,
    onIntent: (MangaDetailsIntent) -> Unit,
) {
    // Each dialog follows its own state flag, so more than one can be composed in the same pass.
    if (headerState.showReportDialog) {
        reportDialog(snackbarHostState, onIntent, null)
    }
    val confirmation = headerState.confirmation
    if (confirmation != null) {
        confirmationDialog(
            confirmation, { onIntent(MangaDetailsIntent.ConfirmAction) },
            { onIntent(MangaDetailsIntent.DismissConfirmation) }, null,
        )
    }
    if (headerState.showCategoriesDialog) {
        categoriesDialog(
            headerState.categories,
            { onIntent(MangaDetailsIntent.ToggleCategory(it)) },
            { onIntent(MangaDetailsIntent.CreateCategory(it)) },
            { onIntent(MangaDetailsIntent.RenameCategory(it)) },
            { onIntent(MangaDetailsIntent.DismissCategories) },
            { onIntent(MangaDetailsIntent.DeleteCategory(it)) },
            headerState.categoryQuery,
        )
    }
    val details = headerState.details
    // The share sheet needs both the flag and loaded details. shareTarget comes from the last
    // onShare call and is null if none happened.
    if (headerState.showShareSheet && details != null) {
        shareSheet(details, headerState.shareOptions, shareTarget, { onIntent(MangaDetailsIntent.DismissShareSheet) })
    }
    if (headerState.showDeleteDialog) {
        deleteDialog(
            headerState.deleteDownloads,
            { onIntent(MangaDetailsIntent.SetDeleteDownloads(it)) },
            { onIntent(MangaDetailsIntent.ConfirmDelete) },
            { onIntent(MangaDetailsIntent.DismissDeleteDialog) },
        )
    }
}

// ============================================================
// Composables — Scaffold
// ============================================================

@Composable
private fun detailsScaffold(
    headerState: MangaPreviewState, heroState: HeroState, topPadding: Dp, onIntent: (MangaDetailsIntent) -> Unit,
    onBack: () -> Unit, onClose: () -> Unit, onShare: (ShareTarget) -> Unit, modifier: Modifier,
) {
    // The header body is composed only once headerState.header is non-null. Until then only the
    // top bar and the surface color show. The inner padding keeps the body clear of the top bar.
    Scaffold(
        modifier = modifier,
        topBar = { detailsTopBar(heroState, headerState, onBack, onClose, onIntent) },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { innerPadding ->
        headerState.header?.let { header ->
            refreshableHeader(
                header, headerState.isRefreshing, headerState.isLoading, headerState.showBottomBar,
                headerState.readingStatus, headerState.isFavorite, headerState.isSubscribed, heroState, topPadding,
                onIntent, onShare, Modifier.padding(innerPadding),
            )
        }
    }
}

@Composable
fun mangaDetailsScreen(
    mangaId: Long, viewModel: MangaDetailsViewModel, onBack: () -> Unit, chapterNavigator: ChapterNavigator,
    onClose: () -> Unit, searchNavigator: SearchNavigator, readerNavigator: ReaderNavigator,
    webNavigator: WebNavigator, downloadsNavigator: DownloadsNavigator, modifier: Modifier = Modifier,
) {
    val state = viewModel.state.collectAsState()
    // The intent handler is remembered per view model so its identity stays stable. This keeps the
    // remember(onIntent) in mangaDetailsContent from rebuilding onShare on every recomposition.
    val onIntent = remember(viewModel) { viewModel::handleIntent }
    val snackbarHostState = remember { SnackbarHostState() }
    val fullscreenState = remember { FullscreenState() }
    val scope = rememberCoroutineScope()
    val launcher = rememberExternalLauncher()
    val context = LocalContext.current
    val reportMail = remember(context) { ReportContext(context) }

    // Resume and pause each send a snapshot of the state as it is at that moment.
    onScreenResumed { onIntent(MangaDetailsIntent.Resumed(state.value)) }
    onScreenPaused { onIntent(MangaDetailsIntent.Paused(state.value)) }
    // Effects are handled here because navigation, the external launcher, the report mail and the
    // snackbar live at this level.
    collectEffects(viewModel.effects) { effect ->
        handleEffect(
            effect, chapterNavigator, webNavigator, searchNavigator, launcher, reportMail, scope, onBack,
            snackbarHostState,
        )
    }

    // The chapter list receives a progress lambda: a constant 1 in the wide layout and the sheet's
    // live expansion in the narrow one.
    mangaDetailsContent(
        headerState = state.value, onIntent = onIntent, onBack = onBack, onClose = onClose,
        fullscreenState = fullscreenState, modifier = modifier, snackbarHostState = snackbarHostState,
    ) { expandProgress ->
        chapterList(
            mangaId, fullscreenState, snackbarHostState, readerNavigator, downloadsNavigator, state.value,
            expandProgress,
        )
    }
}

// ============================================================
// Composables — Content
// ============================================================

@Composable
fun mangaDetailsContent(
    headerState: MangaPreviewState, onIntent: (MangaDetailsIntent) -> Unit, onBack: () -> Unit,
    onClose: () -> Unit, fullscreenState: FullscreenState, modifier: Modifier,
    snackbarHostState: SnackbarHostState, content: @Composable (expandProgress: () -> Float) -> Unit,
) {
// === State Derivation ===
    val isWide = currentWindowLayout().isExpanded()
    val density = LocalDensity.current
    // At density 2 this is 250px.
    val collapseThreshold = with(density) { 125.dp.toPx() }
    // Only currentValue is saved, and the threshold is supplied again on restore. Because the
    // threshold is an input, a density change resets the state to Collapsed instead of restoring
    // the old value.
    val sheetState = rememberSaveable(
        collapseThreshold,
        saver = Saver<DetailsSheetState, DetailsSheetValue>(
            save = { it.currentValue },
            restore = { DetailsSheetState(it, collapseThreshold) },
        ),
    ) { DetailsSheetState(DetailsSheetValue.Collapsed, collapseThreshold) }
    val bottomInset = WindowInsets.navigationBars.getBottom(density)
    val navigationBarHeight = remember(density, bottomInset) { with(density) { bottomInset.toDp() } }
    val snackbarBottomPadding = remember(navigationBarHeight) { navigationBarHeight + 8.dp }
    // Worked example: with a 48dp navigation bar, the snackbar padding is 56dp and the peek height
    // is 160dp.
    val sheetPeekHeight = remember(snackbarBottomPadding) { snackbarBottomPadding + 104.dp }
    // Handing over a bound method reference lets readers sample the progress when they need it,
    // instead of receiving a value that forces recomposition.
    val expandProgress = remember(sheetState) { sheetState::expandProgress }
    val header = headerState.header
    val showReportDialog = headerState.showReportDialog
    val layer = rememberGraphicsLayer()
    val heroState = remember(layer) { HeroState(layer) }
    // This is written on every composition, so hasHero always matches whether a header is loaded.
    heroState.hasHero.value = header != null
    val sheetColor = MaterialTheme.colorScheme.secondary
    val isFullscreen = fullscreenState.isActive.value
    val shareTarget = remember { mutableStateOf<ShareTarget?>(null) }
    // The target is stored before ShowShareSheet is sent, so dialogs can read it once the sheet
    // flag turns on.
    val onShare: (ShareTarget) -> Unit = remember(onIntent) {
        { target ->
            shareTarget.value = target
            onIntent(MangaDetailsIntent.ShowShareSheet)
        }
    }

// === Side Effects ===
    LaunchedEffect(isFullscreen, isWide) {
        // The sheet is re-synced on entry and whenever fullscreen or the wide layout toggles.
        sheetState.sync(isFullscreen, isWide)
    }
    // Back can only collapse the sheet in the narrow layout, because the wide layout has no sheet.
    sheetBackHandler(isFullscreen, !isWide, sheetState, fullscreenState::exit)
    heroTransitionEffect(heroState)
    systemBarsEffect(heroState, sheetState, isWide)

// === Animated State ===
    val showDeleteDialog = headerState.showDeleteDialog
    // The scrim lambda is created once, and this wrapper lets it see the latest dialog flag.
    val dimBackground = rememberUpdatedState(showDeleteDialog)
    val scrimAlpha = remember { Animatable(0f) }
    LaunchedEffect(showDeleteDialog) {
        scrimAlpha.animateTo(if (showDeleteDialog) 1f else 0f)
    }
    // The lambda returns 0 once the dialog is closed and the animation has stopped. During a
    // fade-out, isRunning keeps returning the animating value. Example: closing from alpha 1
    // yields values falling toward 0, then 0 once the animation stops.
    val scrimProgress: () -> Float = remember(scrimAlpha) {
        { if (dimBackground.value || scrimAlpha.isRunning) scrimAlpha.value else 0f }
    }
    val scrimColor = MaterialTheme.colorScheme.scrim
    val rootModifier = modifier.fillMaxSize()

    // Blur is applied only where isBlurSupported is true. Both the layer block and the draw block
    // call scrimProgress during drawing, so the animation updates the blur and scrim without
    // recomposing. The scrim rect is painted over all the Box content.
    Box(
        modifier = (if (isBlurSupported) rootModifier.graphicsLayer { renderEffect = blurEffect(scrimProgress()) } else rootModifier)
            .drawWithContent {
                drawContent()
                drawRect(scrimColor, alpha = scrimProgress())
            },
    ) {
        if (isWide) {
            Row(
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface, RectangleShape)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
            ) {
                // The details pane takes 52% of the width and the side panel takes the remaining
                // 48%.
                val detailsWeight = 0.52f
                detailsScaffold(
                    headerState, heroState, navigationBarHeight, onIntent, onBack, onClose, onShare,
                    Modifier.weight(detailsWeight).fillMaxHeight(),
                )
                // The list is always fully shown in the side panel, so its progress is fixed at 1.
                sidePanel(sheetColor, Modifier.weight(1f - detailsWeight).fillMaxHeight()) { content { 1f } }
            }
            // This host is hidden while the report dialog is shown, because reportDialog receives
            // the same host state.
            if (!showReportDialog) {
                SnackbarHost(
                    snackbarHostState,
                    Modifier.align(Alignment.BottomCenter).padding(bottom = navigationBarHeight),
                )
            }
        } else {
            // In the narrow layout the scaffold gets the sheet peek height as its topPadding.
            detailsScaffold(
                headerState, heroState, sheetPeekHeight, onIntent, onBack, onClose, onShare, Modifier.fillMaxSize(),
            )
            // The handle bar takes the snackbar padding as its height. The expanded sheet's
            // snackbar padding is the plain navigation bar height.
            heroCard(
                sheetState, sheetPeekHeight, snackbarBottomPadding, navigationBarHeight, isFullscreen, sheetColor,
                if (!showReportDialog) snackbarHostState else null,
            ) { content(expandProgress) }
        }
    }
    dialogs(headerState, shareTarget.value, snackbarHostState, onIntent)
}

@Composable
private fun sheetBackHandler(
    isFullscreen: Boolean, canCollapse: Boolean, sheetState: DetailsSheetState, onExitFullscreen: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // An already collapsed sheet leaves back disabled, so the press falls through to outer
    // handlers.
    val canCollapseSheet = canCollapse && sheetState.currentValue != DetailsSheetValue.Collapsed
    BackHandler(enabled = isFullscreen || canCollapseSheet) {
        // Leaving fullscreen takes priority over collapsing the sheet.
        if (isFullscreen) onExitFullscreen() else scope.launch { sheetState.collapse() }
    }
}

// ============================================================
// Composables — Sheet Parts
// ============================================================

@Composable
private fun BoxScope.handleBar(sheetState: DetailsSheetState, height: Dp, color: Color) {
    val heightPx = with(LocalDensity.current) { height.toPx() }
    Spacer(
        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(height).drawBehind {
            // The progress is read inside drawBehind, so only a redraw is needed. Example: a 56dp
            // bar at density 2 is 112px; at progress 0.25 a 84px strip is drawn upward from the
            // bottom edge.
            val visibleHeight = heightPx * (1f - sheetState.expandProgress())
            drawRect(color = color, topLeft = Offset(0f, size.height - visibleHeight), size = Size(size.width, visibleHeight))
        },
    )
}

@Composable
private fun BoxScope.sheetSnackbarHost(
    snackbarHostState: SnackbarHostState, sheetState: DetailsSheetState, collapsedPadding: Dp, expandedPadding: Dp,
) {
    // Using targetValue switches the padding toward where the sheet is heading, without waiting
    // for it to settle.
    val isCollapsed = sheetState.draggableState.targetValue == DetailsSheetValue.Collapsed
    SnackbarHost(
        snackbarHostState,
        Modifier.align(Alignment.BottomCenter).padding(bottom = if (isCollapsed) collapsedPadding else expandedPadding),
    )
}

// ============================================================
// Functions — ReportContext
// ============================================================

suspend fun ReportContext.sendReportEmail(msg: ReportInfo): Boolean {
    // The report fields are inserted as they are, one per line, followed by localized text.
    val message = buildString {
        append("Information about the report:\n")
        append("Name: ${msg.mangaName}\n")
        append("URL: ${msg.url}\n")
        append("Source: ${msg.source}\n")
        append("Is nsfw: ${msg.isNsfw}\n")
        append(getString(PlatformStrings.contentDialog))
    }
    val chooserTitle = getString(PlatformStrings.send_report)

    // ACTION_SENDTO with a mailto: URI limits handlers to mail apps. EXTRA_EMAIL takes an array of
    // recipients.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(ReportEmail))
        putExtra(Intent.EXTRA_SUBJECT, ReportSubject)
        putExtra(Intent.EXTRA_TEXT, message)
    }
    // The function returns true once the chooser is started and false on
    // ActivityNotFoundException. Any other exception propagates to the caller.
    try {
        context.startActivity(Intent.createChooser(intent, chooserTitle))
        return true
    } catch (_: ActivityNotFoundException) {
        return false
    }
}
