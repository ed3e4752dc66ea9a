package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.prinonor.R
import com.prinonor.core.model.FavSortOrder
import com.prinonor.core.model.FavSortType
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState
import org.koin.androidx.viewmodel.ext.android.getViewModel

/*
 * The FAVORITES destination of the main screen (FavoritesRoute). The program's own composable of this
 * screen is ViewUtils.kt's FavoriteScreen/FavoriteContent, which does not build (ViewUtils.kt merges it
 * with ~40 unrelated library functions) and whose content lambdas (the list and its bars, the snackbar
 * host, the collection sheet) are in no file: this one shows the favourites view model's state and sends
 * the screen's intents to the view model's handleIntent (ActionDispatcher kind 17), as FavoriteScreen does.
 */

/** The favourites screen with the view models Koin gives the activity (MainViewModel is MainActivity's own). */
@Composable
fun FavoritesRoute() {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { activity.getViewModel<SearchViewModel>() }
    val mainViewModel = remember(activity) { activity.getViewModel<MainViewModel>() }
    FavoritesScreen(viewModel, mainViewModel)
}

/**
 * The collections ("All" and the saved ones), the sort (type and order) and "Update now", the favourites of
 * the chosen collection; a long press starts the selection, whose bar deletes the selected ones. A title
 * opens as MainViewModel's OpenMangaEvent.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoritesScreen(viewModel: SearchViewModel, mainViewModel: MainViewModel) {
    val onIntent = remember(viewModel) {
        ActionDispatcher(1, viewModel, SearchViewModel::class.java, "handleIntent",
            "handleIntent(Lcom/prinonor/ui/menuFragments/favorite/viewModel/model/FavoriteIntent;)V", 0, 17)
    }
    val state = viewModel.uiState.collectAsState().value as SearchUiState
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { effect ->
            if (effect is FavoritesItemEffect) mainViewModel.postEvent(OpenMangaEvent((effect.item as ResultItem).key as Long))
            // Handled: not replayed when the screen comes back after the details close.
            viewModel.events.resetReplayCache()
        }
    }
    // The collections show their English name only for an English locale, as the XML version's filter does.
    val english = LocalConfiguration.current.locales[0]?.language == "en"
    val selecting = state.mode == FavoriteState.SELECTION
    Column(modifier = Modifier.fillMaxSize()) {
        if (selecting) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { onIntent.invoke(FavoritesExitSelection.INSTANCE) }) { Text(stringResource(R.string.view_cancel)) }
                Text(state.selection.size.toString(), modifier = Modifier.weight(1f))
                TextButton(onClick = { onIntent.invoke(FavoritesDelete.INSTANCE) }) { Text(stringResource(R.string.delete)) }
            }
        } else {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                for (type in FavSortType.entries) {
                    FilterChip(
                        selected = state.kind == type,
                        onClick = { onIntent.invoke(FavoritesSortTypeChange(type)) },
                        label = { Text(stringResource(sortLabel(type))) },
                        modifier = Modifier.padding(start = 4.dp),
                    )
                }
                TextButton(onClick = { onIntent.invoke(FavoritesSortOrderToggle.INSTANCE) }) {
                    Text(stringResource(if (state.order == FavSortOrder.ASC) R.string.screen_sort_ascending else R.string.screen_sort_descending))
                }
            }
            TextButton(onClick = { onIntent.invoke(FavoritesUpdateNow.INSTANCE) }) { Text(stringResource(R.string.screen_update_now)) }
        }
        LazyRow(modifier = Modifier.padding(horizontal = 8.dp)) {
            item {
                FilterChip(selected = state.title == "all", onClick = { onIntent.invoke(FavoritesCategoryChange("all")) }, label = { Text(stringResource(R.string.collection_all)) })
            }
            items(state.results.orEmpty().map { it as CollectionEntity }) { collection ->
                FilterChip(
                    selected = state.title == collection.id,
                    onClick = { onIntent.invoke(FavoritesCategoryChange(collection.id)) },
                    label = { Text(if (english) collection.engName else collection.rusName) },
                    modifier = Modifier.padding(start = 4.dp),
                )
            }
        }
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            items(state.items.map { it as ResultItem }, key = { it.key!! }) { item ->
                val id = item.key as Long
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .combinedClickable(
                            // While selecting, a tap adds or drops the title; otherwise it opens it.
                            onClick = { onIntent.invoke(if (selecting) FavoritesToggleSelection(id) else FavoritesItemEvent(item)) },
                            onLongClick = { onIntent.invoke(FavoritesToggleSelection(id)) },
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (selecting) Checkbox(checked = state.selection.contains(id), onCheckedChange = null)
                    Text(item.manga.name, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}

/** The sort types' labels (the program's sort_* strings are compose resources, not in the files). */
private fun sortLabel(type: FavSortType): Int = when (type) {
    FavSortType.ADDED -> R.string.screen_sort_added
    FavSortType.NAME -> R.string.screen_sort_name
    FavSortType.CHAPTERS -> R.string.screen_sort_chapters
}
