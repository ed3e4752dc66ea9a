/*
 * Wraps the item_progress layout, whose root must be a LinearLayout, without looking up any
 * children. The two-argument inflate never attaches; the three-argument one calls it and then adds
 * the root to the parent when asked, which needs a non-null viewGroup.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.prinonor.R;

public final class ItemProgressBinding implements ViewBinding {

    public final LinearLayout rootView;

    public ItemProgressBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ItemProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false makes the returned view the layout root rather than the parent.
        View layoutInflate = layoutInflater.inflate(R.layout.item_progress, viewGroup, false);
        if (layoutInflate != null) {
            return new ItemProgressBinding((LinearLayout) layoutInflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ItemProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        ItemProgressBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            viewGroup.addView(binding.getRoot());
        }
        return binding;
    }
}
