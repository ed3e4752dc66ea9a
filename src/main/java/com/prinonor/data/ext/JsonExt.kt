/*
 * Reads a JSON key as nullable text, and serializes any object through a new Gson.
 */
package com.prinonor.data.ext

import com.google.gson.Gson
import org.json.JSONObject

fun getStringOrNull(key: String, json: JSONObject): String? {
    return json.opt(key)
        ?.toString()
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}
