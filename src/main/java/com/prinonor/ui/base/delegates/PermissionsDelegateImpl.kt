/*
 * Call createPermissionsLauncher before the activity starts, and then updateOrRequestPermissions.
 * The request step records every permission it checks in permissionsGrantedMap. The result
 * callback merges the user's answers into that map and reports success only when every entry is
 * granted.
 */
package com.prinonor.ui.base.delegates

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for storage, notification and data-sync service permissions, as far as the API level has
 * them, and calls back once all are granted. A denial leaves the callback uncalled.
 */
class PermissionsDelegateImpl : PermissionsDelegate {

    private var permissionCallback: PermissionsDelegate.PermissionCallback? = null
    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * This map holds the permissions that were already granted as well as the ones that were asked
     * for, so the result callback can judge the whole set.
     */
    private val permissionsGrantedMap = linkedMapOf<String, Boolean>()

    override fun createPermissionsLauncher(activity: ComponentActivity) {
        permissionsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionsGrantedMap.putAll(permissions)
            // Example on API 34: the set is notifications plus data-sync service. If notifications
            // is already granted, only data sync is requested. When it is granted, both entries
            // are true and the callback runs.
            if (permissionsGrantedMap.values.all { it }) {
                permissionCallback?.permissionGranted()
            }
        }
    }

    override fun updateOrRequestPermissions(
        activity: ComponentActivity,
        permissionCallback: PermissionsDelegate.PermissionCallback?,
    ) {
        // The callback is replaced on each call; the result lambda reads whichever one was stored
        // last.
        this.permissionCallback = permissionCallback
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        // From Q onward, write access is counted as granted and never requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions.add(Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC)
        }
        // The map is cleared so that answers from an earlier request do not count toward this one.
        permissionsGrantedMap.clear()
        val permissionsToRequest = permissions.filter { permission ->
            val granted = ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED
            permissionsGrantedMap[permission] = granted
            !granted
        }
        if (permissionsToRequest.isNotEmpty()) {
            // If createPermissionsLauncher never ran, the launcher is null: nothing is requested
            // and the callback is never called.
            permissionsLauncher?.launch(permissionsToRequest.toTypedArray())
        } else {
            permissionCallback?.permissionGranted()
        }
    }
}
