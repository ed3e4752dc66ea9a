/*
 * Defines one fixed Source, with its site and favicon URLs, and a list that holds only that
 * source.
 */
package com.prinonor.data.parser.sites

import com.prinonor.data.db.entity.currentSource.model.Source

object UaSources {
    val MANGAINUA = Source(
        id = "mangainua",
        url = "https://manga.in.ua",
        baseUrl = "https://manga.in.ua",
        title = "MangaInUa",
        faviconUrl = "https://manga.in.ua/favicon.ico"
    )

    val UaSources = listOf(MANGAINUA)
}
