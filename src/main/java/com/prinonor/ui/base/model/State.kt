/*
 * Generic result wrapper with untyped data and an Int state code.
 */
package com.prinonor.ui.base.model

/**
 * Only state is required; error defaults to "Unknown error".
 */
data class State(
    val data: Any? = null,
    val state: Int,
    val error: String = "Unknown error",
    val exceptionPosition: Int? = null
)
