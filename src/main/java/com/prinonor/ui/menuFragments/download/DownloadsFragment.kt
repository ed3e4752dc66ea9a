/*
 * Builds the downloads screen in Compose inside a fragment view. It reads five state flows from
 * the injected view model and draws them as a toolbar over two tabs: a list of downloaded chapters
 * and a three-column grid of manga tiles. Toolbar and tile callbacks are passed as method
 * references, so work control, deletion and selection go back to the view model. Reading and
 * opening details launch activities from here. Both launches serialize a BaseIntentExtra to JSON
 * under the same "extraKey" extra.
 */
package com.prinonor.ui.menuFragments.download

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.prinonor.R
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.reader.ReaderActivity
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.download.compose.DownloadChapterItem
import com.prinonor.ui.menuFragments.download.compose.DownloadTabs
import com.prinonor.ui.menuFragments.download.compose.DownloadToolBar
import com.prinonor.ui.menuFragments.download.compose.MangaTile
import com.prinonor.ui.menuFragments.download.viewModel.DownloadFragmentViewModel
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.collections.immutable.persistentListOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DownloadsFragment : Fragment() {

    /**
     * Koin's viewModel delegate scopes this to the fragment's ViewModelStore, so selection and
     * pause state survive the ComposeView being recreated on a configuration change.
     */
    val downloadFragmentViewModel: DownloadFragmentViewModel by viewModel()
    private val sharedPrefHelper: SharedPrefHelper by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {

        setContent {

            val model = downloadFragmentViewModel

            // Each collectAsState stays subscribed for the composition's lifetime, and a new
            // emission recomposes only the code that reads that value.
            val selectedMangas by model.selectedMangaIds.collectAsState()
            val isPaused by model.isPaused.collectAsState()
            val isSelectionMode by model.isSelectionMode.collectAsState()
            val chapters by model.chapters.collectAsState()
            val mangas by model.mangas.collectAsState()
            // Rebuilt on every recomposition with the strings of the current configuration. An
            // immutable persistent list lets Compose skip unchanged tab content more readily than
            // a plain List.
            val tabs = persistentListOf(
                stringResource(R.string.chapters),
                stringResource(R.string.mangas)
            )

            Surface(modifier = Modifier.fillMaxSize()) {

                Column {

                    // The third argument is the "all selected" flag, true when the selected id
                    // count equals the manga count (3 of 3, for example). With no mangas and
                    // nothing selected, 0 == 0 also makes it true. The fourth flag turns true once
                    // any id is selected.
                    DownloadToolBar(
                        Modifier,
                        isSelectionMode,
                        selectedMangas.size == mangas.size,
                        selectedMangas.isNotEmpty(),
                        model::resumeAllWorks,
                        model::pauseAllWorks,
                        model::cancelAllWorks,
                        model::clearWorks,
                        model::deleteMangas,
                        model::selectAll,
                        model::dropSelection
                    )

                    DownloadTabs(
                        Modifier,
                        tabs,
                        {

                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(8.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // No key is supplied, so rows are tracked by position, and
                                // inserting a chapter shifts the state of the rows below it.
                                items(chapters) { chapter ->
                                    DownloadChapterItem(
                                        data = chapter,
                                    )
                                }
                            }

                        },
                        {

                            LazyVerticalGrid(
                                columns = GridCells.Fixed(3),
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Selection is matched by mangaId rather than object identity, so
                                // a tile stays selected across reloads while its id is still
                                // present. The same membership result fills two tile parameters,
                                // and the non-empty flag tells each tile whether selection mode is
                                // active.
                                items(mangas) { manga ->
                                    MangaTile(
                                        Modifier,
                                        manga,
                                        selectedMangas.contains(manga.mangaId),
                                        selectedMangas.contains(manga.mangaId),
                                        selectedMangas.isNotEmpty(),
                                        ::readNow,
                                        model::deleteMangas,
                                        ::openManga,
                                        model::toggleMangaSelection
                                    )
                                }
                            }

                        }
                    )

                }

            }

        }

    }

    // p12: the tile's read and open actions take the manga; in no file, written from the calls.
    /** Opens the reader on the manga (the reader starts at its first chapter without a chapter url). */
    private fun readNow(manga: Manga) {
        // Only the manga id is placed in the extra; no chapter is chosen here.
        val intent = Intent(requireContext(), ReaderActivity::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = manga.mangaId).toJson())
        startActivity(intent)
    }

    /**
     * Adapts the tile's Manga-typed callback to the id-based launcher below.
     */
    private fun openManga(manga: Manga) = openManga(manga.mangaId)

    private fun openManga(id: Long) {

        // Uses the same key and JSON form as readNow; only the target activity differs.
        val dto = BaseIntentExtra(id).toJson()
        val intent = Intent(requireContext(), MangaDesc::class.java)
        intent.putExtra("extraKey", dto)
        startActivity(intent)

    }

}
