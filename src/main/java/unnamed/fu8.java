/*
 * Margin layout params with an extra gravity and kind. Copying from another fu8 keeps its gravity;
 * copying from plain LayoutParams resets gravity to 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class fu8 extends ViewGroup.MarginLayoutParams {
    public byte kind;
    public int gravity;

    public fu8(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public fu8(ViewGroup.LayoutParams source) {
        super(source);
        this.gravity = 0;
    }

    public fu8(fu8 source) {
        super(source);
        this.gravity = 0;
        // The zero assignment is immediately replaced by the source's gravity.
        this.gravity = source.gravity;
    }

    public fu8(int width, int height) {
        super(width, height);
    }
}
