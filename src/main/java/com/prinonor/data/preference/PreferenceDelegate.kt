package com.prinonor.data.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored under [key]; the type of [default] picks the SharedPreferences getter and
 * setter (Int, Long, Float, Boolean, otherwise a nullable String).
 */
fun <T> SharedPreferences.preference(key: String, default: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is Boolean -> getBoolean(key, default)
            else -> getString(key, default as String?)
        } as T

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = edit {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value as String?)
            }
        }
    }
