/*
 * Holds an id with optional url and name; every default allows no-argument construction.
 */
package com.prinonor.cloudDb

data class FirestoreBanned(
    val id: Long = 0,
    val url: String? = null,
    val name: String? = null
)
