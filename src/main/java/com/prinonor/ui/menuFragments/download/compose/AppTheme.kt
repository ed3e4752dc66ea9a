/*
 * Composable pieces for a downloads screen: a theme, a two-page tabbed pager, a tile for one
 * running download, a toolbar and a selectable manga cover tile. Data comes in as parameters, and
 * user actions leave through callbacks, most of which pass the affected item back to the caller.
 * Short-lived UI state, such as the expanded flag, dialog visibility and image scale, is kept
 * locally with remember or rememberSaveable. The tiles, tabs and toolbar read
 * MaterialTheme.colorScheme, so they use the resource-backed colors only when composed inside
 * AppTheme.
 */
package com.prinonor.ui.menuFragments.download.compose

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.error
import coil3.request.fallback
import coil3.request.placeholder

import com.prinonor.R
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.menuFragments.download.model.DownloadChapter
import com.prinonor.ui.menuFragments.download.model.DownloadItemModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Masks uiMode with UI_MODE_NIGHT_MASK and compares the result with UI_MODE_NIGHT_YES, so NO and
 * UNDEFINED both fall to the light scheme. Each listed role maps to a color resource, and roles
 * not listed keep the library defaults for that scheme. surfaceContainerHighest reuses the primary
 * color. Because LocalConfiguration is read here, a night-mode change recomposes with the other
 * scheme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        )
            darkColorScheme(
                primary = colorResource(R.color.colorPrimaryDark),
                onPrimary = colorResource(R.color.colorOnPrimaryDark),
                secondary = colorResource(R.color.colorSecondaryDark),
                onSecondary = colorResource(R.color.colorOnSecondaryDark),
                tertiary = colorResource(R.color.colorTertiaryDark),
                onTertiary = colorResource(R.color.colorOnTertiaryDark),
                surface = colorResource(R.color.colorSurfaceDark),
                onSurface = colorResource(R.color.colorOnSurfaceDark),
                error = colorResource(R.color.colorErrorDark),
                outline = colorResource(R.color.colorOutlineDark),
                scrim = colorResource(R.color.contentScrimDark),
                surfaceContainerHighest = colorResource(R.color.colorPrimaryDark)
            )
        else lightColorScheme(
            primary = colorResource(R.color.colorPrimary),
            onPrimary = colorResource(R.color.colorOnPrimary),
            secondary = colorResource(R.color.colorSecondary),
            onSecondary = colorResource(R.color.colorOnSecondary),
            tertiary = colorResource(R.color.colorTertiary),
            onTertiary = colorResource(R.color.colorOnTertiary),
            surface = colorResource(R.color.colorSurface),
            onSurface = colorResource(R.color.colorOnSurface),
            error = colorResource(R.color.colorError),
            outline = colorResource(R.color.colorOutline),
            scrim = colorResource(R.color.contentScrim),
            surfaceContainerHighest = colorResource(R.color.colorPrimary)
        ),
        content = content
    )
}

/**
 * One row per chapter: the name and, only for downloaded chapters, a small download icon pushed to
 * the end.
 */
@Composable
fun DownloadChapterItem(modifier: Modifier, item: DownloadChapter) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the name only the width left after the spacer and icon are measured, so
        // a long name ellipsizes on one line instead of pushing the icon out.
        Text(
            item.name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        // The spacer sits inside the condition, so rows without the icon let the name use the full
        // width.
        if (item.isDownloaded) {
            Spacer(Modifier.width(16.dp))
            Icon(
                Icons.Default.Download,
                null,
                Modifier.size(16.dp)
            )
        }
    }
}

/**
 * Holds a pager whose current page drives the selected tab. Swiping moves the indicator, and
 * tapping a tab passes that tab's index to DownloadTabsScrollToPage. Page 0 shows content and the
 * other page shows tabContent.
 */
@Composable
fun DownloadTabs(
    modifier: Modifier,
    tabTitles: ImmutableList<String>,
    content: @Composable () -> Unit,
    tabContent: @Composable () -> Unit
) {
    // The page count lambda returns two, starting on page 0, which matches the two-way choice in
    // the pager body below.
    val pagerState = rememberPagerState(0) { 2 }
    val selectedTabIndex = pagerState.currentPage
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The indicator reads pagerState.currentPage from tabPositions, so it follows the pager
        // during swipes as well as taps. The empty divider removes the default line under the
        // tabs.
        TabRow(
            selectedTabIndex,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = colorResource(R.color.tabTextColor),
            indicator = { tabPositions ->
                TabRowDefaults.PrimaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                )
            },
            divider = {}
        ) {
            // One Tab per title. A tab counts as selected when its list index equals the current
            // pager page.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    text = { Text(title, style = MaterialTheme.typography.labelLarge) },
                    selected = pagerState.currentPage == index,
                    onClick = DownloadTabsScrollToPage(pagerState, index)
                )
            }
        }
        // Any index other than 0 renders tabContent, so only the first page shows content.
        HorizontalPager(
            pagerState,
            Modifier.fillMaxSize()
        ) { index ->
            if (index == 0)
                content()
            else tabContent()
        }
    }
}

/**
 * Card for one download. The cover image sits behind a progress row, and the bottom section gets
 * the name, pause and cancel icons, the collected chapters, the queued flag and callbacks that
 * each pass this item back. A tap on the card outside the cover calls onItemClick, while a tap on
 * the cover toggles expandedState.
 */
@Composable
fun DownloadTile(
    modifier: Modifier,
    item: DownloadItemModel,
    onCancel: (DownloadItemModel) -> Unit,
    onPause: (DownloadItemModel) -> Unit,
    onResume: (DownloadItemModel) -> Unit,
    onItemClick: (DownloadItemModel) -> Unit
) {
    // Starts from an empty list so Content always has chapters to show before the first emission.
    // Collection pauses while the lifecycle is below STARTED.
    val downloadChapters by item.chapters.collectAsStateWithLifecycle(initialValue = listOf())
    // The fraction is progress divided by max, with the multiplication by 1f forcing float
    // division. For example, 3 of 12 gives 0.25 and is animated toward. A max of zero or below
    // gives 0 and avoids dividing by zero.
    val animatableProgress = animateFloatAsState(
        targetValue = if (item.max > 0) 1f * item.progress / item.max else 0f,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed by the item's id, so each download keeps its own saved flag, and the flag survives
    // configuration changes.
    var expandedState by rememberSaveable(key = item.id.toString()) { mutableStateOf(false) }
    // Remembered against onItemClick and item, so the clickable receives the same lambda until one
    // of them changes.
    val action =
        remember(onItemClick, item) { { onItemClick(item) } }
    // The clickable sits on the Card, so taps anywhere outside the cover's own clickable reach
    // onItemClick.
    Card(
        Modifier.clickable(onClick = action),
        shape = MaterialTheme.shapes.small
    ) {
        Box(
            modifier = Modifier.heightIn(max = 160.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The request's data is the manga object itself. A failed load shows ic_error, null
            // data shows ic_blank, a loaded image crossfades in, and ic_blank is also the
            // placeholder while loading. run calls the builder's setters and returns its build()
            // result.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current).data(item.manga).run {
                    error(R.drawable.ic_error)
                    fallback(R.drawable.ic_blank)
                    crossfade(true)
                    build()
                },
                modifier = Modifier.clickable(interactionSource, null, onClick = { expandedState = !expandedState }),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.ic_blank)
            )
            // The Box aligns children to BottomCenter, so this row overlays the lower part of the
            // cover, 18dp above its bottom edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(16.dp))
                // Progress is passed as a lambda, so the indicator reads the animated value each
                // frame without recomposing the tile. The primaryContainer background forms the
                // track behind the secondaryContainer bar.
                LinearProgressIndicator(
                    { animatableProgress.value },
                    modifier = Modifier
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .height(4.dp),
                    color = MaterialTheme.colorScheme.secondaryContainer
                )
                Spacer(Modifier.width(8.dp))
                // Shows the count, for example "3/12", once progress is above zero. At zero or
                // below it shows "..." while the bar stays at its empty start.
                Text(
                    if (item.progress > 0) "${item.progress}/${item.max}" else "...",
                    style = MaterialTheme.typography.bodySmall,
                    color = colorResource(R.color.whiteColor)
                )
                Spacer(Modifier.width(8.dp))
            }
        }
        // Passes the pause and cancel drawable ids, and wraps each callback so the parent receives
        // this item.
        DownloadItemDefaults.Content(
            item.name,
            R.drawable.ic_pause,
            R.drawable.ic_cancel,
            downloadChapters,
            item.isQueued,
            onResume = { onResume(item) },
            onPause = { onPause(item) },
            onCancel = { onCancel(item) }
        )
    }
}

/**
 * Toolbar with two modes chosen by isEditing, and animateContentSize animates the size change
 * between them. In editing mode it shows a close button (only when hasSelection is true), a title,
 * resume, pause and cancel icons, and a select-all button that turns into delete once everything
 * is selected. Otherwise it shows TextWithActions with the four action callbacks.
 */
@Composable
fun DownloadToolBar(
    modifier: Modifier,
    isEditing: Boolean,
    isAllSelected: Boolean,
    hasSelection: Boolean,
    onResume: () -> Unit,
    onPause: () -> Unit,
    onCancel: () -> Unit,
    onClear: () -> Unit,
    onDelete: () -> Unit,
    onSelectAll: () -> Unit,
    onDropSelection: () -> Unit
) {
    // Dialog visibility is plain remember state, so it resets to hidden after a configuration
    // change.
    val (isUrlReportDialogDisplayed, setUrlReportDialogDisplayed) = remember { mutableStateOf(false) }
    Surface(
        color = MaterialTheme.colorScheme.primary
    ) {
        Row(
            Modifier.animateContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isEditing) {
                // The close button appears only while something is selected, and it clears the
                // selection through onDropSelection.
                if (hasSelection)
                    IconButton(
                        onDropSelection,
                        Modifier.padding(horizontal = 8.dp)
                    ) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = null,
                            tint = colorResource(R.color.specialButtonColor)
                        )
                    }
                TextWithActions(
                    stringResource(R.string.edit),
                    Modifier
                        .padding(end = 4.dp)
                        .weight(1f)
                )
                IconButton(
                    onResume,
                    Modifier.padding(horizontal = 8.dp)
                ) {
                    Icon(
                        painterResource(R.drawable.ic_baseline_play_arrow_white),
                        contentDescription = null,
                        tint = colorResource(R.color.specialButtonColor)
                    )
                }
                IconButton(
                    onPause,
                    Modifier.padding(horizontal = 8.dp)
                ) {
                    Icon(
                        painterResource(R.drawable.ic_pause),
                        contentDescription = null,
                        tint = colorResource(R.color.specialButtonColor)
                    )
                }
                IconButton(
                    onCancel,
                    Modifier.padding(horizontal = 8.dp)
                ) {
                    Icon(
                        painterResource(R.drawable.ic_cancel),
                        contentDescription = null,
                        tint = colorResource(R.color.specialButtonColor)
                    )
                }
                // Deleting takes two steps: the first tap calls onSelectAll, and once the parent
                // reports isAllSelected the same button opens the confirmation dialog. The icon
                // flips between SelectAll and Delete under the same condition.
                IconButton(
                    {
                        if (isAllSelected)
                            setUrlReportDialogDisplayed(true)
                        else onSelectAll()
                    },
                    Modifier.padding(start = 8.dp)
                ) {
                    Icon(
                        if (isAllSelected)
                            Icons.Filled.Delete
                        else Icons.Filled.SelectAll,
                        contentDescription = null,
                        tint = colorResource(R.color.specialButtonColor)
                    )
                }
                if (isUrlReportDialogDisplayed)
                    // Confirming hides the dialog before calling onDelete. Cancel only hides it
                    // and keeps the selection, whereas dismissing by other means also drops the
                    // selection.
                    ConfirmationDialog(
                        positiveButton = Pair(stringResource(R.string.delete)) {
                            setUrlReportDialogDisplayed(false)
                            onDelete()
                        },
                        negativeButton = Pair(
                            stringResource(R.string.cancel)
                        ) { setUrlReportDialogDisplayed(false) },
                        onDismiss = {
                            setUrlReportDialogDisplayed(false)
                            onDropSelection()
                        },
                        title = stringResource(R.string.delete_question),
                        message = stringResource(R.string.delete_selected)
                    )
            } else {
                TextWithActions(
                    onResume, onPause, onCancel, onClear,
                    Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

/**
 * Cover card with tap and long-press handling, a highlight state and a selected state. When
 * highlighted, the border width animates from 0 to 2dp, the gradient overlay alpha animates from 0
 * to 0.3, and read-now and delete buttons appear at the top end. When selected, the cover is
 * blurred and the overlay is fixed at 0.7 alpha.
 */
@Composable
fun MangaTile(
    modifier: Modifier,
    manga: Manga,
    isSelected: Boolean,
    isHighlighted: Boolean,
    isSelectionMode: Boolean,
    onReadNow: (Manga) -> Unit,
    onDelete: (Manga) -> Unit,
    onItemClick: (Manga) -> Unit,
    onSelect: (Manga) -> Unit
) {
    val overlaySwap = remember { mutableStateOf(false) }
    val scale = remember { mutableStateOf(ContentScale.Fit) }
    // Only the width and alpha animate. The color switches at once to Transparent when
    // highlighting ends, so the shrinking border is invisible during its animation.
    val highlightWidth = animateDpAsState(if (isHighlighted) 2.dp else 0.dp)
    val alpha = animateFloatAsState(if (isHighlighted) 0.3f else 0f)
    val highlightColor = if (isHighlighted) colorResource(R.color.specialButtonColor) else Color.Transparent
    val interactionSource = remember { MutableInteractionSource() }
    // Takes the current Indication from the composition, despite the name, and passes it to
    // combinedClickable together with the local interactionSource.
    val interactionSourceForIndication = LocalIndication.current
    // A long press does nothing outside selection mode. Inside it, the long press selects the same
    // way as a tap.
    val onLongClickS =
        remember(isSelectionMode, onSelect, manga) { { if (isSelectionMode) onSelect(manga) } }
    // In selection mode a tap goes to onSelect. Otherwise it opens the item through onItemClick.
    // All four inputs are remember keys, so the lambda is rebuilt whenever any of them changes.
    val onClickS =
        remember(
            isSelectionMode,
            onSelect,
            manga,
            onItemClick
        ) { { if (isSelectionMode) onSelect(manga) else onItemClick(manga) } }
    Card(
        Modifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = interactionSourceForIndication,
                onClick = onClickS,
                onLongClick = onLongClickS
            )
            .border(
                highlightWidth.value,
                highlightColor,
                MaterialTheme.shapes.small
            ),
        shape = MaterialTheme.shapes.small
    ) {
        // The 70:100 ratio fixes the height from the width. For example, a 140dp wide tile is
        // 200dp tall.
        Box(
            modifier = Modifier.aspectRatio(70f / 100f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The image draws with scale.value, which starts as Fit. The painter's onError sets it
            // to None, so the error drawable is drawn at its own size instead of being stretched.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current).data(manga).apply {
                        // Here the placeholder is set on the request itself, along with ic_error
                        // for failures and ic_blank for null data, and apply returns the builder
                        // so build() can follow.
                        error(R.drawable.ic_error)
                        fallback(R.drawable.ic_blank)
                        placeholder(R.drawable.ic_blank)
                    }.build(),
                    onError = {
                        scale.value = ContentScale.None
                    },
                    contentScale = ContentScale.Crop
                ),
                contentDescription = null,
                contentScale = scale.value,
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        MaterialTheme.colorScheme.inverseOnSurface
                    )
                    .animatePlacement()
                    .then(
                        if (isSelected)
                            Modifier.blur(2.dp)
                        else
                            Modifier
                    )
            )
            // The body text shows while overlaySwap is false. A null name is replaced with the
            // default_manga_name string.
            if (!overlaySwap.value)
                MangaDefaults.Body(
                    manga.name ?: stringResource(R.string.default_manga_name),
                    manga.rating,
                    textColor = colorResource(R.color.whiteColor)
                )
            // These buttons exist only while highlighted, so their tint, highlightColor, is always
            // specialButtonColor when they are visible.
            if (isHighlighted)
                Row(Modifier.align(Alignment.TopEnd)) {
                    IconButton({ onReadNow(manga) }) {
                        Icon(
                            painterResource(R.drawable.ic_baseline_play_arrow_white),
                            contentDescription = null,
                            tint = highlightColor
                        )
                    }
                    IconButton({ onDelete(manga) }) {
                        Icon(
                            Icons.Filled.Delete,
                            contentDescription = null,
                            tint = highlightColor
                        )
                    }
                }
            // Drawn last, so it sits over the cover and the text. The vertical gradient shades the
            // top and bottom with firstGradient and stays clear in the middle. Its alpha is 0.7
            // when selected, otherwise the animated highlight value, which is 0 and therefore
            // invisible when the tile is neither selected nor highlighted.
            Box(
                Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                colorResource(R.color.firstGradient),
                                Color.Transparent,
                                colorResource(R.color.firstGradient)
                            )
                        )
                    )
                    .then(
                        if (isSelected)
                            Modifier.alpha(0.7f)
                        else
                            Modifier.alpha(alpha.value)
                    )
            )
        }
    }
}
