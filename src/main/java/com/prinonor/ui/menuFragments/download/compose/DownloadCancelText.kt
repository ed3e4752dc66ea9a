/*
 * Shows the localized download cancel label as plain text.
 */
package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.prinonor.R

/**
 * The RowScope receiver means it can only be called inside a Row's content.
 */
@Composable
fun RowScope.DownloadCancelText() {
    Text(text = stringResource(id = R.string.download_cancel))
}
