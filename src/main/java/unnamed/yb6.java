package unnamed;

/**
 * R8's outlined string template of five parts (Offset.toDisplayString: "Offset(", x, ", ", y, ")") under
 * the name the callers use.
 */
public final class yb6 {
    private yb6() {
    }

    public static String o(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    // dsheet: R8's outlined template of a prefix and a number ("#" + number, a chapter row's label).
    public static String m(int value, String prefix) {
        return prefix + value;
    }

    // s7lib20: the outlined step of a data class's hashCode (TypefaceRequest): the value is added to the hash so far,
    // then multiplied by the factor, as the caller's own inlined first step does.
    public static int d(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
