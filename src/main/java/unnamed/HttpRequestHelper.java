/*
 * Static one-line pass-throughs to the platform android.net.http builders and UploadDataSink. Each
 * one forwards its arguments unchanged to a single platform method, so callers reach these APIs
 * through one class.
 */
package unnamed;

import android.net.Network;
import android.net.http.HttpEngine;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class HttpRequestHelper {
    public static void setUserAgent(HttpEngine.Builder httpEngine, String userAgent) {
        httpEngine.setUserAgent(userAgent);
    }

    public static void setPriority(UrlRequest.Builder urlRequest, int priority) {
        urlRequest.setPriority(priority);
    }

    public static void bindToNetwork(UrlRequest.Builder urlRequest, Network network) {
        urlRequest.bindToNetwork(network);
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static void addHeader(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    public static void setUploadDataProvider(UrlRequest.Builder url, UploadDataProvider provider, Executor executor) {
        url.setUploadDataProvider(provider, executor);
    }

    /**
     * Passes false as the final-chunk argument, which the platform API reserves for the last chunk
     * of an upload of unknown length. Each acknowledged read is therefore reported as a non-final
     * chunk.
     */
    public static void acknowledgeRead(UploadDataSink sink) {
        sink.onReadSucceeded(false);
    }

    public static void setTrafficStatsTag(UrlRequest.Builder url, int tag) {
        url.setTrafficStatsTag(tag);
    }
}
