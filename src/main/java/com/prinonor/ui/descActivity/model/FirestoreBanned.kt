/*
 * One banned entry, identified by id, with an optional url and name.
 */
package com.prinonor.ui.descActivity.model

data class FirestoreBanned(
  val id: Long = 0,
  val url: String? = null,
  val name: String? = null,
)
