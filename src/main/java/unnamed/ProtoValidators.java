/*
 * Groups small adapters and throw helpers. An instance stands for several callback interfaces at
 * once, and its kind byte chooses which long validator a(Object) calls. The two list and Bundle
 * overloads of a forward to fixed helpers whatever the kind. The static methods build an exception
 * with a formatted message and always throw it. sneakyThrow lets checked exceptions such as
 * GeneralSecurityException escape from methods without a throws clause.
 */
package unnamed;

import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.util.List;

import yads.al1;
import yads.er5;
import yads.g3;
import yads.mx;
import yads.nb3;
import yads.nx;
import yads.za1;
import yads.zi3;
import yads.zn1;
import yads.zr1;
import yads.zw2;

public final class ProtoValidators implements er5, nb3, mx, al1, g3 {
    public final byte kind;

    public ProtoValidators(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(List list) {
        return za1.a(list);
    }

    @Override
    public final nx a(Bundle bundle) {
        return zi3.a(bundle);
    }

    public static void throwIllegalData() {
        // sneakyThrow throws on its own; the outer throw only lets the compiler know the method
        // cannot complete.
        throw sneakyThrow(new IllegalDataException());
    }

    public static void throwLengthTooLarge(int length) {
        throw new IllegalArgumentException("Length too large: " + length);
    }

    public static void throwLengthTooLargePair(int first, int second) {
        String s = "Length too large: " + first + second;
        throw new IllegalArgumentException(s);
    }

    /**
     * capacity only sizes the StringBuilder at the start and does not limit the length of the
     * message.
     */
    public static void throwNullSubfield(int capacity, int index, Object source) {
        String s = new StringBuilder(capacity).append((Object) "Source subfield ").append(index)
                .append((Object) " is present but null: ").append(source).toString();
        throw new IllegalStateException(s);
    }

    /**
     * The message is prefix, then middle, then suffix, with no separators added.
     */
    public static void throwJoinedState(int capacity, int middle, Object prefix, Object suffix) {
        String s = new StringBuilder(capacity).append(prefix).append(middle).append(suffix).toString();
        throw new IllegalStateException(s);
    }

    public static void throwSubfieldNull(int index, Object source) {
        String s = "Source subfield " + index + " is present but null: " + source.toString();
        throw new IllegalStateException(s);
    }

    /**
     * The four parts are joined in argument order to form the exception message.
     */
    public static void throwIndexOutOfBounds(int capacity, Object first, int second, Object third, int fourth) {
        String s = new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
        throw new IndexOutOfBoundsException(s);
    }

    public static void throwInvalidInput(String message) {
        throw sneakyThrow(new InvalidInputException(message));
    }

    public static void throwWrapped(Throwable cause) {
        throw new WrappedException(cause, (byte) 18);
    }

    public static void throwMissingValue() {
        throw sneakyThrow(new MissingValueException());
    }

    public static void throwInvalidReadResult(int result, Object stream) {
        String s = stream + "#read(byte[]) returned invalid result: " + result + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(s);
    }

    public static void throwDecoding(String message) {
        throw sneakyThrow(new DecodingException(message));
    }

    public static void throwUnderflow() {
        throw sneakyThrow(new UnderflowException());
    }

    public static void throwMalformedData(String message) {
        throw sneakyThrow(new MalformedDataException(message));
    }

    /**
     * Unlike the sneaky variants, this one and throwBadFormat declare their checked exception, so
     * callers must handle it.
     */
    public static void throwParsing() throws ParsingException {
        throw new ParsingException();
    }

    public static void throwBadFormat(String message) throws BadFormatException {
        throw new BadFormatException(message);
    }

    public static void throwGeneralSecurity(String message) {
        throw sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwRejectedValue(String message) {
        throw sneakyThrow(new RejectedValueException(message));
    }

    /**
     * The value must be a Long: another type gives a ClassCastException, and null gives a
     * NullPointerException on unboxing. Kind 0 goes to za1.b, kind 4 to zn1.a, and every other
     * kind, for example 7, to zr1.a.
     */
    @Override
    public final boolean a(Object value) {
        byte kind = this.kind;

        Long l = (Long) value;
        switch (kind) {
            case 0: {
                return za1.b(l.longValue());
            }
            case 4: {
                return zn1.a(l.longValue());
            }
            default: {
                return zr1.a(l.longValue());
            }
        }
    }

    @Override
    public final void b() {
        zw2.c();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
