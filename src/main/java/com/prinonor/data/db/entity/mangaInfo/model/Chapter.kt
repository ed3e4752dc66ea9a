/*
 * Holds one chapter's data and mutable reading state, and turns a chapter list into a string
 * through Converter.
 */
package com.prinonor.data.db.entity.mangaInfo.model

import com.google.gson.annotations.SerializedName
import com.prinonor.data.db.converters.Converter

data class Chapter(
    val id: Long,
    val name: String,
    val url: String,

    @field:SerializedName(value = "isRead", alternate = ["state"])
    private var isRead: Boolean = false,
    var new: Boolean = false,
    val free: Boolean = true,
    var path: String = "",
    var progress: Float = -1f,
    var lastReadPage: Int = 0
) {
    /**
     * Gson fills isRead from either an "isRead" or a "state" key; since the field is private,
     * reads go through here.
     */
    fun isRead(): Boolean {
        return isRead
    }

    /**
     * Read state can only move to true; no member sets it back to false.
     */
    fun setRead() {
        this.isRead = true
    }
}

// The chapter list as stored in manga_info.chapters.
fun List<Chapter>.toJson(): String = Converter().fromChapterList(this)
