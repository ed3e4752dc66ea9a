/*
 * Downloads an advert banner image from Firebase Storage into a cache file and passes that file to
 * a callback. It also exposes the preference helper and a Remote Config instance.
 */
package com.prinonor.remote

import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.storage
import com.prinonor.core.services.remote.RemoteConfig
import com.prinonor.data.preference.SharedPrefHelper
import java.io.File

class RemoteConfigImpl(val sharedPrefHelper: SharedPrefHelper) : RemoteConfig {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val storageRef: StorageReference = Firebase.storage.reference

    fun cachedBannerImage(bannerName: String, cacheDir: File, successListener: (File) -> Unit) {
        val file = File(cacheDir, bannerName)
        file.parentFile?.mkdirs()
        val imageRef = storageRef.child("advert/${bannerName}")
        // The callback runs only when the download succeeds. No failure listener is attached, so a
        // failed download calls nothing.
        imageRef.getFile(Uri.fromFile(file)).addOnSuccessListener { successListener(file) }
    }
}
