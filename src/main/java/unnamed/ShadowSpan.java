/*
 * Text span that draws a drop shadow under the characters it covers, applying a fixed offset, blur
 * radius and color to the paint each time it draws.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final float dx;
    public final float dy;
    public final float radius;
    public final int color;

    public ShadowSpan(float dx, float dy, float radius, int color) {
        super();
        this.color = color;

        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // setShadowLayer takes the radius first and the offsets after it, so its argument order
        // differs from the constructor's.
        tp.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }

}
