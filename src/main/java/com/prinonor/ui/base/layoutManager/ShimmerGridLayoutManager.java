/*
 * Three-column vertical grid that never scrolls, since both scroll checks also require scrollable,
 * which is the constant false.
 */
package com.prinonor.ui.base.layoutManager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ShimmerGridLayoutManager extends GridLayoutManager {

    public final boolean scrollable = false;

    public ShimmerGridLayoutManager(Context context) {
        super(context, 3, 1, false);

    }

    /**
     * Consults the superclass's vertical check, but scrollable keeps the result false either way.
     */
    public boolean canScrollHorizontally() {
        return super.canScrollVertically() && scrollable;
    }

    public boolean canScrollVertically() {
        return super.canScrollVertically() && scrollable;
    }
}
