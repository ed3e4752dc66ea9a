package com.prinonor.ui.base.extra

import com.google.gson.Gson

/**
 * The "extraKey" string that screens pass to each other, read back by toBaseExtra.
 */
fun BaseIntentExtra.toJson(): String = Gson().toJson(this)

fun String.toBaseExtra(): BaseIntentExtra = Gson().fromJson(this, BaseIntentExtra::class.java)
