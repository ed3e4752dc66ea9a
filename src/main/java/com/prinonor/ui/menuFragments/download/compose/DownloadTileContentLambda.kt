/*
 * Shows the chapter entries of one download as a list inside a card. The list is at most 400dp
 * tall, so a long list scrolls inside the tile instead of stretching it. Each DownloadItem in the
 * state is drawn by DownloadChapterItem.
 */
package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DownloadTileContentLambda(
    state: State<List<DownloadItem>>,
) {
    Card(
        modifier = Modifier.padding(top = 16.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        LazyColumn(modifier = Modifier.heightIn(max = 400.dp),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Reading state.value here makes the list recompose when the list changes. Because no
            // key is given, rows are matched by position.
            items(state.value) { chapter ->
                DownloadChapterItem(chapter = chapter)
            }
        }
    }
}
