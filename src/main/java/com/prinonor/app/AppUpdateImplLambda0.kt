/*
 * Builds one of several values on demand from a stored context, with classId choosing which, so
 * one invokable class can back different lazy initializers. Ids 0 to 3 give an update manager, the
 * billing singleton, an image disk cache and a themed color state list, and any other id gives a
 * resource color as an Int.
 */
package com.prinonor.app

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import coil3.disk.DiskCache
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.prinonor.R
import com.prinonor.billing.BillingDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toOkioPath

// Shared initializer for several lazy values; classId selects which value is built
class AppUpdateImplLambda0(private val context: Context, private val classId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (classId) {
            0 -> AppUpdateManagerFactory.create(context)
            1 -> {
                // A new IO scope is made on every call, but it reaches BillingDataSource only when
                // no instance exists yet.
                val scope = CoroutineScope(Dispatchers.IO)
                val products = arrayOf("premium.subscribe")
                // Double-checked creation of the billing singleton
                BillingDataSource.sInstance ?: synchronized(BillingDataSource) {
                    BillingDataSource.sInstance
                        ?: BillingDataSource(context, scope, products).also { BillingDataSource.sInstance = it }
                }
            }
            // The cache is capped at 262144000 bytes (250 MiB) and stored in an image_cache folder
            // under the app cache directory.
            2 -> DiskCache.Builder()
                .maxSizeBytes(262144000L)
                .fileSystem(FileSystem.SYSTEM)
                .directory(context.cacheDir.resolve("image_cache").toOkioPath())
                .build()
            // Reads colorSecondary from the current theme, and getColor falls back to 0 when the
            // attribute does not resolve.
            3 -> ColorStateList.valueOf(
                context.theme
                    .obtainStyledAttributes(intArrayOf(R.attr.colorSecondary))
                    .getColor(0, 0)
            )
            else -> ContextCompat.getColor(context, R.color.descriptionTextColor)
        }
    }
}
