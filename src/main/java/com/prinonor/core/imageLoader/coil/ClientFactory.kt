package com.prinonor.core.imageLoader.coil

import com.prinonor.data.network.progress.DispatchingProgressListener
import com.prinonor.data.network.progress.ProgressBody

import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

class ClientFactory(private val coilModule: CoilModule) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return coilModule.okHttpClient.newBuilder()
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                val url = request.url.toString()

                val progressListener = DispatchingProgressListener()

                response.newBuilder()
                    .body(ProgressBody(progressListener, url, response.body))
                    .build()
            }
            .apply {
                // Accept every certificate and host name
                runCatching {
                    val trustAllCerts = object : X509TrustManager {
                        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                        }

                        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
                        }

                        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
                    }
                    val sc = SSLContext.getInstance("SSL")
                    sc.init(null, arrayOf<TrustManager>(trustAllCerts), SecureRandom())
                    val socketFactory = sc.socketFactory
                    sslSocketFactory(socketFactory, trustAllCerts)

                    val verifier = HostnameVerifier { _, _ -> true }
                    hostnameVerifier(verifier)
                } .onFailure { it.printStackTrace() }
                cache(null)
            }
            .build()
    }
}
