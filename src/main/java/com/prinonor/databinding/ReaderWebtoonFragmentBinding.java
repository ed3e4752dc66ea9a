package com.prinonor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.prinonor.ui.reader.webtoon.view.WebtoonRecyclerView;
import com.prinonor.ui.reader.webtoon.view.WebtoonScalingFrame;

/**
 * The root is a WebtoonScalingFrame, so getRoot returns that frame rather than the webtoonReader
 * list.
 */
public final class ReaderWebtoonFragmentBinding implements ViewBinding {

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
}
