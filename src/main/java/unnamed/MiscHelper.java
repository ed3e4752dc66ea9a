/*
 * Groups unrelated helpers under one class whose instances carry a kind byte; only toString and r
 * switch on it. Static helpers lazily create a single shared data store with double-checked
 * locking, fill unspecified colours from defaults cached in the b71 read from the composition,
 * build hl2 values, and parse unknown protobuf wire fields for two message runtimes. They also
 * keep a name-keyed cipher suite registry in o11.d. The instance methods serve several interfaces:
 * a composable that draws a Drawable, rendering a layer into a bitmap, passing sizes and output
 * positions to vy6.A, and posting messages through a client.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public final class MiscHelper implements q94, x21, kw, mw, nr0, mc1, j68 {

    /**
     * Shared instances, one per kind; r treats kind 9 specially and toString treats kind 21
     * specially.
     */
    public static final MiscHelper typeOne = new MiscHelper((byte) 1);
    public static final MiscHelper typeThree = new MiscHelper((byte) 3);
    public static final MiscHelper typeFour = new MiscHelper((byte) 4);
    public static final MiscHelper typeFive = new MiscHelper((byte) 5);
    public static final MiscHelper typeSix = new MiscHelper((byte) 6);
    public static final MiscHelper typeSeven = new MiscHelper((byte) 7);
    public static final MiscHelper typeEight = new MiscHelper((byte) 8);
    public static final MiscHelper typeNine = new MiscHelper((byte) 9);
    public static final MiscHelper typeTen = new MiscHelper((byte) 10);
    public static final MiscHelper typeEleven = new MiscHelper((byte) 11);
    public static final MiscHelper typeFourteen = new MiscHelper((byte) 14);
    public static final MiscHelper typeFifteen = new MiscHelper((byte) 15);
    public static final MiscHelper typeSixteen = new MiscHelper((byte) 16);
    public static final MiscHelper typeSeventeen = new MiscHelper((byte) 17);
    public static final MiscHelper typeEighteen = new MiscHelper((byte) 18);
    public static final MiscHelper typeNineteen = new MiscHelper((byte) 19);

    public final byte kind;

    public static MiscHelper sharedInstance;

    /**
     * Volatile so that a thread reading a non-null store on the lock-free path of getDataStore
     * sees it fully constructed.
     */
    public static volatile pb6 dataStore;

    public static ta0 cachedSpec;

    public MiscHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * The first read skips the lock once the store exists. The second read inside the lock stops
     * two racing threads from each creating a store. Only the Context of the first successful call
     * is used; later contexts are ignored.
     */
    public final pb6 getDataStore(Context context) {
        pb6 store = dataStore;
        if (store == null) {
            synchronized (this) {
                store = dataStore;
                if (store == null) {
                    store = createDataStore(context);
                    dataStore = store;
                }
            }
        }
        return store;
    }

    public static pb6 createDataStore(Context context) {
        w2 handlerSource = new w2((byte) 19);
        de3 corruptionHandler = new de3(handlerSource, (byte) 26);
        // The migration list holds the single entry that zl7.a builds from the context and the
        // name manga_prefs.
        List migrations = p61.U(zl7.a(context, "manga_prefs"));
        ok fileProducer = new ok(context, (byte) 0);
        my1 defaultDispatcher = b52.a;
        fb6 delegate = m8a.s(corruptionHandler, migrations, p61.a(qx1.f.plus(o68.a())), fileProducer);
        return new pb6(delegate);
    }

    // 16L marks an unspecified colour; unspecified arguments fall back to the cached theme defaults
    public static q01 materialColors(long borderColor, long secondaryColor, long containerColor, Composer composer, int defaultsMask) {
        // Bit 2 of defaultsMask resets the secondary colour and bit 4 resets the container colour
        // to v61.g before any fallback is chosen.
        if ((defaultsMask & 2) != 0) {
            secondaryColor = v61.g;
        }
        if ((defaultsMask & 4) != 0) {
            containerColor = v61.g;
        }
        long fallbackColor = v61.g;
        // The default set is built once per b71 instance and stored in its d0 field, so later
        // calls reuse it. Disabled entries take the token colour at alpha 0.38 through v61.b.
        b71 contentColor = (b71) composer.consume(d71.a);
        q01 materialColor = contentColor.d0;
        if (materialColor == null) {
            long baseColor;
            c71 borderToken;
            c71 disabledToken;
            contentColor.d0 = materialColor = new q01(
                    d71.c(contentColor, u01.c),
                    baseColor = v61.f,
                    d71.c(contentColor, borderToken = u01.a),
                    baseColor,
                    v61.b(d71.c(contentColor, disabledToken = u01.b), 0.38F),
                    baseColor,
                    v61.b(d71.c(contentColor, disabledToken), 0.38F),
                    d71.c(contentColor, borderToken),
                    d71.c(contentColor, u01.f),
                    v61.b(d71.c(contentColor, disabledToken), 0.38F),
                    v61.b(d71.c(contentColor, u01.e), 0.38F),
                    v61.b(d71.c(contentColor, disabledToken), 0.38F)
            );
        }
        long baseColor = v61.f;
        // Each slot takes its argument unless it equals 16L, else the cached default in the same
        // position; e.g. borderColor 16L makes slots c and h come from the defaults. Slots fed by
        // baseColor or fallbackColor depend only on whether those constants equal 16L.
        long resultColor = containerColor != 16L ? containerColor : materialColor.a;
        long contentResult = baseColor != 16L ? baseColor : materialColor.b;
        long borderResult = borderColor != 16L ? borderColor : materialColor.c;
        long resultColor2 = baseColor != 16L ? baseColor : materialColor.d;
        long disabledResult = fallbackColor != 16L ? fallbackColor : materialColor.e;
        long resultColor3 = baseColor == 16L ? materialColor.f : baseColor;
        long resultColor4 = fallbackColor != 16L ? fallbackColor : materialColor.g;
        long borderResult2 = borderColor != 16L ? borderColor : materialColor.h;
        long secondaryResult = secondaryColor != 16L ? secondaryColor : materialColor.i;
        long resultColor5 = fallbackColor != 16L ? fallbackColor : materialColor.j;
        long resultColor6 = fallbackColor != 16L ? fallbackColor : materialColor.k;
        long resultColor7 = fallbackColor == 16L ? materialColor.l : fallbackColor;
        return new q01(
                resultColor, contentResult, borderResult, resultColor2, disabledResult, resultColor3, resultColor4, borderResult2, secondaryResult, resultColor5, resultColor6, resultColor7
        );
    }

    public static hl2 booleanValue(boolean value) {
        if (value) {
            // Returns one of two shared constants instead of building a new value.
            return el2.a;
        }
        return el2.b;
    }

    public static hl2 doubleValue(double value) {
        y69 values = y69.a;
        o69 builder = p69.T();
        builder.o(value);
        // The double is handed to a fresh p69 builder, and the built message is wrapped in hl2;
        // integerValue below follows the same steps.
        p69 proto = (p69) builder.i();
        return new hl2(proto);
    }

    public static hl2 integerValue(long value) {
        y69 values = y69.a;
        o69 builder = p69.T();
        builder.p(value);
        p69 proto = (p69) builder.i();
        return new hl2(proto);
    }

    public static el2 tryCreateValue(int nanos, long seconds) {
        // If y69.I rejects the nanos and seconds with IllegalArgumentException, the shared fl2.d
        // is returned instead of throwing.
        try {
            bn8 timestamp = y69.I(nanos, seconds);
            pc3 builder = p69.T();
            builder.k();
            ((p69) builder.d).g0(timestamp);
            return new hl2((p69) builder.i());
        } catch (IllegalArgumentException e) {
            return fl2.d;
        }
    }

    public static hl2 listValue(List values) {
        // A null list throws NullPointerException here, before any conversion.
        values.getClass();
        return new hl2(y69.n((Iterable) values));
    }

    public static x19 getUnknownFields(Object message) {
        tc3 lite = (tc3) message;
        x19 unknownFields = lite.unknownFields;
        // x19.f is compared by identity. On first access it is replaced with a new set from
        // x19.c() that is stored on the message, so later calls return that same set.
        if (unknownFields == x19.f) {
            unknownFields = x19.c();
            lite.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    // Reads one unknown field from the reader into the target set, recursing into groups
    public static boolean parseUnknownField(int depth, x41 reader, Object target) throws IOException {
        v41 input = (v41) reader.e;
        int tag = reader.b;
        // The tag holds the field number above the low 3 bits and the wire type in them; e.g. tag
        // 26 gives field 3 and wire type 2, which is length-delimited.
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0: {
                reader.U(0);
                long varint = input.q();
                ((x19) target).d(fieldNumber << 3, varint);
                return true;
            }
            case 1: {
                reader.U(1);
                long fixed64 = input.n();
                ((x19) target).d(fieldNumber << 3 | 1, fixed64);
                return true;
            }
            case 2: {
                vr0 bytes = reader.m();
                ((x19) target).d(fieldNumber << 3 | 2, bytes);
                return true;
            }
            case 3: {
                x19 group = x19.c();
                // For field 5, the start tag is 40, the expected end tag is 44 and the group is
                // stored under 43. Nested fields go into a fresh set until a nested call returns
                // false on an end-group tag or reader.b() returns Integer.MAX_VALUE. The last tag
                // read must then equal the end tag.
                int startTag = fieldNumber << 3;
                int endTag = startTag | 4;
                int nextDepth = depth + 1;
                // Depth is counted per nested group, and reaching 100 levels aborts parsing.
                if (nextDepth >= 100) {
                    throw new c34("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                } else {
                    while (reader.b() != Integer.MAX_VALUE && parseUnknownField(nextDepth, reader, group)) ;
                    if (endTag != reader.b) {
                        throw new c34("Protocol message end-group tag did not match expected tag.");
                    } else {
                        if (group.e) {
                            group.e = false;
                        }
                        ((x19) target).d(startTag | 3, group);
                        return true;
                    }
                }
            }
            case 4: {
                // An end-group tag at depth 0 closes no open group and is an error. Inside a group
                // it returns false, which ends the caller's read loop so the tag can be checked.
                if (depth == 0) {
                    throw new c34("Protocol message end-group tag did not match expected tag.");
                } else {
                    return false;
                }
            }
            case 5: {
                reader.U(5);
                int fixed32 = input.m();
                ((x19) target).d(fieldNumber << 3 | 5, fixed32);
                return true;
            }
            // Wire types 6 and 7 are not valid and throw the exception from c34.c().
            default: {
                throw c34.c();
            }
        }
    }

    public static final pma getMutableUnknownFields(Object message) {
        cka lite = (cka) message;
        pma fields = lite.zzc;
        // Same identity check and replacement as getUnknownFields, applied to the zzc field of cka
        // with pma.f as the shared default.
        if (fields == pma.f) {
            fields = pma.b();
            lite.zzc = fields;
        }
        return fields;
    }

    // Same as parseUnknownField for the other message runtime; errors are reported through ex9
    public static boolean parseUnknownFieldLite(int depth, x41 reader, Object target) {
        w41 input = (w41) reader.e;
        int tag = reader.b;
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0: {
                reader.m1(0);
                long varint = input.F0();
                ((pma) target).c(fieldNumber << 3, varint);
                return true;
            }
            case 1: {
                reader.m1(1);
                long fixed64 = input.C0();
                ((pma) target).c(fieldNumber << 3 | 1, fixed64);
                return true;
            }
            case 2: {
                lia bytes = reader.F1();
                ((pma) target).c(fieldNumber << 3 | 2, bytes);
                return true;
            }
            case 3: {
                pma group = pma.b();
                int startTag = fieldNumber << 3;
                int nextDepth = depth + 1;
                // The depth limit of 100 and the end-tag check match the other parser, but both
                // failures return false after calling ex9.p.
                if (nextDepth < 100) {
                    while (reader.D1() != Integer.MAX_VALUE && parseUnknownFieldLite(nextDepth, reader, group)) ;
                    if ((startTag | 4) != reader.b) {
                        ex9.p("Protocol message end-group tag did not match expected tag.");
                        return false;
                    } else {
                        if (group.e) {
                            group.e = false;
                        }
                        ((pma) target).c(startTag | 3, group);
                        return true;
                    }
                } else {
                    ex9.p("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                }
            }
            case 4: {
                // Inside a group, false stops the caller's loop; at depth 0 the tag matches no
                // open group.
                if (depth != 0) {
                    return false;
                } else {
                    ex9.p("Protocol message end-group tag did not match expected tag.");
                    return false;
                }
            }
            case 5: {
                reader.m1(5);
                int fixed32 = input.j0();
                ((pma) target).c(fieldNumber << 3 | 5, fixed32);
                return true;
            }
            default: {
                ex9.o();
                return false;
            }
        }
    }

    @Override
    public final byte[] a(byte[] bytes, int offset, int length) {
        // Copies length bytes starting at offset. If offset + length runs past the array,
        // copyOfRange pads the result with zero bytes instead of throwing, and an offset beyond
        // the array throws.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 21 prints as an empty string; every other kind uses the default Object
            // text.
            case 21:
                return "";
            default:
                return super.toString();
        }
    }

    public final void drawPainter(Drawable drawable, Composer composer, int changedFlags) {
        composer.startRestartGroup(257732500);
        // The drawable adds 4 when its instance changed and 2 otherwise. With changedFlags 0, an
        // unchanged drawable gives (flags & 3) == 2, so shouldExecute may let the body be skipped.
        int flags = (composer.changedInstance(drawable) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier sizeModifier = bp7.k(Modifier.Companion, aj1.e);
            boolean drawableChanged = composer.changedInstance(drawable);
            Object remembered = composer.rememberedValue();
            // The wn6 wrapper is rebuilt only when the drawable instance changes or nothing has
            // been remembered yet, with dc1.a as the empty sentinel.
            if (drawableChanged || remembered == dc1.a) {
                remembered = new wn6(drawable, (byte) 26);
                composer.updateRememberedValue(remembered);
            }

            tl0.a(vy6.r(sizeModifier, (ka3) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a restart that calls drawPainter again with the same drawable and original
            // flags.
            scope.updateScope(new id4(this, drawable, changedFlags, (byte) 29));
        }
    }

    @Override
    public final Object d(pf3 layer, hj1 continuation) {
        long size = layer.u;
        // The size packs width in the high 32 bits and height in the low 32 as plain ints, not
        // float bits; e.g. (200, 100) gives a 200 by 100 ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap((int) (size >> 32), (int) (size & 4294967295L), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Canvas sharedCanvas = mf.a;
        lf canvasWrapper = new lf();
        canvasWrapper.a = canvas;
        // The layer draws through the wrapper holding the new canvas, and the bitmap is returned
        // directly without suspending.
        layer.c(canvasWrapper, null);
        return bitmap;
    }

    @Override
    public final Task e(Object result) {
        Void ignored = (Void) result;
        // The result is ignored; the returned task comes from gd8.f(Boolean.TRUE) every time.
        return gd8.f(Boolean.TRUE);
    }

    @Override
    public final void f(j12 density, int totalSize, int[] sizes, x94 layoutDirection, int[] outPositions) {
        // The last argument to vy6.A is true only when the layout direction is not x94.Ltr.
        if (layoutDirection == x94.Ltr) {
            vy6.A(totalSize, sizes, outPositions, false);
        } else {
            vy6.A(totalSize, sizes, outPositions, true);
        }

    }

    @Override
    public final void o(j12 density, int totalSize, int[] sizes, int[] outPositions) {
        // This overload has no layout direction and always passes false.
        vy6.A(totalSize, sizes, outPositions, false);
    }

    public static o11 createCipherSuite(String javaName) {
        o11 suite = new o11(javaName);
        // Registers the suite under its name, replacing any earlier entry with the same name.
        o11.d.put(javaName, suite);
        return suite;
    }

    // Looks up a suite by name, also trying the TLS_/SSL_ prefixed alias
    public final synchronized o11 getCipherSuite(String name) {
        name.getClass();

        LinkedHashMap cache = o11.d;
        o11 suite = (o11) cache.get(name);
        if (suite == null) {
            String alt = name;
            // substring(4) drops the four-character prefix, so TLS_X is retried as SSL_X and SSL_X
            // as TLS_X.
            if (y18.j0(name, "TLS_", false)) {
                alt = "SSL_" + name.substring(4);
            } else if (y18.j0(name, "SSL_", false)) {
                alt = "TLS_" + name.substring(4);
            }

            suite = (o11) cache.get(alt);
            if (suite == null) {
                suite = new o11(name);
            }
            // The result is cached under the requested name even when it was found by the alias or
            // newly created, so the next lookup by that name hits directly. A new suite is not
            // stored under the alias.
            cache.put(name, suite);
            return suite;
        } else {
            return suite;
        }
    }

    @Override
    public final float b() {
        return 0.0F;
    }

    @Override
    public final int p(k2 writer, int idx, Object data, int offset) {
        byte[] bytes = (byte[]) data;
        writer.v(bytes, offset, idx);
        // Passes the bytes with offset and idx to writer.v, then returns offset + idx.
        return offset + idx;
    }

    @Override
    public final void r(nn3 client, t78 message) {
        switch (this.kind) {
            // Kind 9 treats the message as cb3 and posts it with ap3.j and an le of kind 6. Every
            // other kind treats it as ya3 with ap3.i and kind 7, so a message of the other type
            // throws ClassCastException.
            case 9:
                cb3 composable = (cb3) message;
                client.h.f(ap3.j, new le((byte) 6, null, composable));
                return;
            default:
                ya3 handler = (ya3) message;
                client.h.f(ap3.i, new le((byte) 7, null, handler));
        }
    }

}
