package unnamed;

import android.graphics.Canvas;

/**
 * Canvas that always reports itself as hardware accelerated.
 */
public final class HardwareCanvas extends Canvas {
    /**
     * A plain Canvas reports false; this one always reports true.
     */
    @Override
    public final boolean isHardwareAccelerated() {
        return true;
    }
}
