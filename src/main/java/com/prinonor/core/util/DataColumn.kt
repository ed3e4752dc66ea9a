package com.prinonor.core.util

import android.net.Uri
import com.prinonor.core.paths.getDataColumn
import com.prinonor.ui.settingsActivity.more.MoreActivity

/**
 * The DATA column of uri's first row, read through the activity (core/paths).
 */
fun getDataColumn(activity: MoreActivity, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? =
    activity.getDataColumn(uri, selection, selectionArgs)
