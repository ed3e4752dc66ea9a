/*
 * Sets app-wide Glide defaults and sends every GlideUrl load through a custom OkHttp client.
 * applyOptions makes bitmaps and GIFs decode as ARGB_8888 and keeps only the original fetched data
 * in the disk cache. registerComponents builds a client with two interceptors: a GlideInterceptor
 * built from the injected SourcesHelper, and a network interceptor that wraps each response body
 * in a ProgressBody. It then swaps Glide's URL-to-stream loader for one backed by that client.
 */
package com.prinonor.core.imageLoader.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.network.interceptors.GlideInterceptor
import com.prinonor.data.network.progress.ProgressBody
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.InputStream

@Suppress("unused")
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule(), KoinComponent {

    /**
     * Koin resolves this on first access, so Koin must be started before Glide calls
     * registerComponents.
     */
    private val sourcesHelper: SourcesHelper by inject()

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // timeout: Glide's default (the value is lost in the files); the OkHttp loader below doesn't read it
        val requestOptions =
            RequestOptions().set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888).timeout(2500)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        builder.setDefaultRequestOptions(requestOptions)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val interceptor = GlideInterceptor(sourcesHelper)
        val client = OkHttpClient.Builder()
        client.interceptors().add(interceptor)
        // This runs as a network interceptor, so it sees each response after redirects. The body
        // is non-null-asserted, and each response gets its own new progress flow, which nothing
        // here keeps a reference to.
        client.networkInterceptors().add(Interceptor { chain: Interceptor.Chain ->
            val originalResponse = chain.proceed(chain.request())
            val progressBody = ProgressBody(originalResponse.body!!, MutableStateFlow(0f))
            originalResponse.newBuilder().body(progressBody).build()
        })
        // replace removes Glide's default GlideUrl loaders, so this client serves every
        // GlideUrl-to-InputStream request.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client.build())
        )
    }
}
