package com.prinonor.ui.base.model

/**
 * The rows of the update list are UpdateManga, which UpdateFragment reads back.
 */
typealias UpdateMangaDTO = UpdateManga
