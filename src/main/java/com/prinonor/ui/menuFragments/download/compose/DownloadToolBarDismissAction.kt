package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.runtime.MutableState

/** Runs the action, then closes the menu. */
class DownloadToolBarDismissAction(
    private val onAction: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // If onAction throws, the menu stays open.
        onAction()
        menuExpanded.value = false
    }
}
