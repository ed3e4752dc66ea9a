/*
 * Gives typed access to a swipe screen layout with a RelativeLayout root. Its children are a
 * CardStackView, a LinearLayout container, three floating action buttons, an image button, a text
 * view, a material button, a nested RelativeLayout and a circular progress indicator. bind
 * resolves these ten children by id beneath the inflated root, in field declaration order, and
 * passes them to the constructor; getRoot returns the root. Binding stops at the first id not
 * found and throws an exception carrying its resource name, so a returned binding holds no null
 * field.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinonor.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class TinderSwipeBinding implements ViewBinding {
    /**
     * The layout's root. It is a RelativeLayout, as is tinderSwipePlug, but tinderSwipePlug is a
     * separate child found by its own id.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardStackView tinderCardStack;

    /**
     * tinderSwipeButtons and any views inside it are each looked up by their own id under the
     * root. bind does not check whether one contains another.
     */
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
     * Stores each view as given, with no null or hierarchy check; parameter order matches the
     * field order and the order bind passes them in.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Runs ten lookups in field order and returns a binding only if every one succeeds. The root
     * must be a RelativeLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static TinderSwipeBinding bind(@NonNull View rootView) {
        // Holds the id being searched; whatever it holds when the labeled block is left is the id
        // named in the exception.
        int id;
        missingId: {
            id = R.id.tinderCardStack;
            // findChildViewById returns null when no view under rootView carries this id, and that
            // null triggers the break. A view of another class would make this assignment throw
            // ClassCastException instead.
            CardStackView tinderCardStack = ViewBindings.findChildViewById(rootView, id);
            if (tinderCardStack == null) {
                break missingId;
            }

            id = R.id.tinderSwipeButtons;
            LinearLayout tinderSwipeButtons = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeButtons == null) {
                break missingId;
            }

            id = R.id.tinderSwipeDislike;
            FloatingActionButton tinderSwipeDislike = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeDislike == null) {
                break missingId;
            }

            id = R.id.tinderSwipeFinish;
            ImageButton tinderSwipeFinish = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeFinish == null) {
                break missingId;
            }

            id = R.id.tinderSwipeInfo;
            TextView tinderSwipeInfo = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeInfo == null) {
                break missingId;
            }

            id = R.id.tinderSwipeLike;
            FloatingActionButton tinderSwipeLike = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeLike == null) {
                break missingId;
            }

            id = R.id.tinderSwipeLoad;
            MaterialButton tinderSwipeLoad = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeLoad == null) {
                break missingId;
            }

            id = R.id.tinderSwipePlug;
            // Found by id like the other children; a failure here, after seven successful lookups,
            // leaves id equal to R.id.tinderSwipePlug.
            RelativeLayout tinderSwipePlug = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipePlug == null) {
                break missingId;
            }

            id = R.id.tinderSwipeProgress;
            CircularProgressIndicator tinderSwipeProgress = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeProgress == null) {
                break missingId;
            }

            id = R.id.tinderSwipeRewind;
            FloatingActionButton tinderSwipeRewind = ViewBindings.findChildViewById(rootView, id);
            if (tinderSwipeRewind == null) {
                break missingId;
            }

            // Reached only after all ten views were found.
            return new TinderSwipeBinding((RelativeLayout) rootView, tinderCardStack, tinderSwipeButtons,
                    tinderSwipeDislike, tinderSwipeFinish, tinderSwipeInfo, tinderSwipeLike, tinderSwipeLoad,
                    tinderSwipePlug, tinderSwipeProgress, tinderSwipeRewind);
        }
        // Converts the id left by the failing lookup into its resource name. For example, if only
        // the last lookup failed, the message names tinderSwipeRewind.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
