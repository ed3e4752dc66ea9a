/*
 * Wraps banned entries in a list that defaults to empty.
 */
package com.prinonor.ui.descActivity.model

data class FirestoreBannedList(
  val items: List<FirestoreBanned> = emptyList()
)
