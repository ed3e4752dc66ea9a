/*
 * Holds an author's name, image URL and page URL for a manga info entry.
 */
package com.prinonor.data.db.entity.mangaInfo.model

data class Author(
    val name: String,
    val imgUrl: String,
    val url: String,
)
