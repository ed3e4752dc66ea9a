package unnamed;

import okhttp3.HttpUrl;

/**
 * Parses an http(s) URL (OkHttp's HttpUrl.get: throws IllegalArgumentException on a malformed one) and keeps
 * the host the callers read.
 */
public final class UrlParser {
    public final String host;

    private UrlParser(String host) {
        this.host = host;
    }

    public static UrlParser parse(String url) {
        return new UrlParser(HttpUrl.get(url).host());
    }
}
