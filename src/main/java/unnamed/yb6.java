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
}
