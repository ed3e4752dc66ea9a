/*
 * Fills the toolbar's overflow menu with two extra entries only when navigation is shown, and a
 * clear-list entry in every case. Each entry runs its callback first and then sets the shared
 * expanded state to false, which closes the menu.
 */
package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.prinonor.R

class DownloadToolBarMenuItems(
    private val showNavigation: Boolean,
    private val onOption1: () -> Unit,
    private val onOption2: () -> Unit,
    private val onNavigate: () -> Unit,
    private val onOption3: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(menuScope: ColumnScope) {
        if (showNavigation) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.download_stop_loading)) },
                onClick = remember(onOption1) { DownloadToolBarDismissAction(onOption1, menuExpanded) }
            )
            // This entry runs onOption2, then onNavigate, then closes the menu. remember, keyed on
            // both callbacks, reuses the lambda across recompositions until either callback
            // changes.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.view_cancel)) },
                onClick = remember(onOption2, onNavigate) {
                    {
                        onOption2()
                        onNavigate()
                        menuExpanded.value = false
                    }
                }
            )
        }
        // This entry is shown in both modes, so the menu is never empty.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.download_clear_list)) },
            onClick = remember(onOption3) { DownloadToolBarDismissAction(onOption3, menuExpanded) }
        )
    }
}
