package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import com.prinonor.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale
import kotlin.uuid.ExperimentalUuidApi

/*
 * The DOWNLOADS destination of the main screen. The program's own composables of it (ComposeUtils.java DownloadRoute,
 * DownloadScreen, FileItem) are in a merged file that does not build, and the body of its two tabs (DownloadScreen's
 * content lambda) is in no file: this screen stands for them, over the same view model. Its tab titles are the
 * compose resources j08.v / j08.u, which are not in the files: the Gen-2 downloads screen's "Chapters" / "Manga" stand
 * for them (upper-cased with Locale.ROOT as DownloadScreen does).
 */

/** DownloadRoute: the view model Koin gives the activity; opening a manga goes to the main screen's details. */
@Composable
fun DownloadRoute(modifier: Modifier = Modifier) {
    val activity = LocalContext.current as ComponentActivity
    val viewModel = remember(activity) { activity.getViewModel<DownloadViewModel>() }
    val mainViewModel = remember(activity) { activity.getViewModel<MainViewModel>() }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is DownloadEvent.OpenManga) mainViewModel.postEvent(OpenMangaEvent(event.mangaId))
        }
    }
    val state by viewModel.state.collectAsState()
    DownloadScreen(modifier, state, viewModel::handleIntent)
}

/** The queue tab (pause / resume / cancel of each work) and the downloaded tab (a tap opens the manga). */
@OptIn(ExperimentalUuidApi::class)
@Composable
fun DownloadScreen(modifier: Modifier, state: DownloadUiState, onIntent: (DownloadIntent) -> Unit) {
    var page by rememberSaveable { mutableIntStateOf(0) }
    val titles = listOf(stringResource(R.string.chapters), stringResource(R.string.mangas)).map { it.uppercase(Locale.ROOT) }
    Column(modifier = modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = page) {
            titles.forEachIndexed { index, title ->
                Tab(selected = page == index, onClick = { page = index }, text = { Text(title) })
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            if (page == 0) {
                items(state.queue, key = { it.id.toString() }) { QueueItem(it, onIntent) }
            } else {
                items(state.downloaded, key = { it.mangaId }) { FileItem(it, onIntent) }
            }
        }
    }
}

@OptIn(ExperimentalUuidApi::class)
@Composable
private fun QueueItem(item: QueuedDownload, onIntent: (DownloadIntent) -> Unit) {
    val progress = item.progress
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = item.title, style = MaterialTheme.typography.titleMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            val status = when {
                progress.paused -> R.string.download_paused
                progress.state == WorkInfo.State.RUNNING -> R.string.download_downloading
                else -> R.string.download_queued
            }
            Text(text = stringResource(status), modifier = Modifier.weight(1f))
            if (progress.paused) {
                TextButton(onClick = { onIntent(DownloadIntent.Resume(item.id)) }) { Text(stringResource(R.string.download_resume)) }
            } else {
                TextButton(onClick = { onIntent(DownloadIntent.Pause(item.id)) }) { Text(stringResource(R.string.download_pause)) }
            }
            TextButton(onClick = { onIntent(DownloadIntent.Cancel(item.id)) }) { Text(stringResource(R.string.download_cancel)) }
        }
        if (progress.max > 0) {
            LinearProgressIndicator(progress = { progress.progress.toFloat() / progress.max }, modifier = Modifier.fillMaxWidth())
        }
    }
}

/** FileItem: a downloaded manga, its title and source; a tap opens it. */
@Composable
private fun FileItem(item: DownloadedManga, onIntent: (DownloadIntent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onIntent(DownloadIntent.Open(item.mangaId)) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(text = item.title, style = MaterialTheme.typography.titleMedium)
        Text(text = sourceOf(item.source)?.name ?: item.source, style = MaterialTheme.typography.bodyMedium)
    }
}
