/*
 * Serves two callbacks for MoreActivity. As the OpenDocumentTree result handler, it maps the
 * picked tree URI to a file system path, shows it in placeStorage and saves it under the "storage"
 * key. As the permission callback, it asks to skip battery optimization and then schedules
 * updates. Path resolution branches on the document provider's authority. A branch that cannot map
 * the URI leaves path null, which empties the label and skips the save.
 */
package com.prinonor.ui.settingsActivity.more

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.PowerManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.prinonor.core.util.getDataColumn
import com.prinonor.ui.base.delegates.PermissionsDelegate
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class StorageResultCallback(private val activity: MoreActivity) : ActivityResultCallback<Uri?>,
    PermissionsDelegate.PermissionCallback {
    // Resolves the picked document tree to a file system path and stores it as the download location.
    override fun onActivityResult(uri: Uri?) {
        // A null uri, as when the picker is dismissed, leaves both the label and the stored
        // preference untouched.
        var path: String? = null
        if (uri != null) {
            // Converts the tree URI into the document URI of its root so that the document-id
            // parsing below can be applied.
            val docUri = DocumentsContract.buildDocumentUriUsingTree(
                uri,
                DocumentsContract.getTreeDocumentId(uri)
            )
            if (DocumentsContract.isDocumentUri(activity, docUri)) {
                if ("com.android.externalstorage.documents" == docUri.authority) {
                    val docId = DocumentsContract.getDocumentId(docUri)
                    val split = docId.split(":")
                    val type = split[0]
                    // For example, with docId "primary:Manga" and getExternalFilesDir(null) at
                    // "/storage/emulated/0/Android/data/pkg/files", the path becomes
                    // "/storage/emulated/0/Manga". A docId of "1A2B-3C4D:Manga" becomes
                    // "/storage/1A2B-3C4D/Manga".
                    path = if ("primary".equals(type, ignoreCase = true)) {
                        activity.getExternalFilesDir(null).toString().substringBefore("Android") + split[1]
                    } else {
                        "/storage/" + type + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == docUri.authority) {
                    // The display name from the first row is appended to the public Downloads
                    // directory. An exception or a missing cursor gives null and falls through to
                    // parsing the id.
                    val idForCursor = try {
                        activity.contentResolver.query(
                            docUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null
                        )?.use {
                            it.moveToNext()
                            val name = it.getString(0)
                            val link = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/$name"
                            link.ifEmpty {
                                null
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (idForCursor != null) {
                        path = idForCursor
                    }
                    else {
                        val id = DocumentsContract.getDocumentId(docUri)
                        // A "raw:" id already carries a path, so only the prefix is removed:
                        // "raw:/x/y" becomes "/x/y".
                        if (id.startsWith("raw:")) {
                            val rawPattern = Pattern.compile("raw:")
                            val m = rawPattern.matcher(id)
                            path = m.replaceFirst("")
                        }
                        else {
                            // Otherwise only a numeric id is resolved. Any other value
                            // leaves path null.
                            val numericId = id.toLongOrNull()
                            if (numericId != null) {
                                val contentUri = ContentUris.withAppendedId(
                                    "content://downloads".toUri(),
                                    numericId
                                )
                                path = getDataColumn(activity, contentUri, null, null)
                            }
                        }
                    }
                } else if ("com.android.providers.media.documents" == docUri.authority) {
                    val docId = DocumentsContract.getDocumentId(docUri)
                    val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    // For example, "image:42" queries the images table with _id=? set to "42". Any
                    // type other than image, video or audio leaves path null.
                    val contentUri = when (type) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    val selectionArgs = arrayOf(split[1])
                    if (contentUri != null) {
                        path = getDataColumn(activity, contentUri, "_id=?", selectionArgs)
                    }
                }
            } else {
                // For URIs that are not documents: Google Photos content uses its last path
                // segment, other content URIs are looked up through getDataColumn, and file URIs
                // use their own path.
                if ("content".equals(docUri.scheme, ignoreCase = true)) {
                    if ("com.google.android.apps.photos.content" == docUri.authority) {
                        path = docUri.lastPathSegment
                    } else {
                        path = getDataColumn(activity, docUri, null, null)
                    }

                } else if ("file".equals(docUri.scheme, ignoreCase = true)) {
                    path = docUri.path
                }
            }
            activity.binding.placeStorage.text = path
            if (path != null) {
                // The value is written straight through the underlying SharedPreferences. apply()
                // commits asynchronously, and the write is not read back into MoreActivity.path.
                activity.sharedPrefHelper.sharedPref.edit()
                    .putString("storage", File(path).absolutePath)
                    .apply()
            }
        }
    }

    /**
     * When the app is still subject to battery optimization, the system dialog is requested; if it
     * cannot be started, the error is shown as a toast. Scheduling follows in every case,
     * regardless of what the user chooses in that dialog.
     */
    override fun permissionGranted() {
        val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!pm.isIgnoringBatteryOptimizations(activity.packageName)) {
            try {
                val intent = Intent().apply {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    data = Uri.parse("package:" + activity.packageName)
                }
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, e.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        }
        // Tied to the activity's lifecycleScope, so scheduling is cancelled if MoreActivity is
        // destroyed before it completes.
        activity.lifecycleScope.launch {
            activity.scheduler.schedule()
        }
    }
}
