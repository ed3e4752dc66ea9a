/*
 * Groups filter options by kind, plus a year range that defaults to -1 with the year filter off.
 */
package com.prinonor.data.parser.model

data class FilterRemote(
    val types: List<FilterItem>,
    val genres: List<FilterItem>,
    val tags: List<FilterItem>,
    val statuses: List<FilterItem>,
    val yearFrom: Int = -1,
    val yearTo: Int = -1,
    val isYearEnable: Boolean = false
)
