/*
 * Implements seven yads interfaces in one class and picks the check for each a overload from the
 * kind byte given at construction, with unlisted kinds falling to a default check. It also holds
 * static helpers that always throw an IllegalArgument or IllegalState exception.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class ValidationHelper implements yads.er5, yads.d81, yads.mx, yads.tk1, yads.em2, yads.nb3, yads.bh5 {
    public final byte kind;

    @Override
    public final yads.nx a(Bundle bundle) {
        return yads.db5.b(bundle);
    }

    @Override
    public final boolean a(String str) {
        // Only kind 14 uses dm2.b; every other kind uses dm2.a.
        switch (this.kind) {
            case 14:
                return yads.dm2.b(str);
            default:
                return yads.dm2.a(str);
        }
    }

    @Override
    public final boolean a(List list) {
        // Kinds 19 and 20 use dp1.a and dp1.b; any other kind uses eb1.a.
        switch (this.kind) {
            case 19:
                return yads.dp1.a(list);
            case 20:
                return yads.dp1.b(list);
            default:
                return yads.eb1.a(list);
        }
    }

    @Override
    public final boolean a(Object obj) {
        // The kind fixes whether obj is read as a Long or a Double; a wrong boxed type throws
        // ClassCastException, and null throws NullPointerException where it is unboxed, while
        // kinds 10, 11, 12 and 22 pass the boxed value on.
        switch (this.kind) {
            case 0:
                return yads.cw0.a(((Long) obj).longValue());
            case 1:
                return yads.cw0.b(((Long) obj).longValue());
            case 9:
                return yads.di1.a(((Double) obj).doubleValue());
            case 10:
                return yads.di1.b((Double) obj);
            case 11:
                return yads.di1.c((Double) obj);
            case 12:
                return yads.di1.d((Double) obj);
            case 16:
                return yads.dp1.a(((Double) obj).doubleValue());
            case 17:
                return yads.dp1.a(((Long) obj).longValue());
            case 18:
                return yads.dp1.b(((Long) obj).longValue());
            case 22:
                return yads.e41.a((Long) obj);
            case 23:
                return yads.eb1.a(((Double) obj).doubleValue());
            case 24:
                return yads.eb1.a(((Long) obj).longValue());
            case 25:
                return yads.eb1.b(((Long) obj).longValue());
            case 26:
                return yads.eb1.c(((Long) obj).longValue());
            default:
                // Covers every kind not listed above and treats obj as a Long.
                return yads.eh1.a(((Long) obj).longValue());
        }
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateOf(Object value) {
        // A null value throws NullPointerException here instead of the IllegalStateException.
        throw new IllegalStateException(value.toString());
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        // The message is the prefix followed by the value's text: prefix "bad: " and 5 give "bad:
        // 5".
        String message = new StringBuilder(prefix).append(value).toString().toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalArgumentOf(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    /**
     * kind is stored unchecked; it only steers the a overloads.
     */
    public ValidationHelper(byte b) {
        this.kind = b;
    }
}
