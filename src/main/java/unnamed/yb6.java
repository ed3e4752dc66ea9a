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
}
