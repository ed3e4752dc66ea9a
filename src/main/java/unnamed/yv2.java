/*
 * Keeps fields in a kq7 map behind a one-way b flag set by a(), and writes a single typed value
 * per call through the static b. equals compares the maps' d counts and then their key sets, and
 * hashCode is the map's hash. The static initializer builds one instance through the flag-setting
 * constructor.
 */
package unnamed;

public final class yv2 {
    public final kq7 a;
    /**
     * Set true by a() and never cleared, so every later a() call returns at once.
     */
    public boolean b;
    public static final int EMPTY_TAG = 0;

    static {
        new yv2(0);
    }

    public yv2() {
        a = new kq7();
    }

    // Builds an instance that is immutable from the start.
    public yv2(int unusedFlag) {
        kq7 map = new kq7();
        a = map;
        a();
        // This second call returns immediately because the first one set b.
        a();
    }

    /**
     * On its first call with an empty map, sets the map's e flag and then b; d() is called before
     * each read of d.
     */
    public final void a() {
        if (b) {
            return;
        }

        kq7 fields = this.a;
        fields.d();
        if (fields.d > 0) {
            fields.e();
            throw null;
        }

        if (!fields.e) {
            fields.d();

            Object[] array = fields.c;
            if (array != null && fields.d > 0) {
                throw BuilderUtil.k(array[0]);
            }
            fields.e = true;
        }

        b = true;
    }

    @Override
    public final Object clone() {
        // On an empty map returns a new instance with its own fresh map; b is not copied, so the
        // clone starts with b false.
        yv2 clone = new yv2();
        kq7 fields = this.a;

        fields.d();
        if (fields.d > 0) {
            fields.e();
            throw null;
        }

        return clone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof yv2)) {
            return false;
        }

        kq7 theirFields = ((yv2) obj).a;
        kq7 fields = this.a;

        // d() runs on each map before its count d is read, and differing counts return false
        // before the key sets are compared.
        fields.d();
        int myData = fields.d;
        theirFields.d();
        if (myData != theirFields.d) {
            return false;
        }
        if (!fields.keySet().equals(theirFields.keySet())) {
            return false;
        }

        iq7 entries = (iq7) ((MapEntrySet) fields.entrySet()).iterator();
        if (entries.hasNext()) {
            entries.next();
            throw null;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    /**
     * Writes one value for field number. A group is bracketed by output.C calls with 3 and 4
     * around the message's k; every other type first passes number and type.d to C, then
     * dispatches on the type's ordinal.
     */
    public static void b(gm output, dh9 type, int number, Object value) {
        if (type == dh9.GROUP) {
            z1 message = (z1) value;
            output.C(number, 3);
            ((vc3) message).k(output);
            output.C(number, 4);
            return;
        }

        output.C(number, type.d);
        switch (type.ordinal()) {
            case 0:
                // Floating values go as raw IEEE bits, so NaN payloads and -0.0 pass through
                // unchanged.
                output.w(Double.doubleToRawLongBits((Double) value));
                return;
            case 1:
                output.u(Float.floatToRawIntBits((Float) value));
                return;
            case 2:
            case 3:
                output.G((Long) value);
                return;
            case 4:
                output.y((Integer) value);
                return;
            case 5:
                output.w((Long) value);
                return;
            case 6:
                output.u((Integer) value);
                return;
            case 7:
                // A boolean becomes the single byte 1 or 0.
                output.o(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            case 8:
                // Text already held as qr0 is passed whole; anything else must be a String or the
                // cast throws ClassCastException.
                Object textValue = value;
                if (textValue instanceof qr0) {
                    output.s((qr0) textValue);
                    return;
                } else {
                    output.B((String) textValue);
                    return;
                }
            case 9:
                ((vc3) ((z1) value)).k(output);
                return;
            case 10:
                z1 message = (z1) value;
                // E receives the message's a(null) result before k writes the message itself.
                output.E(((vc3) message).a(null));
                ((vc3) message).k(output);
                return;
            case 11:
                Object bytesValue = value;
                if (bytesValue instanceof qr0) {
                    output.s((qr0) bytesValue);
                    return;
                }
                // A raw array goes as E with its length, then p with all bytes from offset 0; an
                // empty array passes length 0 and no bytes.
                byte[] array = (byte[]) bytesValue;
                int length = array.length;
                output.E(length);
                output.p(array, 0, length);
                return;
            case 12:
                output.E((Integer) value);
                return;
            case 13:
                output.y((Integer) value);
                return;
            case 14:
                output.u((Integer) value);
                return;
            case 15:
                output.w((Long) value);
                return;
            case 16:
                // Zigzag mapping: (i >> 31) ^ (i << 1) turns 0, -1, 1 and -2 into 0, 1, 2 and 3,
                // keeping small magnitudes small; case 17 does the same for longs with a shift of
                // 63.
                int i = (Integer) value;
                output.E((i >> 31) ^ (i << 1));
                return;
            case 17:
                long j = (Long) value;
                output.G((j >> 63) ^ (j << 1));
                return;
            // Ordinals past 17 write nothing after the C call.
            default:
                return;
        }
    }
}
