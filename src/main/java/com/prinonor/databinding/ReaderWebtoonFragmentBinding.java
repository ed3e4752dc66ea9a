/*
 * Binds a fragment layout whose root is a WebtoonScalingFrame containing a WebtoonRecyclerView
 * found by the webtoonReader id. bind looks up the list first and casts the root only after the
 * list is found. A missing list therefore yields a NullPointerException naming the id, while a
 * root of another class yields a ClassCastException.
 */
package com.prinonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.reader.webtoon.view.WebtoonRecyclerView;
import com.prinonor.ui.reader.webtoon.view.WebtoonScalingFrame;

public final class ReaderWebtoonFragmentBinding implements ViewBinding {

    /**
     * getRoot returns this frame, so the fragment's view is the scaling frame, not the list inside
     * it.
     */
    public final WebtoonScalingFrame rootView;

    public final WebtoonRecyclerView webtoonReader;

    public ReaderWebtoonFragmentBinding(WebtoonScalingFrame webtoonScalingFrame, WebtoonRecyclerView webtoonRecyclerView) {
        this.rootView = webtoonScalingFrame;
        this.webtoonReader = webtoonRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReaderWebtoonFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webtoonReader;
            WebtoonRecyclerView webtoonReader = ViewBindings.findChildViewById(rootView, id);
            if (webtoonReader == null) {
                break missingId;
            }

            return new ReaderWebtoonFragmentBinding((WebtoonScalingFrame) rootView, webtoonReader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
