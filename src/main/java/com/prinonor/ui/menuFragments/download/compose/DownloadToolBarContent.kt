/*
 * Lays out the download screen's top bar as one row: a back button or a title on the left, a
 * weighted spacer, optional pause/resume and clear buttons, and an overflow button with its
 * dropdown. Every flag and callback is fixed at construction, so a changed flag needs a new
 * instance. The only mutable state is menuExpanded. The overflow button sets it to true, the
 * dropdown reads it, and both the dismiss handler and the menu items set it back to false.
 */
package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.prinonor.R

class DownloadToolBarContent(
    private val showNavigation: Boolean,
    private val onNavigate: () -> Unit,
    private val showActions: Boolean,
    private val isDownloading: Boolean,
    private val onPause: () -> Unit,
    private val onResume: () -> Unit,
    private val onClear: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val onOption1: () -> Unit,
    private val onOption2: () -> Unit,
    private val onOption3: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The 56dp height minus the 16dp top and bottom padding leaves 24dp of vertical space for
        // the children. No end padding is set, so the overflow button sits flush at the right
        // edge.
        Row(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // showNavigation switches the left slot between a back button that calls onNavigate
            // and the plain downloads title.
            if (showNavigation) {
                IconButton(onClick = onNavigate) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.action_back),
                        modifier = Modifier.size(24.dp)
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.action_downloads),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp
                )
            }
            // weight(1f) takes all the width left after the fixed-size children, which keeps the
            // buttons right-aligned whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            if (showActions) {
                // The click handler and the icon both read the same isDownloading value, so a
                // pause icon always triggers onPause and a play icon always triggers onResume.
                IconButton(
                    onClick = { if (isDownloading) onPause() else onResume() },
                    content = DownloadToolBarIcon(isDownloading)
                )
                IconButton(onClick = onClear) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = stringResource(R.string.download_clear_list),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            Box {
                // Opening only sets the shared state, and the DropdownMenu below recomposes
                // because it reads that state.
                IconButton(onClick = { menuExpanded.value = true }) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                }
                // The Box anchors the popup to the overflow button. The menu items get the same
                // menuExpanded, so choosing one closes the menu.
                DropdownMenu(
                    modifier = Modifier.align(Alignment.TopEnd),
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    containerColor = MaterialTheme.colorScheme.primary,
                    content = DownloadToolBarMenuItems(
                        showNavigation = showNavigation,
                        onOption1 = onOption1,
                        onOption2 = onOption2,
                        onNavigate = onNavigate,
                        onOption3 = onOption3,
                        menuExpanded = menuExpanded
                    )
                )
            }
        }
    }
}
