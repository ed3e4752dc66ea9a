package com.prinonor.ui.base.delegates

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import java.util.Locale
import com.prinonor.core.ext.getCurrentLocale

class LanguageDelegateImpl : LifecycleEventObserver, LanguageDelegate {

    var isFirstResume: Boolean = true
    var _locale = Locale.getDefault()
    var localActivity: ComponentActivity? = null

    override fun getLanguageContext(context: Context): Context {
        // Falls back to the default language when no "lang" value is stored; the elvis also covers
        // a stored null. Read from the preferences the program's SharedPrefHelper writes (utilsModule's).
        val langCode = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("lang", Locale.getDefault().language)
            ?: Locale.getDefault().language
        val locale = Locale(langCode)
        // Changes the process-wide default locale as well, not only the returned context.
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        // Callers must use the returned context to get the new locale's resources.
        return context.createConfigurationContext(configuration)
    }

    override fun observeLanguage(lifecycleOwner: LifecycleOwner, activity: ComponentActivity) {
        localActivity = activity
        lifecycleOwner.lifecycle.addObserver(this)
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only events whose target state is RESUMED act here, so the locale is checked on every
        // return to the foreground.
        when (event.targetState) {
            Lifecycle.State.RESUMED -> {
                // Does nothing until observeLanguage has supplied an activity.
                if (localActivity != null) {
                    // Remember the locale seen on the first resume as the baseline
                    if (isFirstResume) {
                        _locale = localActivity!!.resources.configuration.getCurrentLocale()
                        isFirstResume = false
                    }

                    // Recreate the activity when the locale changed while it was in the background
                    if (_locale != localActivity!!.resources.configuration.getCurrentLocale()) {
                        _locale = localActivity!!.resources.configuration.getCurrentLocale()
                        localActivity!!.recreate()
                    }

                }
            }
            else -> {}
        }
    }
}
