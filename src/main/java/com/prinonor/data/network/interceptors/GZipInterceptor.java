/*
 * Adds a Content-Encoding: gzip header to every outgoing request and otherwise forwards the
 * request to the chain unchanged.
 */
package com.prinonor.data.network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class GZipInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends, so a Content-Encoding header already on the request stays alongside
        // this one.
        Request.Builder builder = chain.request().newBuilder().addHeader("Content-Encoding", "gzip");
        return chain.proceed(builder.build());
    }
}
