package unnamed;

/**
 * Packed-offset helpers.
 */
public final class ArrayHelpers {

    private ArrayHelpers() {
    }

    /**
     * Moves a float offset (x, y as float bits, high half first) by an integer offset (x, y as
     * ints, high half first).
     */
    public static long offsetBy(long offset, long intOffset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (intOffset >> 32);
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) + (int) (intOffset & 0xffffffffL);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // explore2: the names FilterPanel uses (a remembered ScrollState, verticalScroll)
    public static androidx.compose.foundation.ScrollState J(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static androidx.compose.ui.Modifier S(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return ScrollSupport.verticalScroll(modifier, state);
    }

    // settab: the owner's default creation extras, as Koin's view-model lookup takes them (SwitchLambda2 kinds 1, 17).
    public static androidx.lifecycle.viewmodel.CreationExtras extrasOf(androidx.lifecycle.ViewModelStoreOwner owner) {
        return owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
