package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.model.RecentManga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.recent.viewModel.RecentFragmentViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The RECENT destination (RecentRoute): the reading history as the recent view model reads it from the
 * recent table, each manga with the last chapter read and how far into it; a tap opens the manga's details.
 * The program's own screen for this route is not in the files.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun RecentScreen(modifier: Modifier = Modifier) {
    val owner = LocalViewModelStoreOwner.current ?: return
    val viewModel = remember(owner) {
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        ViewModelResolver.resolve(RecentFragmentViewModel::class, owner.viewModelStore, extras, GlobalContext.get().scopeRegistry.rootScope, null)
                as RecentFragmentViewModel
    }
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // The view model hands the history oldest first (it reverses the date-descending query):
        // the last read comes first.
        items(state.data.asReversed(), key = { it.id }) { item ->
            Column(modifier = Modifier.fillMaxWidth().clickable { openManga(context, item) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(text = item.name, style = MaterialTheme.typography.titleMedium)
                Text(text = item.chapter.name, style = MaterialTheme.typography.bodyMedium)
                // A chapter with no progress recorded keeps -1 and shows no bar.
                if (item.chapter.progress >= 0f) {
                    LinearProgressIndicator(progress = { item.chapter.progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
                }
            }
        }
    }
}

/** Opens the manga's details as the recent list of the XML version does. */
private fun openManga(context: Context, item: RecentManga) {
    context.startActivity(Intent(context, MangaDesc::class.java).putExtra("extraKey", BaseIntentExtra(mangaId = item.mangaId).toJson()))
}
