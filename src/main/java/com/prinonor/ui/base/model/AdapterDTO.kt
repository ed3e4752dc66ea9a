package com.prinonor.ui.base.model

/**
 * The manga rows of the bookmark list are plain Manga, bound by AllViewHolder.
 */
typealias AdapterDTO = Manga
