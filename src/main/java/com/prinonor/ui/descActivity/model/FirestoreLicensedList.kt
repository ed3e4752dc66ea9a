/*
 * Wraps licensed entries in a list that defaults to empty.
 */
package com.prinonor.ui.descActivity.model

data class FirestoreLicensedList(
  val items: List<FirestoreLicensed> = emptyList()
)
