/*
 * Holds paging state: whether another page exists and the cursor to it.
 */
package com.prinonor.data.parser.ru

data class Cursor(
    val hasNextPage: Boolean = true,
    val endCursor: String? = null
)
