/*
 * Wraps SharedPreferences with typed reads and writes for collections, per-source domains and
 * tokens, language, reader settings and flags. Per-source keys are the source name plus a fixed
 * suffix. The default collections depend on the stored language, so they follow whatever lang was
 * saved.
 */
package com.prinonor.data.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.prinonor.ui.base.model.MangaPreference

class PreferenceHelper(@JvmField val preferences: SharedPreferences) {

    fun getCollections(): List<String> {
        // Stored as one comma-joined string, so a name containing a comma splits in two on read.
        // With nothing stored, "en" gives [Current, Finished]; any other or missing lang gives the
        // Russian pair.
        return preferences.getString("collections", null)?.split(",") ?: if (getLang() == "en") listOf("Current", "Finished") else  listOf("Читаю", "Прочитано")
    }

    fun getCurrentCollection(): String {
        // The default is "All" only when lang is exactly "en"; a null lang falls to "Все".
        return preferences.getString("collection", null) ?: if (getLang() == "en") "All"  else "Все"
    }

    fun getSourceDomain(sourceName: String): String? {
        return preferences.getString(sourceName + "Domain", null)
    }

    fun getLang(): String? = preferences.getString("lang", null)

    fun setCollections(collections: ArrayList<String>) {
        preferences.edit {
            putString("collections", collections.joinToString(","))
        }
    }

    /**
     * Passing null stores null, which SharedPreferences treats as removing the key, so
     * getAccessToken then returns null.
     */
    fun setAccessToken(sourceName: String, accessToken: String?) {
        preferences.edit {
            putString(sourceName + "Token", accessToken)
        }
    }

    fun getAccessToken(sourceName: String): String? {
        return preferences.getString(sourceName + "Token", null)
    }

    fun getMangaPreference(): MangaPreference {
        val managerPref = preferences.getString("readerSettings", null)
        // With no saved settings this returns a fixed default. Otherwise Gson parses the JSON
        // written by setMangaPreference, so renaming MangaPreference fields changes how old saved
        // data maps.
        return if (managerPref == null) MangaPreference(0L, 0L, false, false, false, true, false, false, 1.0F) else Gson().fromJson(managerPref, MangaPreference::class.java)
    }

    fun setMangaPreference(mangaPreference: MangaPreference) {
        val managerPref = Gson().toJson(mangaPreference)
        preferences.edit {
            putString("readerSettings", managerPref)
        }
    }

    fun isFullAccess(): Boolean {
        return preferences.getBoolean("fullAccess", false)
    }

    fun setNonPerson(boolean: Boolean) {
        preferences.edit {
            putBoolean("nonPerson", boolean)
        }
    }
}

/** The stored language, as the Gen-1 screens read it (`preferenceHelper.lang`). */
val PreferenceHelper.lang: String? get() = getLang()
