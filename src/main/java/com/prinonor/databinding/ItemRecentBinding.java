package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecentBinding implements ViewBinding {

    public final CardView rootView;

    /**
     * The parameter named set is stored in recentSet. Both rootView and recentCard are CardViews
     * and are kept as separate fields, so argument order decides which is which.
     */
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

    public final CardView recentCard;

    public final TextView recentChapter;

    public final TextView recentDate;

    public final TextView recentFullName;

    public final ImageButton recentSet;

    @Override
    public final View getRoot() {
        return rootView;
    }
}
