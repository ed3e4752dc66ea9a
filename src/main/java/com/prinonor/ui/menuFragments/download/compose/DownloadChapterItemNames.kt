package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.prinonor.ui.menuFragments.download.model.DownloadChapter

/**
 * The chapter row under the name DownloadsFragment gives its argument.
 */
@Composable
fun DownloadChapterItem(data: DownloadChapter) = DownloadChapterItem(Modifier, data)
