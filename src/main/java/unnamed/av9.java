package unnamed;

/**
 * The call the callers make on a value they have just null-checked before returning null (TypedCombiner
 * kind 10, ConstantSupplier, ComposeUtils). Its body is not in the files: it does nothing.
 */
public final class av9 {
    private av9() {
    }

    public static void c() {
    }
}
