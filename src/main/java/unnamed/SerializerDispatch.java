/*
 * Runs one of many small callbacks selected by the type byte. The cases cover handler registration
 * on a builder or scope, single-character predicates, a key-value encoder, JSON descriptor setup,
 * settings flags and constant results. Unlisted type values, including 11 and 24, return s19.a.
 * Most builder cases read their config from builder.b and hand handlers to builder.a under a key.
 * Case 6 derives a header of charset names with ;q= weights, plus a request charset, from the
 * registered charsets and their weights.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class SerializerDispatch implements ObjectFunction {

    public final byte type;

    public SerializerDispatch(final byte type) {
        this.type = type;
    }

    @Override
    public Object invoke(Object obj) {
        // Stays false. Cases 18 and 21 return it as their no-match result.
        boolean matched = false;
        switch (type) {
            case 0: {
                final b31 mutatePreferences = (b31) obj;
                mutatePreferences.getClass();
                cn3 config = (cn3) mutatePreferences.b;
                // Both lists are copied with ListUtils2.Z0 before they are captured. secondList is
                // shared by the two hn3 handlers, which differ only in their tag byte.
                List<String> firstList = ListUtils2.Z0(config.a);
                List<String> secondList = ListUtils2.Z0(config.b);
                boolean flag = config.c;
                mutatePreferences.a(io4.o, new gn3(flag, null));
                mutatePreferences.a(EmptyMarker.l, new a43((byte) 5, null, firstList));
                mutatePreferences.a(mp3.z, new hn3(secondList, null, (byte) 0));
                mutatePreferences.a(yg2.p, new hn3(secondList, null, (byte) 1));
                return s19.a;
            }
            case 1: {
                nn3 scope = (nn3) obj;
                scope.getClass();
                mo4 marker = ez1.a;
                // One handler goes to scope.h and two go to scope.i under the same key ap3.o, with
                // the dz1 handler first.
                scope.h.f(ap3.l, new le(3, null, (byte) 3));
                a66 handlers = scope.i;
                j3a key = ap3.o;
                handlers.f(key, new dz1(scope, null));
                handlers.f(key, new le(3, null, (byte) 4));
                return s19.a;
            }
            case 2:
                ((no5) obj).getClass();
                return s19.a;
            case 3:
                obj.getClass();
                return s19.a;
            case 4: {
                zn3 value = (zn3) obj;
                value.getClass();
                // Cases 4 and 5 behave identically.
                return zg.J(value);
            }
            case 5: {
                zn3 value = (zn3) obj;
                value.getClass();
                return zg.J(value);
            }
            case 6: {
                b31 builder = (b31) obj;
                builder.getClass();
                uo3 config = (uo3) builder.b;
                LinkedHashMap withQuality = config.b;
                // Weighted charsets come from k25.j0 over the map and are sorted with h63 tag 16.
                // Unweighted ones are sorted with tag 15.
                List sortedWithQuality = ListUtils2.c1((Iterable) k25.j0(withQuality), new h63((byte) 16));
                Charset responseCharsetFallback = config.c;
                LinkedHashSet registered = config.a;
                ArrayList withoutQuality = new ArrayList<>();
                Iterator iterator = registered.iterator();
                while (iterator.hasNext()) {
                    Object charset = iterator.next();
                    // A charset that appears in both the set and the map is listed only as
                    // weighted.
                    if (!withQuality.containsKey((Charset) charset)) {
                        withoutQuality.add(charset);
                    }
                }
                List sortedWithoutQuality = ListUtils2.c1(withoutQuality, new h63((byte) 15));
                // No header is built when only the default charset is configured
                boolean onlyDefault = true;
                // The header is omitted only if both the registered set and the weighted keys hold
                // nothing but n01.a. An empty configuration also counts as default only.
                for (Object charset : registered) {
                    if (!s24.R((Charset) charset, n01.a)) {
                        onlyDefault = false;
                        break;
                    }
                }
                if (onlyDefault) {
                    for (Object charset : withQuality.keySet()) {
                        if (!s24.R((Charset) charset, n01.a)) {
                            onlyDefault = false;
                            break;
                        }
                    }
                }
                String acceptCharset;
                if (onlyDefault) {
                    acceptCharset = null;
                } else {
                    // Unweighted names come first, separated by commas, followed by name;q=value
                    // pairs. For example, unweighted A and weighted B give A,B;q=... in that
                    // order.
                    StringBuilder header = new StringBuilder();
                    for (Charset charset : (List<Charset>) sortedWithoutQuality) {
                        if (header.length() > 0) {
                            header.append(",");
                        }
                        header.append(charset.name());
                    }
                    for (dz5 pair : (List<dz5>) sortedWithQuality) {
                        Charset charset = (Charset) pair.c;
                        float quality = ((Number) pair.d).floatValue();
                        if (header.length() > 0) {
                            header.append(",");
                        }
                        double qualityValue = quality;
                        // A weight outside 0 to 1 makes ss9.e report "Check failed.", and the case
                        // returns null without registering anything.
                        if (!(0.0 <= qualityValue && qualityValue <= 1.0)) {
                            ss9.e("Check failed.");
                            return null;
                        }
                        // The weight is scaled by 100, passed to k35.J and divided by 100.0. For a
                        // weight of 0.5 that is k35.J(50.0f) / 100.0.
                        double rounded = k35.J(100.0F * quality) / 100.0;
                        header.append(charset.name()).append(";q=").append(rounded);
                    }
                    acceptCharset = header.toString();
                }
                // The request charset is the first unweighted one, else the first weighted one,
                // else n01.a.
                Charset requestCharset = (Charset) ListUtils2.J0(sortedWithoutQuality);
                if (requestCharset == null) {
                    dz5 firstWithQuality = (dz5) ListUtils2.J0(sortedWithQuality);
                    if (firstWithQuality != null) {
                        requestCharset = (Charset) firstWithQuality.c;
                    } else {
                        requestCharset = null;
                    }
                    if (requestCharset == null) {
                        requestCharset = n01.a;
                    }
                }
                // acceptCharset is null here when only the default charset was configured.
                builder.a(yi3.m, new wo3(acceptCharset, requestCharset, null));
                builder.a(EmptyMarker.n, new xo3(responseCharsetFallback, null));
                return s19.a;
            }
            case 7: {
                b31 builder = (b31) obj;
                builder.getClass();
                ((bp3) builder.b).getClass();
                // The handler receives the builder itself.
                builder.a(EmptyMarker.l, new gb((byte) 4, null, builder));
                return s19.a;
            }
            case 8: {
                b31 builder = (b31) obj;
                builder.getClass();
                builder.a(Variant.m, new jp3(builder, null));
                return s19.a;
            }
            case 9: {
                b31 builder = (b31) obj;
                builder.getClass();
                nq3 config = (nq3) builder.b;
                Long first = config.a;
                Long second = config.b;
                Long third = config.c;
                // The three Long values are forwarded as stored in the config.
                builder.a(EmptyMarker.l, new pq3(first, second, third, null));
                return s19.a;
            }
            case 10: {
                dz5 pair = (dz5) obj;
                pair.getClass();
                // Key and value are each encoded with q41.f. A null value gives the key alone;
                // otherwise the result is key=value.
                String encoded = q41.f((String) pair.c, true);
                Object value = pair.d;
                if (value != null) {
                    String encodedValue = q41.f(String.valueOf(value), true);
                    encoded = new StringBuilder(encoded).append('=').append(encodedValue).toString();
                }
                return encoded;
            }
            case 12:
                ((byte[]) obj).getClass();
                // Any non-null byte array ends in this exception.
                throw new IllegalStateException("Android platform doesn't support SVG format.");
            case 13: {
                b31 builder = (b31) obj;
                builder.getClass();
                nv7 value = ((dt3) builder.b).a;
                if (value != null) {
                    builder.a(io4.n, new ft3(value, null));
                    return s19.a;
                }
                // With no value, mo9.e reports the message and null is returned instead of s19.a.
                mo9.e("Required value was null.");
                return null;
            }
            case 14:
                ((ef8) obj).f(null);
                return s19.a;
            case 15:
                ((u54) obj).getClass();
                return s19.a;
            case 16:
                // Cases 16 to 21 each test one character: 16 and 17 match '-', 18 matches 'T' or
                // 't', and 19 and 20 match ':'.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 17:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 18: {
                char ch = (Character) obj;
                if (ch == 'T' || ch == 't') {
                    return Boolean.TRUE;
                }
                return Boolean.valueOf(matched);
            }
            case 19:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 20:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 21: {
                char chCharValue = ((Character) obj).charValue();
                // ':' is the character right after '9', so this accepts exactly '0' through '9'.
                if ('0' <= chCharValue && chCharValue < ':') {
                    return Boolean.TRUE;
                }
                return Boolean.valueOf(matched);
            }
            case 22: {
                v11 descriptor = (v11) obj;
                descriptor.getClass();
                // Registers five JSON element kinds by name, each with a j54 wrapping
                // ComposeFunction tags 5 to 9 in order.
                descriptor.a("JsonPrimitive", new j54(new ComposeFunction((byte) 5)));
                descriptor.a("JsonNull", new j54(new ComposeFunction((byte) 6)));
                descriptor.a("JsonLiteral", new j54(new ComposeFunction((byte) 7)));
                descriptor.a("JsonObject", new j54(new ComposeFunction((byte) 8)));
                descriptor.a("JsonArray", new j54(new ComposeFunction((byte) 9)));
                return s19.a;
            }
            case 23: {
                u44 settings = (u44) obj;
                settings.getClass();
                // Turns flags c, f and a on and b off.
                settings.c = true;
                settings.f = true;
                settings.a = true;
                settings.b = false;
                return s19.a;
            }
            case 25: {
                List list = (List) obj;
                // Reads the first two list elements as ints. A list with fewer than two elements
                // throws IndexOutOfBoundsException.
                return new ChapterPager(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 26:
                ((Integer) obj).getClass();
                // Cases 26 to 28 null-check the number and then ignore it, returning a fixed
                // result: EmptyCollections.c, -1 or null.
                return EmptyCollections.c;
            case 27:
                ((Integer) obj).getClass();
                return -1;
            case 28:
                ((Integer) obj).getClass();
                return null;
            default:
                return s19.a;
        }
    }
}
