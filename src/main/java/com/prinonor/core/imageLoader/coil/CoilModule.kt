/*
 * Holds the Android Context and shared OkHttpClient for the Coil factories.
 */
package com.prinonor.core.imageLoader.coil

import android.content.Context

import okhttp3.OkHttpClient

class CoilModule(
    val context: Context,
    val okHttpClient: OkHttpClient,
)
