/*
 * Holds the shareable settings of a FocusRingDrawable and makes new drawables from them. The copy
 * constructor either starts from defaults when the source is null, or copies every field of
 * another state. It gives this state its own copies of the bounds rectangle, the state set and two
 * known shape kinds, so later edits to either state stay separate. newDrawable builds a
 * FocusRingDrawable over this state, with or without Resources. getChangingConfigurations merges
 * the base state's flags with changingFlags. Every field ending in Attr starts at
 * Integer.MIN_VALUE and every field ending in Dp starts at NaN.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public Rect bounds;
    public int[] stateSet;
    public Drawable.ConstantState baseState;
    public int changingFlags = 0;
    public boolean hasStrokeColor = false;
    public int strokeColorAttr = Integer.MIN_VALUE;
    public boolean hasCenterColor = false;
    public int centerColorAttr = Integer.MIN_VALUE;
    public int cornerRadiusAttr = Integer.MIN_VALUE;
    public int strokeWidthAttr = Integer.MIN_VALUE;
    public int strokeWidthStartAttr = Integer.MIN_VALUE;
    public int strokeWidthEndAttr = Integer.MIN_VALUE;
    public float strokeWidthDp = Float.NaN;
    public int insetAttr = Integer.MIN_VALUE;
    public float insetDp = Float.NaN;
    public int paddingAttr = Integer.MIN_VALUE;
    public float paddingDp = Float.NaN;
    public int alphaAttr = Integer.MIN_VALUE;
    public float alphaDp = Float.NaN;
    public int scaleAttr = Integer.MIN_VALUE;
    public float scaleDp = Float.NaN;
    public ShapeAppearance shapeAppearance = null;
    public int tintMode;
    public int tintColor;

    public FocusRingState(FocusRingState state) {
        // tintMode and tintColor are set to Integer.MIN_VALUE before the null check, so a state
        // built from null keeps that value for both, like the Attr fields.
        this.tintMode = Integer.MIN_VALUE;
        this.tintColor = Integer.MIN_VALUE;
        this.bounds = null;
        // With a null source the state set is FocusRingDrawable.s itself, not a copy; a non-null
        // source replaces it below with a private copy.
        this.stateSet = FocusRingDrawable.s;
        if (state != null) {
            this.baseState = state.baseState;
            this.changingFlags = state.changingFlags;
            this.hasStrokeColor = state.hasStrokeColor;
            this.strokeColorAttr = state.strokeColorAttr;
            this.hasCenterColor = state.hasCenterColor;
            this.centerColorAttr = state.centerColorAttr;
            this.cornerRadiusAttr = state.cornerRadiusAttr;
            this.strokeWidthAttr = state.strokeWidthAttr;
            this.strokeWidthStartAttr = state.strokeWidthStartAttr;
            this.strokeWidthDp = state.strokeWidthDp;
            this.strokeWidthEndAttr = state.strokeWidthEndAttr;
            this.insetAttr = state.insetAttr;
            this.insetDp = state.insetDp;
            this.paddingAttr = state.paddingAttr;
            this.paddingDp = state.paddingDp;
            this.alphaAttr = state.alphaAttr;
            this.alphaDp = state.alphaDp;
            this.scaleAttr = state.scaleAttr;
            this.scaleDp = state.scaleDp;
            this.tintMode = state.tintMode;
            this.tintColor = state.tintColor;
            ShapeAppearance shape = state.shapeAppearance;
            // A ShapeAppearanceModelHolder is not kept: this state stores a copy of its model
            // instead.
            if (shape instanceof ShapeAppearanceModelHolder) {
                this.shapeAppearance = ((ShapeAppearanceModelHolder) shape).getModel().copy();
            } else if (shape instanceof StateListShape) {
                // Copies the state list so this state does not share arrays with the source.
                StateListShape stateList = (StateListShape) shape;
                StateListBuilder builder = new StateListBuilder((byte) 6);
                int i = stateList.size;
                builder.count = i;
                builder.flags = stateList.flags;
                // The new arrays take the source arrays' full lengths, but only the first size
                // entries are copied, which matches the count set on the builder.
                builder.stateSets = new int[stateList.stateSets.length][];
                builder.shapes = new ShapeAppearanceModelHolder[stateList.shapes.length];
                System.arraycopy(stateList.stateSets, 0, (int[][]) builder.stateSets, 0, i);
                System.arraycopy(stateList.shapes, 0, (ShapeAppearanceModelHolder[]) builder.shapes, 0, builder.count);
                // A state list with no entries becomes null, so an empty source list leaves this
                // state with no shape at all.
                shape = builder.count != 0 ? new StateListShape(builder) : null;
                this.shapeAppearance = shape;
            } else {
                // Any other shape kind, null included, is shared by reference with the source.
                this.shapeAppearance = shape;
            }
            if (state.bounds != null) {
                // A null source rectangle leaves bounds at null rather than creating an empty
                // Rect.
                this.bounds = new Rect(state.bounds);
            }
            int[] states = state.stateSet;
            // The source's stateSet must not be null here, or reading its length throws
            // NullPointerException.
            this.stateSet = Arrays.copyOf(states, states.length);
        }
    }

    @Override
    public final Drawable newDrawable() {
        // Passes null for Resources, while newDrawable(Resources) below passes the caller's.
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.baseState;
        // With no base state only changingFlags counts; for example, base flags 0x1 and
        // changingFlags 0x4 give 0x5.
        return (constantState != null ? constantState.getChangingConfigurations() : 0) | this.changingFlags;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }
}
