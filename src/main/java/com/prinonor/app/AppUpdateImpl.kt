/*
 * Implements AppUpdate by holding a Play Core AppUpdateManager, created from the given context on
 * first access, plus an install-state listener bound to this instance.
 */
package com.prinonor.app

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.prinonor.core.services.app.AppUpdate

class AppUpdateImpl(context: Context) : AppUpdate {

    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(context)
    }
    val installUpdateListener = AppUpdateImplLambda1(this)
    val appUpdateCode = 100
}
