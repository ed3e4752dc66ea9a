/*
 * Creates Coil's disk cache under cacheDir/image_cache with a fixed cap of 1024 * 1024 * 250 bytes
 * (250 MiB), not a share of free disk space.
 */
package com.prinonor.core.imageLoader.coil

import coil.disk.DiskCache

import okio.Path.Companion.toOkioPath

class DiskCacheFactory(private val coilModule: CoilModule) : () -> DiskCache {

    override fun invoke(): DiskCache {
        return DiskCache.Builder()
            .directory(coilModule.context.cacheDir.resolve("image_cache").toOkioPath())
            .maxSizePercent(0.0)
            .maxSizeBytes(1024 * 1024 * 250L)
            .build()

    }

}
