package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.prinonor.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/*
 * The EXPLORE destination of the main screen. The program's own composable of this screen is not in
 * the files (Reflection.kt holds two of its parts, SearchBarWithActions and SearchResultsPanel, which
 * do not build): this one shows SearchViewModel2's state and sends it the user's actions.
 */

/** The explore screen with the view models Koin gives the activity (MainViewModel is MainActivity's own). */
@Composable
fun ExploreRoute() {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { activity.getViewModel<SearchViewModel2>() }
    val mainViewModel = remember(activity) { activity.getViewModel<MainViewModel>() }
    ExploreScreen(viewModel, mainViewModel)
}

/**
 * The source (picker), the search field with its history, the genre chips, and the catalogue page by
 * page. MainActivity's sourceId + genre extras (MainViewModel's OpenGenreEvent) open the source on that
 * genre; a title opens as MainViewModel's OpenMangaEvent, a long press shows its preview.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExploreScreen(viewModel: SearchViewModel2, mainViewModel: MainViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val items by viewModel.scheduler.items.collectAsState()
    val screen by mainViewModel.state.collectAsState()
    val item = (screen as ScreenState).item
    LaunchedEffect(item) {
        if (item is OpenGenreEvent) {
            viewModel.onAction(HandleLaunchArgs(TagArgs(item.genre.sourceId, item.genre.genre)))
            mainViewModel.handleEvent(ClearItemEvent.INSTANCE)
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.collect { effect ->
            if (effect is NavigateToManga) mainViewModel.postEvent(OpenMangaEvent(effect.mangaId))
            // Handled: the replay is for a late collector, not for this screen coming back after the details close.
            viewModel.effects.resetReplayCache()
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row {
            Box {
                TextButton(onClick = { viewModel.onAction(ShowSourcePicker) }) { Text(state.source.title) }
                DropdownMenu(expanded = state.showSourcePicker, onDismissRequest = { viewModel.onAction(DismissSourcePicker) }) {
                    for (source in state.sources) {
                        DropdownMenuItem(text = { Text(source.title) }, onClick = { viewModel.onAction(SelectSource(source)) })
                    }
                }
            }
            TextButton(onClick = { viewModel.onAction(ShowFilterSheet) }, enabled = state.filters != null) { Text(stringResource(R.string.search_filters)) }
        }
        val filters = state.filters
        if (state.showFilterSheet && filters != null) {
            FilterSheet(
                filters,
                state.appliedFilters,
                ObjectFunction { viewModel.onAction(ApplyFilters(it as FilterParams)) },
                Supplier { viewModel.onAction(ResetFilters) },
                Supplier { viewModel.onAction(DismissFilterSheet) },
            )
            return@Column
        }
        // The field's focus as last sent: onFocusChanged also reports the unfocused field each time the screen is composed
        // again (back from a title), which is no loss of focus and must not save the query to the history once more.
        var focused by remember { mutableStateOf(false) }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            OutlinedTextField(
                value = state.queryInput,
                onValueChange = { viewModel.onAction(QueryChanged(it)) },
                modifier = Modifier.weight(1f).onFocusChanged { if (it.isFocused != focused) { focused = it.isFocused; viewModel.onAction(SearchFocusChanged(it.isFocused)) } },
                placeholder = { Text(stringResource(R.string.layout_search)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.onAction(SubmitQuery) }),
            )
            if (state.query.isNotEmpty()) {
                TextButton(onClick = { viewModel.onAction(ClearQuery) }) { Text(stringResource(R.string.screen_explore_clear)) }
            }
        }
        if (state.showSearchHistory) {
            for (query in state.searchHistory) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    TextButton(onClick = { viewModel.onAction(HistoryItemClicked(query)) }, modifier = Modifier.weight(1f)) { Text(query) }
                    TextButton(onClick = { viewModel.onAction(DeleteHistoryItem(query)) }) { Text(stringResource(R.string.delete)) }
                }
            }
        }
        LazyRow(modifier = Modifier.padding(horizontal = 8.dp)) {
            items(state.visibleFilters) { option ->
                FilterChip(
                    selected = option.state == true,
                    onClick = { viewModel.onAction(ToggleGenre(option.id)) },
                    label = { Text(if (option.state == false) "− " + option.name else option.name) },
                    modifier = Modifier.padding(end = 4.dp),
                )
            }
        }
        val error = state.error
        if (error != null && items.isEmpty()) {
            Text(error.message ?: error.toString(), modifier = Modifier.padding(8.dp))
            TextButton(onClick = { viewModel.onAction(SearchRetry) }) { Text(stringResource(R.string.reader_retry)) }
        }
        val listState = rememberLazyListState()
        // The next page is asked for when the last title comes into view: the last of the titles now shown, so a page
        // just added is laid out before its end is looked for.
        val atEnd by remember { derivedStateOf { items.isNotEmpty() && listState.layoutInfo.visibleItemsInfo.any { it.index == items.size - 1 } } }
        LaunchedEffect(atEnd) {
            if (atEnd) viewModel.onAction(LoadNextPage)
        }
        LazyColumn(state = listState, modifier = Modifier.weight(1f).fillMaxWidth()) {
            items(items) { manga ->
                Text(
                    manga.name,
                    modifier = Modifier.fillMaxWidth()
                        .combinedClickable(onClick = { viewModel.onAction(OpenManga(manga)) }, onLongClick = { viewModel.onAction(ShowPreview(manga)) })
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
            if (state.isLoading || state.isLoadingNextPage) {
                item { Text(stringResource(R.string.reader_loading), modifier = Modifier.padding(16.dp)) }
            }
        }
    }
    val preview = state.preview
    if (preview != null) {
        AlertDialog(
            onDismissRequest = { viewModel.onAction(DismissPreview) },
            // The preview closes as the title opens: left in the state, it showed again when the details closed.
            confirmButton = { TextButton(onClick = { viewModel.onAction(DismissPreview); viewModel.onAction(OpenManga(preview.manga)) }) { Text(stringResource(R.string.screen_explore_open)) } },
            dismissButton = { TextButton(onClick = { viewModel.onAction(DismissPreview) }) { Text(stringResource(R.string.chapter_close)) } },
            title = { Text(preview.title.ifEmpty { preview.manga.name }) },
            text = {
                if (preview.isLoading) Text(stringResource(R.string.reader_loading))
                else if (preview.isEmpty) Text(stringResource(R.string.screen_explore_no_details))
                else Text(listOf(preview.description.text, preview.genres.joinToString(", ")).filter { it.isNotEmpty() }.joinToString("\n\n"))
            },
        )
    }
}

/**
 * The filter sheet (stands for FilterPanel.FilterSelector, which builds but whose titles, chip states and year labels are
 * compose-resources strings whose files are not in the repo, so it cannot compose here). As FilterSelector does, it keeps
 * one FilterViewModel2 per shown filters (the applied ones, else the source's), reads the sections through FilterPanel's
 * LazyValueSupplier kinds and changes them through FilterPanel's own function references (ActionDispatcher kinds 20-25);
 * the year range shows only where the source's filters enable it. The reset/apply row is FilterPanel.FilterRow, apply
 * being its FilterContentCallback (the options and years as FilterParams to onChange).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterSheet(params: FilterParams, applied: FilterParams?, onChange: ObjectFunction, onReset: Supplier, onDismiss: Supplier) {
    val shown = applied ?: params
    val viewModel = remember(shown) { FilterViewModel2(shown) }
    val owner = FilterViewModel2::class.java
    // The program's sheet is modal (FilterSelector's): the system Back dismisses it, as its onDismiss.
    BackHandler { onDismiss.invoke() }
    val sections = remember(viewModel) {
        listOf(
            Triple(R.string.search_filter_type, LazyValueSupplier(viewModel, 0), ActionDispatcher(1, viewModel, owner, "toggleType", "toggleType(Ljava/lang/String;)V", 0, 22)),
            Triple(R.string.search_filter_genres, LazyValueSupplier(viewModel, 1), ActionDispatcher(1, viewModel, owner, "toggleGenre", "toggleGenre(Ljava/lang/String;)V", 0, 23)),
            Triple(R.string.search_filter_tags, LazyValueSupplier(viewModel, 2), ActionDispatcher(1, viewModel, owner, "toggleTag", "toggleTag(Ljava/lang/String;)V", 0, 24)),
            Triple(R.string.search_filter_status, LazyValueSupplier(viewModel, 3), ActionDispatcher(1, viewModel, owner, "toggleStatus", "toggleStatus(Ljava/lang/String;)V", 0, 25)),
        )
    }
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.chapter_close)) }
        for ((title, items, toggle) in sections) {
            @Suppress("UNCHECKED_CAST")
            val options = items.invoke() as List<FilterOption>
            if (options.isEmpty()) continue
            FilterPanel.SectionTitle(stringResource(title), currentComposer, 0)
            FlowRow {
                for (option in options) {
                    FilterChip(
                        selected = option.state == true,
                        onClick = { toggle.invoke(option.id) },
                        label = { Text(if (option.state == false) "− " + option.name else option.name) },
                        modifier = Modifier.padding(end = 4.dp),
                    )
                }
            }
        }
        if (shown.isYearEnabled) {
            val yearFrom = remember(viewModel) { ActionDispatcher(1, viewModel, owner, "updateYearFrom", "updateYearFrom(Ljava/lang/String;)V", 0, 20) }
            val yearTo = remember(viewModel) { ActionDispatcher(1, viewModel, owner, "updateYearTo", "updateYearTo(Ljava/lang/String;)V", 0, 21) }
            Row {
                OutlinedTextField(LazyValueSupplier(viewModel, 4).invoke() as String, { yearFrom.invoke(it) }, Modifier.weight(1f),
                    label = { Text(stringResource(R.string.screen_filter_year_from)) }, keyboardOptions = FilterPanel.PanelInsets, singleLine = true)
                OutlinedTextField(LazyValueSupplier(viewModel, 5).invoke() as String, { yearTo.invoke(it) }, Modifier.weight(1f),
                    label = { Text(stringResource(R.string.screen_filter_year_to)) }, keyboardOptions = FilterPanel.PanelInsets, singleLine = true)
            }
        }
        FilterPanel.FilterRow(0, onReset, FilterContentCallback(onChange, viewModel, shown.isYearEnabled), currentComposer, Modifier.padding(top = 12.dp))
    }
}
