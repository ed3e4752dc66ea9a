package com.prinonor.ui.base.delegates

import androidx.activity.ComponentActivity

interface PermissionsDelegate {
    /**
     * Must run before the activity is started, as the Activity Result API requires.
     */
    fun createPermissionsLauncher(activity: ComponentActivity)

    fun updateOrRequestPermissions(activity: ComponentActivity, permissionCallback: PermissionCallback?)

    interface PermissionCallback {
        fun permissionGranted()
    }
}
