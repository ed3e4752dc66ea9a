/*
 * Pairs an id with name and dir string lists, each defaulting to empty.
 */
package com.prinonor.cloudDb

data class FirestoreLicensed(
    val id: Long = 0,
    val names: List<String> = emptyList(),
    val dirs: List<String> = emptyList()
)
