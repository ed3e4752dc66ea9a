package com.prinonor.core.ext

import android.content.Context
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

/**
 * A context whose resources use [lang]; the default locale follows, as the language screen does.
 */
fun Context.setLocale(lang: String): Context {
    val locale = Locale(lang)
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return createConfigurationContext(configuration)
}
