/*
 * Resolves a content URI to a file path by querying the MediaStore DATA column through the
 * activity's content resolver, with optional selection and arguments. It returns the first
 * matching row's value, or null when the cursor is null or empty.
 */
package com.prinonor.core.paths

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.prinonor.ui.settingsActivity.more.MoreActivity

fun MoreActivity.getDataColumn(uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    val column = MediaStore.MediaColumns.DATA
    val projection = arrayOf(column)

    try {
        cursor = this.contentResolver.query(uri, projection, selection, selectionArgs, null)

        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(columnIndex)
        }
    } finally {
        // Closing in finally releases the cursor even when the column lookup throws.
        cursor?.close()
    }

    return null
}
