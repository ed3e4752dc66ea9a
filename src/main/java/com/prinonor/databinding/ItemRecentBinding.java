/*
 * Binds the item_recent card. inflate creates the view, optionally attaches it and hands it to
 * bind, which looks up an image, three text views and a button by id and throws on the first one
 * that is absent. The root card is not looked up; it is passed for both rootView and recentCard,
 * so those two fields hold the same CardView.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class ItemRecentBinding implements ViewBinding {

    public final CardView rootView;

    public ItemRecentBinding(CardView rootView, ImageView imgRecentManga, CardView recentCard, TextView recentChapter, TextView recentDate, TextView recentFullName, ImageButton set) {
        this.rootView = rootView;
        this.imgRecentManga = imgRecentManga;
        this.recentCard = recentCard;
        this.recentChapter = recentChapter;
        this.recentDate = recentDate;
        this.recentFullName = recentFullName;
        this.recentSet = set;
    }

    public final ImageView imgRecentManga;

    /**
     * Same object as rootView when built by bind.
     */
    public final CardView recentCard;

    public final TextView recentChapter;

    public final TextView recentDate;

    public final TextView recentFullName;

    public final ImageButton recentSet;

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps root equal to the item view, which bind
        // casts to CardView; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first missing view;
        // with recentDate and recentSet both absent, the message names recentDate.
        missingId: {
            id = R.id.imgRecentManga;
            ImageView imgRecentManga = ViewBindings.findChildViewById(rootView, id);
            if (imgRecentManga == null) {
                break missingId;
            }

            id = R.id.recentChapter;
            TextView recentChapter = ViewBindings.findChildViewById(rootView, id);
            if (recentChapter == null) {
                break missingId;
            }

            id = R.id.recentDate;
            TextView recentDate = ViewBindings.findChildViewById(rootView, id);
            if (recentDate == null) {
                break missingId;
            }

            id = R.id.recentFullName;
            TextView recentFullName = ViewBindings.findChildViewById(rootView, id);
            if (recentFullName == null) {
                break missingId;
            }

            id = R.id.recentSet;
            ImageButton recentSet = ViewBindings.findChildViewById(rootView, id);
            if (recentSet == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here, after all lookups have
            // passed.
            return new ItemRecentBinding((CardView) rootView, imgRecentManga, (CardView) rootView,
                    recentChapter, recentDate, recentFullName, recentSet);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
