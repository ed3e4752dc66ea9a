package com.prinonor.ui.menuFragments.download.compose

import com.prinonor.ui.menuFragments.download.model.DownloadItemModel

/**
 * Binds a selection handler to one model so it fits where a () -> Unit is expected.
 */
internal class DownloadTileCallback(
    private val onSelect: (Any?) -> Unit,
    private val model: DownloadItemModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 passes the download's id, any other kind the manga's id
            0 -> onSelect(model.id)
            else -> onSelect(model.manga.mangaId)
        }
    }
}
