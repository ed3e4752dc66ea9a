/*
 * One licensed entry pairing an id with its names and dirs.
 */
package com.prinonor.ui.descActivity.model

data class FirestoreLicensed(
  val id: Long = 0,
  val names: List<String> = emptyList(),
  val dirs: List<String> = emptyList(),
)
