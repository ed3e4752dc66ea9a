/*
 * Immutable value describing one chapter by name, url, index and count.
 */
package com.prinonor.ui.reader.model

data class ChapterInfo(
    val name: String,
    val url: String,
    val index: Int,
    val count: Int
)
