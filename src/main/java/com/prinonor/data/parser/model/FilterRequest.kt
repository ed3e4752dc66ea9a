package com.prinonor.data.parser.model

/**
 * What the search filter sheet sends: the picked items of each list and the typed years.
 */
data class FilterRequest(
    val yearFrom: String,
    val yearTo: String,
    val typeList: List<FilterItem>,
    val genreList: List<FilterItem>,
    val tagList: List<FilterItem>,
    val statusList: List<FilterItem>,
    val direction: String,
    val order: String,
    val name: String,
)

// An item counts as picked once it is included or excluded
val FilterItem.isSelected: Boolean
    get() = isInclude != null
