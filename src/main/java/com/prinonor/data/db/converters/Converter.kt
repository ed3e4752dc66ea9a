/*
 * Converts chapter lists to JSON and reads authors, single chapters and chapter lists back from
 * JSON strings with Gson, creating a fresh Gson instance for each call.
 */
package com.prinonor.data.db.converters

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter

import java.io.IOException
import java.io.StringWriter

class Converter {

    fun fromChapterList(list: List<Chapter>): String {
        val gson = Gson()
        // The TypeToken keeps the generic List<Chapter> type, so Gson writes each element as a
        // Chapter.
        val type = object : TypeToken<List<Chapter>>() {}.type
        val stringWriter = StringWriter()
        try {
            val out = gson.newJsonWriter(stringWriter)
            gson.toJson(list, type, out)
        } catch (e: IOException) {
            // JsonIOException is unchecked, so callers see no checked IOException.
            throw JsonIOException(e)
        }
        return stringWriter.toString()
    }

    fun toAuthor(value: String): Author {
        // Any value containing an opening brace is parsed as JSON; for example "Tom" has none and
        // becomes Author("Tom", "Default no image", "").
        return if (value.contains("{")) {
            val gson = Gson()
            val data = gson.fromJson(value, Author::class.java)
            data
        } else {
            // Plain author name stored without JSON
            Author(value, "Default no image", "")
        }
    }

    fun toChapter(value: String): Chapter {
        val gson = Gson()
        val data = gson.fromJson(value, Chapter::class.java)
        return data
    }

    fun toChapterList(value: String): List<Chapter> {
        // The generic list type lets Gson build Chapter elements instead of generic maps.
        val type = object : TypeToken<List<Chapter?>?>() {}.type
        val data = Gson().fromJson<List<Chapter>>(value, type)
        return data
    }
}
