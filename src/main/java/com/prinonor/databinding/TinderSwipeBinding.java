package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class TinderSwipeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardStackView tinderCardStack;

    @NonNull
    public final LinearLayout tinderSwipeButtons;

    @NonNull
    public final FloatingActionButton tinderSwipeDislike;

    @NonNull
    public final ImageButton tinderSwipeFinish;

    @NonNull
    public final TextView tinderSwipeInfo;

    @NonNull
    public final FloatingActionButton tinderSwipeLike;

    @NonNull
    public final MaterialButton tinderSwipeLoad;

    @NonNull
    public final RelativeLayout tinderSwipePlug;

    @NonNull
    public final CircularProgressIndicator tinderSwipeProgress;

    @NonNull
    public final FloatingActionButton tinderSwipeRewind;

    /**
     * rootView and tinderSwipePlug are both RelativeLayout, and dislike, like and rewind are all
     * FloatingActionButton. Swapping any of these compiles, but then getRoot() returns the wrong
     * layout or a button field points at the wrong view.
     */
    public TinderSwipeBinding(@NonNull RelativeLayout rootView,
            @NonNull CardStackView tinderCardStack,
            @NonNull LinearLayout tinderSwipeButtons,
            @NonNull FloatingActionButton tinderSwipeDislike,
            @NonNull ImageButton tinderSwipeFinish,
            @NonNull TextView tinderSwipeInfo,
            @NonNull FloatingActionButton tinderSwipeLike,
            @NonNull MaterialButton tinderSwipeLoad,
            @NonNull RelativeLayout tinderSwipePlug,
            @NonNull CircularProgressIndicator tinderSwipeProgress,
            @NonNull FloatingActionButton tinderSwipeRewind) {
        // Stored as given. No argument is checked for null, so @NonNull is a contract callers must
        // keep.
        this.rootView = rootView;
        this.tinderCardStack = tinderCardStack;
        this.tinderSwipeButtons = tinderSwipeButtons;
        this.tinderSwipeDislike = tinderSwipeDislike;
        this.tinderSwipeFinish = tinderSwipeFinish;
        this.tinderSwipeInfo = tinderSwipeInfo;
        this.tinderSwipeLike = tinderSwipeLike;
        this.tinderSwipeLoad = tinderSwipeLoad;
        this.tinderSwipePlug = tinderSwipePlug;
        this.tinderSwipeProgress = tinderSwipeProgress;
        this.tinderSwipeRewind = tinderSwipeRewind;
    }

    /**
     * Returns rootView and never tinderSwipePlug, even though both share a type.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
