/*
 * Binds a fragment layout whose LinearLayout root holds one ViewPager2, found by the mangaReader
 * id. bind throws a NullPointerException with the id's resource name if that pager is absent, and
 * a ClassCastException if the pager or the root has another class.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.prinonor.R;

public final class ReaderMangaFragmentBinding implements ViewBinding {

    public final ViewPager2 mangaReader;

    public final LinearLayout rootView;

    public ReaderMangaFragmentBinding(LinearLayout linearLayout, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.mangaReader = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReaderMangaFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, a break here always means mangaReader is missing, so the
            // exception can only name it.
            id = R.id.mangaReader;
            ViewPager2 mangaReader = ViewBindings.findChildViewById(rootView, id);
            if (mangaReader == null) {
                break missingId;
            }

            return new ReaderMangaFragmentBinding((LinearLayout) rootView, mangaReader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
