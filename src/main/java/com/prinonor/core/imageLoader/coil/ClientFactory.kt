/*
 * Builds the OkHttpClient for image downloads from the shared client in CoilModule, as a function
 * object that returns a new client on each call. A network interceptor wraps each response body in
 * a ProgressBody tied to the request URL, so downloaded bytes can be reported to progress
 * listeners for that URL. TLS is rebuilt around the platform's default trust manager, and OkHttp's
 * own HTTP cache is switched off.
 */
package com.prinonor.core.imageLoader.coil

import com.prinonor.data.network.progress.DispatchingProgressListener
import com.prinonor.data.network.progress.ProgressBody

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

class ClientFactory(private val coilModule: CoilModule) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return coilModule.okHttpClient.newBuilder()
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                // ProgressBody gets the full URL string as its key, while RequestListener
                // registers ProgressListener entries in DispatchingProgressListener.LISTENERS
                // under the request data's string form.
                val url = request.url.toString()

                val progressListener = DispatchingProgressListener()

                response.newBuilder()
                    .body(ProgressBody(progressListener, url, response.body))
                    .build()
            }
            .apply {
                // Use the platform's default certificate and host name checks
                runCatching {
                    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory use the system's default trusted CA store.
                    tmf.init(null as KeyStore?)
                    // first() throws if there is no X509 trust manager; runCatching catches it,
                    // prints the stack trace, and the client keeps the socket factory it inherited
                    // from the base client.
                    val defaultTrustManager = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
                    val trustManager = object : X509TrustManager {
                        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                            defaultTrustManager.checkClientTrusted(chain, authType)
                        }

                        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                            defaultTrustManager.checkServerTrusted(chain, authType)
                        }

                        override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
                    }
                    val sc = SSLContext.getInstance("SSL")
                    sc.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                    val socketFactory = sc.socketFactory
                    sslSocketFactory(socketFactory, trustManager)

                    // Copies the base client's host name verifier so host checks match the shared
                    // client.
                    hostnameVerifier(coilModule.okHttpClient.hostnameVerifier)
                } .onFailure { it.printStackTrace() }
                // Runs even when the TLS setup fails, leaving all caching to Coil's DiskCache.
                cache(null)
            }
            .build()
    }
}
