package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import coil3.compose.AsyncImage
import com.prinonor.R
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import unnamed.reader.ChapterUiText
import unnamed.reader.CloseReaderEffect
import unnamed.reader.CloseRequested
import unnamed.reader.DismissSheet
import unnamed.reader.ErrorPage
import unnamed.reader.ErrorUiText
import unnamed.reader.InterstitialShown
import unnamed.reader.LoadErrorHandler
import unnamed.reader.LoadingUiText
import unnamed.reader.NoNextChapterUiText
import unnamed.reader.NoPreviousChapterUiText
import unnamed.reader.OpenChapter
import unnamed.reader.OpenSettingsSheet
import unnamed.reader.PageChanged
import unnamed.reader.ReachedEdge
import unnamed.reader.ReaderPage
import unnamed.reader.ReaderSettingsChanged
import unnamed.reader.ReloadReaderSettings
import unnamed.reader.ScrollDirection
import unnamed.reader.ScrollRequestHandled
import unnamed.reader.SettingsSheet
import unnamed.reader.ShowExitInterstitialEffect
import unnamed.reader.ShowInterstitialEffect
import unnamed.reader.TinderPage
import unnamed.reader.TurnPageEffect
import unnamed.reader.UiText
import unnamed.reader.UrlPage
import unnamed.reader.chapterIndex
import unnamed.reader.errorChapterIndex
import unnamed.reader.isRightToLeft
import unnamed.reader.isWebtoon
import unnamed.reader.itemKey
import unnamed.reader.loadError
import unnamed.reader.notice
import unnamed.reader.pageIndicator
import unnamed.reader.readerSettings
import unnamed.reader.scrollRequest

/*
 * The program's reader as the main screen shows it (ReaderRoute). It stands for ReaderComposables.java's ReaderScreen
 * and the reader pages of JsonUtils.java, which do not build (compiled Compose written against another version of the
 * view model and its state, over obfuscated Compose internals, with its lambdas' bodies in no file): only the views the
 * job needs, over the program's ReaderViewModel as Koin gives it — the chapter's pages one by one (coil3 loads each
 * image), the adjacent chapters' transition pages, the view model's notices, the chapter's error with a retry and the
 * interstitials the view model asks for; in webtoon mode the same pages as one vertical strip, and a plain settings sheet
 * with that mode. The chapter sheet and the gesture hints are not shown (their composables are among those that do not build).
 */

/**
 * The reader of [route]'s chapter: the view model opens it at its page last read (its first while unread) once the manga is loaded, and inserts the
 * adjacent chapter when its transition page is reached. Back goes through the view model (its exit interstitial), which
 * closes the reader: [onClose].
 */
@Composable
fun ReaderScreen(route: ReaderRoute, onClose: () -> Unit) {
    val activity = LocalContext.current as ComponentActivity
    val holder = remember(activity) { ViewModelProvider(activity)[ReaderViewModels::class.java] }
    val viewModel = remember(holder, route) { holder.readerViewModel(activity, route) }
    val state by viewModel.uiState.collectAsState()
    val pages = state.pages
    val pagerState = rememberPagerState { pages.size }
    // Webtoon mode (the manga's reader settings): the pages as one vertical strip.
    val webtoon = state.readerSettings?.isWebtoon == true
    val listState = rememberLazyListState()
    // A drag on at the strip's end, which moves nothing, lets go of the page kept there.
    var pushed by remember { mutableStateOf(false) }
    val push = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (available.y < 0) pushed = true
                return Offset.Zero
            }
        }
    }
    val strip by rememberUpdatedState(webtoon)
    val close by rememberUpdatedState {
        // The reader's view models end with it (ReaderViewModel.onCleared).
        holder.close()
        onClose()
    }
    BackHandler { viewModel.onEvent(CloseRequested) }
    BackHandler(enabled = state.sheet != null) { viewModel.onEvent(DismissSheet) }
    // The manga's reader settings (the mode, right to left) are read once the reader shows.
    LaunchedEffect(viewModel) { viewModel.onEvent(ReloadReaderSettings) }
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is CloseReaderEffect -> close()
                is TurnPageEffect -> {
                    val step = if (effect.direction == ScrollDirection.FORWARD) 1 else -1
                    if (strip) listState.animateScrollToItem((listState.firstVisibleItemIndex + step).coerceAtLeast(0))
                    else pagerState.animateScrollToPage(pagerState.currentPage + step)
                }
                is ShowInterstitialEffect -> {
                    effect.interstitial.show(activity)
                    viewModel.onEvent(InterstitialShown)
                }
                // The exit interstitial closes the reader once it is gone (or could not show).
                is ShowExitInterstitialEffect -> {
                    effect.interstitial.setAdEventListener(object : InterstitialAdEventListener {
                        override fun onAdShown() = Unit
                        override fun onAdFailedToShow(adError: AdError) = close()
                        override fun onAdDismissed() = close()
                        override fun onAdClicked() = Unit
                        override fun onAdImpression(impressionData: ImpressionData?) = Unit
                    })
                    effect.interstitial.show(activity)
                }
                else -> Unit
            }
        }
    }
    // The page shown goes to the view model with the way it was reached (none for the first one and after a
    // restore); the last and the first page also report the edge.
    val shownPages by rememberUpdatedState(pages)
    LaunchedEffect(viewModel, pagerState) {
        var previous: ReaderPage? = null
        // The strip's place (its first item shown, how far it is scrolled and whether it was dragged on at its end) and
        // its page, as last seen.
        var place: Triple<Int, Int, Boolean>? = null
        var shown = -1
        var stripShown: Boolean? = null
        snapshotFlow {
            // The strip's page is its first one shown, or its last one shown once the strip's end is reached.
            val index = when {
                !strip -> pagerState.settledPage
                listState.canScrollForward -> listState.firstVisibleItemIndex
                else -> listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: listState.firstVisibleItemIndex
            }
            Triple(index, shownPages, if (strip) Triple(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, pushed) else null)
        }
            .distinctUntilChanged()
            .collect { (found, list, scrolled) ->
                // The page last reported, where it stands in the list now (-1 when it is gone).
                val last = previous?.let { itemKey(it) }
                val before = list.indexOfFirst { itemKey(it) == last }
                // The mode changed: the view now shown is put at the page the other one showed, which stays the page read
                // until the strip is scrolled or dragged on (put at a chapter's last page, it rests at its end).
                if (stripShown != null && stripShown != (scrolled != null) && before >= 0) {
                    stripShown = scrolled != null
                    if (scrolled != null) listState.scrollToItem(before) else pagerState.scrollToPage(before)
                    pushed = false
                    place = if (scrolled != null) Triple(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, false) else null
                    shown = before
                    return@collect
                }
                stripShown = scrolled != null
                // The strip's page goes back only when the strip is scrolled back: grown past its end (the next chapter
                // put in its transition's place, a page's image) or scrolled forward, it keeps the page it had.
                val kept = scrolled != null && place != null && (found < shown && compareValuesBy(scrolled, place!!, { it.first }, { it.second }) >= 0 || scrolled == place)
                val index = if (kept) shown else found
                place = scrolled
                shown = index
                val page = list.getOrNull(index) ?: return@collect
                val key = itemKey(page)
                if (key == last) return@collect
                // The adjacent chapter's page, put in the place of its transition as that was shown, is reached that way; a
                // previous chapter's is its last page, where the view model's scroll request puts it (its first is shown until then).
                val entered = before < 0 && (previous as? UrlPage)?.let { it.chapter.index == (page as? TinderPage)?.info?.chapterIndex } == true
                if (entered && !(previous as UrlPage).forward && (page as TinderPage).index != page.pages.lastIndex) return@collect
                val direction = when {
                    entered -> if ((previous as UrlPage).forward) ScrollDirection.FORWARD else ScrollDirection.BACKWARD
                    before < 0 -> null
                    index > before -> ScrollDirection.FORWARD
                    else -> ScrollDirection.BACKWARD
                }
                previous = page
                viewModel.onEvent(PageChanged(key, direction))
                if (direction == ScrollDirection.FORWARD && index == list.lastIndex) viewModel.onEvent(ReachedEdge(ScrollDirection.FORWARD))
                if (direction == ScrollDirection.BACKWARD && index == 0) viewModel.onEvent(ReachedEdge(ScrollDirection.BACKWARD))
            }
    }
    val request = state.scrollRequest
    // Asked of the layout that first shows the new pages (an adjacent chapter put in), not run as a scroll after it: a
    // finger's drag or fling would cancel that.
    DisposableEffect(request) {
        if (request != null) {
            val index = pages.indexOfFirst { itemKey(it) == request.key }
            if (index >= 0) if (webtoon) listState.requestScrollToItem(index) else pagerState.requestScrollToPage(index)
            viewModel.onEvent(ScrollRequestHandled(request.id))
        }
        onDispose { }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        val error = state.loadError
        when {
            pages.isNotEmpty() && webtoon -> LazyColumn(modifier = Modifier.fillMaxSize().testTag("reader_strip").nestedScroll(push), state = listState) {
                items(pages.size, key = { itemKey(pages[it]) }) { index ->
                    readerPage(pages[index], { viewModel.onEvent(OpenChapter(it)) }, Modifier.fillParentMaxWidth().heightIn(min = 240.dp), ContentScale.FillWidth)
                }
            }
            // Right to left as the manga's reader settings say (JsonUtils' ReaderPager takes the same flag).
            pages.isNotEmpty() -> HorizontalPager(
                pagerState, modifier = Modifier.fillMaxSize(), reverseLayout = state.readerSettings?.isRightToLeft == true,
                key = { itemKey(pages[it]) },
            ) { index ->
                readerPage(pages[index], { viewModel.onEvent(OpenChapter(it)) })
            }
            state.isLoading -> Text(text = noticeText(LoadingUiText), modifier = Modifier.align(Alignment.Center))
            // The chapter could not be loaded: the error with a retry of the chapter (ReaderComposables' ErrorSection).
            error != null -> Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(if (error is unnamed.reader.NoInternetError) R.string.reader_offline else R.string.reader_error))
                TextButton(onClick = { viewModel.onEvent(OpenChapter(state.errorChapterIndex ?: state.chapterIndex ?: 0)) }) {
                    Text(text = stringResource(R.string.reader_retry))
                }
            }
        }
        Column(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            state.notice?.let { Text(text = noticeText(it)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                state.pageIndicator?.let {
                    Text(text = stringResource(R.string.tray_info_pattern, it.chapterCount - it.chapterIndex, it.chapterCount, it.page + 1, it.pageCount))
                }
                TextButton(onClick = { viewModel.onEvent(OpenSettingsSheet) }) { Text(text = stringResource(R.string.reader_settings)) }
            }
        }
        val settings = state.readerSettings
        if (state.sheet == SettingsSheet && settings != null) {
            // The settings sheet: the mode (paged / webtoon), stored for the manga by the view model.
            Surface(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(), tonalElevation = 4.dp) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = stringResource(if (settings.isWebtoon) R.string.reader_or_web_desc else R.string.reader_or_manga_desc))
                    listOf(false to R.string.reader_mode_paged, true to R.string.reader_mode_webtoon).forEach { (mode, label) ->
                        Row(
                            modifier = Modifier.selectable(selected = settings.isWebtoon == mode, role = Role.RadioButton, onClick = {
                                if (settings.isWebtoon != mode) viewModel.onEvent(ReaderSettingsChanged(settings.copy(webtoon = mode)))
                            }),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = settings.isWebtoon == mode, onClick = null)
                            Text(text = stringResource(label))
                        }
                    }
                    TextButton(onClick = { viewModel.onEvent(DismissSheet) }) { Text(text = stringResource(R.string.chapter_close)) }
                }
            }
        }
    }
}

/**
 * One item of the page list (a pager's page, or one of the webtoon strip's as [modifier] sizes it): a page's image (its
 * error with a retry), a transition to the adjacent chapter, or a chapter that failed. A strip has no height to fill:
 * its image takes the width, its height following the image ([scale] FillWidth).
 */
@Composable
private fun readerPage(page: ReaderPage, openChapter: (Int) -> Unit, modifier: Modifier = Modifier.fillMaxSize(), scale: ContentScale = ContentScale.Fit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        when (page) {
            is TinderPage -> {
                var failed by remember(page) { mutableStateOf(false) }
                var attempt by remember(page) { mutableIntStateOf(0) }
                if (failed) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = stringResource(R.string.reader_page_error))
                        TextButton(onClick = { failed = false; attempt++ }) { Text(text = stringResource(R.string.reader_retry)) }
                    }
                } else {
                    androidx.compose.runtime.key(attempt) {
                        AsyncImage(
                            model = page.image.url, contentDescription = (page.index + 1).toString(), modifier = Modifier.fillMaxSize(), contentScale = scale,
                            // A page lost to the connection tells the view model (its no-internet notice).
                            onError = {
                                failed = true
                                GlobalContext.get().get<LoadErrorHandler>().onPageError(it.result.throwable)
                            },
                        )
                    }
                }
            }
            is UrlPage -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(if (page.forward) R.string.chapter_next else R.string.chapter_prev))
                if (page.chapter.title.isNotBlank()) Text(text = page.chapter.title)
            }
            is ErrorPage -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = page.message ?: stringResource(R.string.reader_error))
                TextButton(onClick = { openChapter(page.chapter.index) }) { Text(text = stringResource(R.string.reader_retry)) }
            }
        }
    }
}

/** The view model's notices as text (the files hold no strings for them). */
@Composable
private fun noticeText(text: UiText): String = when (text) {
    LoadingUiText -> stringResource(R.string.reader_loading)
    is ErrorUiText -> stringResource(if (text.isOnline) R.string.reader_offline else R.string.reader_error)
    is ChapterUiText -> text.title
    NoNextChapterUiText -> stringResource(R.string.reader_no_next_chapter)
    NoPreviousChapterUiText -> stringResource(R.string.reader_no_previous_chapter)
}

/**
 * The reader's view models, kept in the activity's store over configuration changes and cleared when the reader
 * closes (one per opened chapter: ReaderViewModel opens its handle's "chapterUrl").
 */
class ReaderViewModels : ViewModel() {
    val viewModels = ViewModelStore()

    fun readerViewModel(activity: ComponentActivity, route: ReaderRoute): ReaderViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val handle = extras.createSavedStateHandle()
                // A chapter opens at the page the view model finds for it (its saved last page). The activity keeps each
                // key's saved state past a close: a reader opened again starts from the route, not where the last one was.
                if (closed || !handle.contains("chapterUrl")) {
                    handle["chapterUrl"] = route.chapterUrl
                    handle.remove<Int>("page")
                }
                // The view model reads no manga key (its second parameter): none is given.
                return GlobalContext.get().get<ReaderViewModel> { parametersOf(route.mangaId, "", handle) } as T
            }
        }
        return ViewModelProvider.create(viewModels, factory, activity.defaultViewModelCreationExtras)["reader-${route.mangaId}-${route.chapterUrl}", ReaderViewModel::class.java]
    }

    private var closed = false

    fun close() {
        viewModels.clear()
        closed = true
    }

    override fun onCleared() = viewModels.clear()
}
