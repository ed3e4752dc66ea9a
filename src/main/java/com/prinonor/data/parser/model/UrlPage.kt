/*
 * One page entry with an id, a nullable url and its Source.
 */
package com.prinonor.data.parser.model

import com.prinonor.data.parser.sites.Source

data class UrlPage(
    val id: Long,
    val url: String?,
    val source: Source
)
