package com.prinonor.core.ext

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * On API 24 and up this takes the first locale in the list. If that is null, or on older versions,
 * it falls back to the deprecated locale field.
 */
fun Configuration.getCurrentLocale(): Locale =
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        locales.get(0)
    } else {
        null
    }) ?: locale
