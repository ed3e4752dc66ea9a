/*
 * Horizontal list (orientation 0, not reversed) that never scrolls, since both scroll checks also
 * require scrollable, which is the constant false.
 */
package com.prinonor.ui.base.layoutManager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ShimmerLinearLayoutManager extends LinearLayoutManager {

    public final boolean scrollable = false;

    public ShimmerLinearLayoutManager(Context context) {
        super(context, 0, false);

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
