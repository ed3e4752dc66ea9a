/*
 * Wraps licensed entries in one non-null list that defaults to empty.
 */
package com.prinonor.cloudDb

data class FirestoreLicensedList(
    val items: List<FirestoreLicensed> = emptyList()
)
