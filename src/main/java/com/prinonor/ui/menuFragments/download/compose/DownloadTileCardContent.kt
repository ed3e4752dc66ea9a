/*
 * Draws the body of one download tile: the manga's cover and name, a status line and a second line
 * chosen from the item's WorkInfo state, and, while the work is RUNNING, a percentage and a
 * progress bar. Below these come a toggle, a chapter list and control buttons. The caller owns
 * expandedState: the toggle flips it, and it alone decides whether the chapter list shows. The
 * onCancel, onRetry and onOpen callbacks are passed on to DownloadControlButtons unchanged.
 */
package com.prinonor.ui.menuFragments.download.compose

import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import coil3.compose.AsyncImage
import com.prinonor.R
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.menuFragments.download.model.DownloadItemModel

@Composable
internal fun ColumnScope.DownloadTileCardContent(
    item: DownloadItemModel,
    progressState: State<Float>,
    downloadsState: State<List<DownloadItem>>,
    interactionSource: MutableInteractionSource,
    expandedState: MutableState<Boolean>,
    onCancel: (Int) -> Unit,
    onRetry: (Int) -> Unit,
    onOpen: (Manga) -> Unit,
) {
    // Primary tile content
    Column(modifier = Modifier.padding(16.dp)) {

        Row(modifier = Modifier.fillMaxWidth()) {

            // Cover
            AsyncImage(
                model = item.manga.imgUrl,
                contentDescription = item.manga.name,
                modifier = Modifier
                    .size(width = 40.dp, height = 80.dp)
                    .weight(1f)
                    .clip(MaterialTheme.shapes.small),
                placeholder = painterResource(id = R.drawable.ic_placeholder_manga),
                error = painterResource(id = R.drawable.ic_placeholder_manga),
                contentScale = ContentScale.Crop,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // content
            Column(
                modifier = Modifier.weight(3f)
            ) {
                Text(
                    text = item.manga.name,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Row {
                    // Left side
                    Column {
                        Text(
                            text = when (item.workState) {
                                // The paused flag only matters while the work is RUNNING. In any
                                // other state it does not change the label.
                                WorkInfo.State.RUNNING -> {
                                    if (item.isPaused) {
                                        stringResource(id = R.string.download_paused)
                                    } else {
                                        stringResource(id = R.string.download_downloading)
                                    }
                                }
                                WorkInfo.State.BLOCKED -> stringResource(id = R.string.download_queued)
                                WorkInfo.State.FAILED -> stringResource(id = R.string.download_error)
                                WorkInfo.State.CANCELLED -> stringResource(id = R.string.download_canceled)
                                // ENQUEUED is the only WorkInfo state not listed, so a queued work
                                // item that is not yet BLOCKED shows an empty status line.
                                WorkInfo.State.SUCCEEDED -> stringResource(id = R.string.download_completed)
                                else -> ""
                            },
                            color = colorResource(id = R.color.descriptionTextColor),
                            style = MaterialTheme.typography.bodyMedium,
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        // Inside RUNNING the checks go in order: paused shows the error message,
                        // stuck shows the stuck text, and otherwise the ETA shows. The RUNNING and
                        // not-paused checks in the inner condition are already settled by this
                        // point, so only eta > 0 decides between the ETA and an empty string.
                        val textSub = when (item.workState) {
                            WorkInfo.State.RUNNING -> {
                                when {
                                    item.isPaused -> {
                                        item.getErrorMessage(LocalContext.current).orEmpty()
                                    }

                                    item.isStuck -> stringResource(id = R.string.download_stuck)

                                    else -> {
                                        (if (item.workState == WorkInfo.State.RUNNING && !item.isPaused && item.eta > 0L) {
                                            // The eta is read as an absolute time in milliseconds,
                                            // not a duration. For example, an eta 90,000 ms after
                                            // now gives a future span such as "In 1 minute" in
                                            // English.
                                            DateUtils.getRelativeTimeSpanString(
                                                item.eta,
                                                System.currentTimeMillis(),
                                                DateUtils.SECOND_IN_MILLIS
                                            ).toString()
                                        } else {
                                            null
                                        }).orEmpty()
                                    }
                                }
                            }

                            // The chapter count is both the plural quantity and the format
                            // argument, so 12 picks the plural form and prints 12.
                            WorkInfo.State.SUCCEEDED -> pluralStringResource(
                                id = R.plurals.chapters,
                                item.chaptersDownloaded,
                                item.chaptersDownloaded,
                            )

                            // CANCELLED, BLOCKED and ENQUEUED fall to the null branch below, which
                            // leaves the second line empty.
                            WorkInfo.State.FAILED -> item.getErrorMessage(LocalContext.current).orEmpty()

                            else -> null
                        }.orEmpty()

                        Text(
                            text = textSub,
                            color = colorResource(id = R.color.descriptionTextColor),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    Spacer(Modifier.weight(1f))
                    if (item.workState == WorkInfo.State.RUNNING) {
                        // The percentage is progress / max * 100. When max is 0 or less it is 0,
                        // which avoids dividing by zero. For example, progress 3 and max 12 give
                        // 25f, which is then passed to format().
                        Text(
                            text = stringResource(id = R.string.percent_string_pattern,
                                ((if (item.max > 0) item.progress / item.max.toFloat() else 0f) * 100f).format()
                            ),
                            modifier = Modifier.align(Alignment.Top),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }

        if (item.workState == WorkInfo.State.RUNNING) {
            Spacer(modifier = Modifier.height(8.dp))
            // An indeterminate item gets an animated bar with no value. Only a determinate item
            // reads progressState.
            if (item.isIndeterminate) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            } else {
                // The lambda form reads progressState.value when the bar draws, so a progress
                // change need not recompose the rest of the tile.
                LinearProgressIndicator(
                    progress = { progressState.value },
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.progressIndicatorColor),
                    trackColor = MaterialTheme.colorScheme.outline,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The toggle shows only when there are chapter entries, and it fades in and out as the
        // list fills or empties.
        AnimatedVisibility(visible = downloadsState.value.isNotEmpty(),
            enter = fadeIn(),
            exit = fadeOut()) {
            DownloadExpandedButton(isChecked = expandedState.value,
                null,
                interactionSource) {
                // Flipping the caller-owned state here is what drives the chapter list's
                // visibility below.
                expandedState.value = expandedState.value.not()
            }
        }

        // list of chapters that are being downloaded
        AnimatedVisibility(visible = expandedState.value) {
            // Visibility depends only on expandedState. If the chapter list empties while it is
            // expanded, the toggle fades out but this card stays open with no rows.
            DownloadTileContentLambda(downloadsState)
        }

        // The control buttons appear only while the work is RUNNING, so finished, failed,
        // cancelled or queued items show none.
        AnimatedVisibility(visible = item.workState == WorkInfo.State.RUNNING) {
            DownloadControlButtons(item = item,
                onCancel = onCancel,
                onRetry = onRetry,
                onOpen = onOpen)
        }
    }
}
