/*
 * Builds view holders for a list with two kinds of row: view type 0 is a recent entry and any
 * other type is a progress row. Recent rows are bound by hand, looking up each required child in
 * turn and failing with the resource name of the first one that is absent. A complete recent
 * binding goes to AllViewHolder with the callback and the theme and preference helpers, while
 * progress rows go to BaseProgressViewHolder.
 */
package com.prinonor.ui.menuFragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.R;
import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.data.preference.PreferenceHelper;
import com.prinonor.databinding.ItemProgressBinding;
import com.prinonor.databinding.ItemRecentBinding;
import com.prinonor.ui.base.adapter.BaseGridMangaAdapter;
import com.prinonor.ui.base.callback.AdapterCallback;
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder;
import com.prinonor.ui.menuFragments.RecentFragment;
import com.prinonor.ui.tabFragment.viewHolder.AllViewHolder;

public final class RecentAdapter extends BaseGridMangaAdapter {

    public final AdapterCallback listener;
    public final ThemeHelper themeHelper;
    public final PreferenceHelper preferenceHelper;

    public RecentAdapter(@NonNull RecentFragment listener,
                         @NonNull ThemeHelper themeHelper,
                         @NonNull PreferenceHelper preferenceHelper) {
        super();
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.preferenceHelper = preferenceHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 takes this branch; every other value falls through to the progress holder
        // below.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent, parent, false);
            // Id of the first required child view that is missing
            int missingId = R.id.imgRecentManga;
            ImageView imgRecentManga = (ImageView) ViewKt.findChildViewById(view, R.id.imgRecentManga);
            if (imgRecentManga != null) {
                // The inflated root must be a CardView; it fills two slots of the binding below.
                CardView root = (CardView) view;
                // missingId is advanced before each lookup, so when a lookup returns null it
                // already names that view; for example, a missing recentDate leaves it at
                // R.id.recentDate.
                missingId = R.id.recentChapter;
                TextView recentChapter = (TextView) ViewKt.findChildViewById(view, R.id.recentChapter);
                if (recentChapter != null) {
                    missingId = R.id.recentDate;
                    TextView recentDate = (TextView) ViewKt.findChildViewById(view, R.id.recentDate);
                    if (recentDate != null) {
                        missingId = R.id.recentFullName;
                        TextView recentFullName = (TextView) ViewKt.findChildViewById(view, R.id.recentFullName);
                        if (recentFullName != null) {
                            missingId = R.id.recentSet;
                            ImageButton recentSet = (ImageButton) ViewKt.findChildViewById(view, R.id.recentSet);
                            if (recentSet != null) {
                                // Built only when all five children were found.
                                ItemRecentBinding binding = new ItemRecentBinding(root, imgRecentManga, root,
                                        recentChapter, recentDate, recentFullName, recentSet);
                                return new AllViewHolder(binding, this.listener, this.themeHelper, this.preferenceHelper);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, with missingId pointing at that child.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        // Progress rows are inflated through the generated binding's own inflate method rather
        // than by hand.
        ItemProgressBinding binding = ItemProgressBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent);
        return new BaseProgressViewHolder(binding);
    }
}
