/*
 * One saved backup entry, with key identifying it.
 */
package com.prinonor.ui.settingsActivity.backup.model

data class Backup(val date: String?, val time: String?, val fav: List<Any>, val key: String)
