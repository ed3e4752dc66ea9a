/*
 * Holds one chapter's identity, its position in a list, and whether it is already downloaded.
 */
package com.prinonor.ui.menuFragments.download.model

import java.util.UUID

data class DownloadChapter(
    val id: UUID,
    val index: Int,
    val name: String,
    val isDownloaded: Boolean,
)
