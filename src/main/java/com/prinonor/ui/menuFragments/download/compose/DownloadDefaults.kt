package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.work.WorkInfo

import com.prinonor.R
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.menuFragments.download.model.DownloadChapter
import com.prinonor.ui.menuFragments.download.model.DownloadItemModel

import kotlinx.coroutines.launch

/*
 * Written from their callers in AppTheme.kt (the download screen's composables), which use them
 * but nobody holds them.
 */

/** A download's name is its manga's. */
val DownloadItemModel.name: String
    get() = manga.name

/** Queued as the download screen counts it: enqueued or blocked, not yet running. */
val DownloadItemModel.isQueued: Boolean
    get() = workState == WorkInfo.State.ENQUEUED || workState == WorkInfo.State.BLOCKED

/**
 * Manga holds no rating: the one figure it carries is its reading progress (0 to 1, negative when
 * never read), which the other manga tiles show on the cover too.
 */
val Manga.rating: Float
    get() = progress

object DownloadItemDefaults {

    /** Card body under the cover: the title with pause (or resume) and cancel, then its chapters. */
    @Composable
    fun Content(
        title: String,
        pauseIcon: Int,
        cancelIcon: Int,
        chapters: List<DownloadChapter>,
        isQueued: Boolean,
        onResume: () -> Unit,
        onPause: () -> Unit,
        onCancel: () -> Unit
    ) {
        Column(Modifier.padding(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextWithActions(title, Modifier.weight(1f))
                // A queued download can be paused; a paused one is resumed.
                IconButton(if (isQueued) onPause else onResume) {
                    if (isQueued)
                        Icon(painterResource(pauseIcon), stringResource(R.string.download_pause))
                    else Icon(Icons.Filled.PlayArrow, stringResource(R.string.download_resume))
                }
                IconButton(onCancel) {
                    Icon(painterResource(cancelIcon), stringResource(R.string.download_cancel))
                }
            }
            chapters.forEach { DownloadChapterItem(Modifier, it) }
        }
    }
}

object MangaDefaults {

    /** Title over the bottom of a cover, with the manga's figure (see [rating]) as a percent. */
    @Composable
    fun Body(title: String, rating: Float, textColor: Color) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            Text(
                title,
                color = textColor,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            if (rating >= 0f)
                Text(
                    "${(rating.coerceAtMost(1f) * 100).toInt()}%",
                    color = textColor,
                    style = MaterialTheme.typography.labelSmall
                )
        }
    }
}

/** A one-line title that takes the width its modifier gives. */
@Composable
fun TextWithActions(text: String, modifier: Modifier) {
    Text(
        text,
        modifier,
        style = MaterialTheme.typography.titleMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** The downloads title with resume, pause, cancel and clear for all downloads in its menu. */
@Composable
fun RowScope.TextWithActions(
    onResume: () -> Unit,
    onPause: () -> Unit,
    onCancel: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier
) {
    var expanded by remember { mutableStateOf(false) }
    TextWithActions(stringResource(R.string.action_downloads), modifier.weight(1f))
    Box {
        IconButton({ expanded = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
        DropdownMenu(expanded, { expanded = false }) {
            listOf(
                R.string.download_resume to onResume,
                R.string.download_pause to onPause,
                R.string.download_cancel to onCancel,
                R.string.download_clear_list to onClear
            ).forEach { (text, action) ->
                DropdownMenuItem(
                    text = { Text(stringResource(text)) },
                    onClick = {
                        action()
                        expanded = false
                    }
                )
            }
        }
    }
}

/** A dialog with a title, a message and two labelled buttons. */
@Composable
fun ConfirmationDialog(
    positiveButton: Pair<String, () -> Unit>,
    negativeButton: Pair<String, () -> Unit>,
    onDismiss: () -> Unit,
    title: String,
    message: String
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(positiveButton.second) { Text(positiveButton.first) } },
        dismissButton = { TextButton(negativeButton.second) { Text(negativeButton.first) } },
        title = { Text(title) },
        text = { Text(message) }
    )
}

/** Moves the element to its new place in its parent with an animation instead of a jump. */
fun Modifier.animatePlacement(): Modifier = composed {
    val scope = rememberCoroutineScope()
    var targetOffset by remember { mutableStateOf(IntOffset.Zero) }
    var animatable by remember { mutableStateOf<Animatable<IntOffset, AnimationVector2D>?>(null) }
    this
        .onPlaced { targetOffset = it.positionInParent().round() }
        .offset {
            val anim = animatable ?: Animatable(targetOffset, IntOffset.VectorConverter).also { animatable = it }
            if (anim.targetValue != targetOffset) scope.launch { anim.animateTo(targetOffset) }
            anim.value - targetOffset
        }
}
