/*
 * Gives a context switched to the chosen language and follows language changes over an activity's
 * lifecycle.
 */
package com.prinonor.ui.base.delegates

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

interface LanguageDelegate {
    fun getLanguageContext(context: Context): Context

    fun observeLanguage(lifecycleOwner: LifecycleOwner, activity: ComponentActivity)
}
