/*
 * A filter option whose mutable isInclude is nullable and defaults to null.
 */
package com.prinonor.data.parser.model

data class FilterItem(
    val id: String,
    val name: String,
    var isInclude: Boolean? = null
)
