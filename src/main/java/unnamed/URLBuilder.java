package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class URLBuilder {
    public String encodedPath;
    public ParametersBuilder parametersBuilder;
    public String user;
    public String password;
    public List encodedPathSegments;
    public Parameters parameters;
    public String host;
    public int port;
    public URLProtocol protocol;
    public boolean trailingQuery;
    /**
     * Parsed once when the class loads and shared by every builder as the source of fallback host,
     * protocol and port.
     */
    public static final CookieRequest DEFAULT_URL = URLParser.parse("http://localhost");

    public URLBuilder() {
        this.host = "";
        this.port = 0;
        CharMatcher unreserved = UrlCodec.UNRESERVED;
        Charset charset = Dispatchers.UTF8;
        charset.getClass();
        byte[] encoded = UserMapper.encodeBytes("", charset);
        int length = encoded.length;
        StringBuilder sb = new StringBuilder(length);
        // Percent-encode every byte outside the allowed character sets; spaces become %20
        for (byte b : encoded) {
            // Byte 32 is the ASCII space.
            if (b == 32) {
                sb.append("%20");
            } else if (UrlCodec.UNRESERVED.matches(b) || UrlCodec.SAFE_CHARS.matches(b)) {
                sb.append((char) b);
            } else {
                UrlCodec.appendEncoded(sb, b);
            }
        }
        this.encodedPath = sb.toString();
        Iterable emptyCollections = EmptyCollections.EMPTY;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSize(emptyCollections, 10));
        for (String seg : (Iterable<String>) emptyCollections) {
            seg.getClass();
            arrayList.add(UrlCodec.encodePathSegment(2, seg));
        }
        this.encodedPathSegments = arrayList;
        ParametersBuilder builder = new ParametersBuilder((byte) 8);
        // Each name from ParameterNames is encoded, and each of its values is encoded separately,
        // before appendAll. The builder therefore holds only encoded text.
        Iterator iter = ParameterNames.names;
        while (iter.hasNext()) {
            String name = (String) iter.next();
            name.getClass();
            String encName = UrlCodec.encode(name, false);
            ArrayList encValues = new ArrayList(CollectionUtils.collectionSize(emptyCollections, 10));
            for (String val : (Iterable<String>) emptyCollections) {
                val.getClass();
                encValues.add(UrlCodec.encode(val, true));
            }
            builder.appendAll(encName, encValues);
        }
        this.parametersBuilder = builder;
        // Wraps the same builder instance that parametersBuilder holds.
        this.parameters = new Parameters(builder);
    }

    /**
     * Does nothing when a host is already set. Otherwise, unless the effective protocol is named
     * file, copies DEFAULT_URL's host and fills protocol and port only if they are still null or
     * 0.
     */
    public final void ensureHostSet() {
        if (this.host.length() <= 0) {
            URLProtocol proto = this.protocol;
            URLProtocol actual = proto == null ? URLProtocol.DEFAULT : proto;
            if (actual.name.equals("file")) {
                return;
            }
            CookieRequest defaultUrl = DEFAULT_URL;
            this.host = defaultUrl.host;
            if (this.protocol == null) {
                this.protocol = defaultUrl.protocol;
            }
            if (this.port == 0) {
                setPort(defaultUrl.port);
            }
        }
    }

    public final CookieRequest build() {
        // Must run first so the protocol, host and port read below already carry any defaults.
        ensureHostSet();
        URLProtocol proto = this.protocol;
        String hostStr = this.host;
        int portNum = this.port;
        Iterable segs = this.encodedPathSegments;
        ArrayList decSegs = new ArrayList(CollectionUtils.collectionSize(segs, 10));
        for (String encSeg : (Iterable<String>) segs) {
            // Segments are stored encoded; the result receives them decoded, in the same order.
            decSegs.add(UrlCodec.decode(encSeg));
        }
        PathEncodingSet path = PathEncoder.encodeSegments(this.parameters.entries);
        String normalized = UrlCodec.normalize(this.encodedPath, 0, 0, 15);
        String authUser = this.user;
        // A null user or password stays null instead of being decoded.
        String decUser = authUser == null ? null : UrlCodec.decode(authUser);
        String authPass = this.password;
        String decPass = authPass == null ? null : UrlCodec.decode(authPass);
        // Computed after ensureHostSet, so the text form reflects the same defaults as the other
        // fields.
        String combined = buildParametersString();
        return new CookieRequest(proto, hostStr, portNum, decSegs, path, normalized, decUser, decPass, combined);
    }

    public final String buildParametersString() {
        // Calling this can change host, protocol and port as a side effect, because defaults are
        // applied before rendering.
        ensureHostSet();
        StringBuilder sb = new StringBuilder(256);
        TextUnits.appendTo(this, sb);
        return sb.toString();
    }

    public final URLProtocol protocolOrDefault() {
        URLProtocol proto = this.protocol;
        if (proto == null) {
            URLProtocol def = URLProtocol.DEFAULT;
            return URLProtocol.DEFAULT;
        }
        return proto;
    }

    public final void setEncodedPathSegments(List value) {
        value.getClass();
        this.encodedPathSegments = value;
    }

    public final void setPort(int value) {
        // Valid range is 0 to 65535, with 0 meaning unset. Out-of-range values go to
        // failArgumentWithValue, and if that call returns, the port keeps its previous value.
        if (value < 0 || value >= 65536) {
            InstallServiceInternal.failArgumentWithValue(ComposeError.concat(value, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
            return;
        }
        this.port = value;
    }

    @Override
    public final String toString() {
        // Skips ensureHostSet, so it leaves the fields unchanged and renders them as they stand,
        // empty host included.
        StringBuilder sb = new StringBuilder(256);
        TextUnits.appendTo(this, sb);
        return sb.toString();
    }
}
