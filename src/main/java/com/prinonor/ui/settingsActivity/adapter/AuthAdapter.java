/*
 * Adapter that shows the sources held in authList as rows, each built from the item_auth layout.
 * onCreateViewHolder binds that layout by hand, and every holder gets the same callback and theme.
 * The list is public and starts empty, and getItemCount reads its size on each call. Code that
 * changes the list must notify the adapter for the change to show.
 */
package com.prinonor.ui.settingsActivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.R;
import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.data.db.entity.currentSource.model.Source;
import com.prinonor.databinding.ItemAuthBinding;
import com.prinonor.ui.settingsActivity.AuthorizationActivity;
import com.prinonor.ui.settingsActivity.callback.AuthCallback;
import com.prinonor.ui.settingsActivity.viewHolder.AuthViewHolder;

import java.util.ArrayList;

import kotlin.TuplesKt;

public final class AuthAdapter extends RecyclerView.Adapter {
    public final AuthCallback listener;
    public final ArrayList authList;
    public final ThemeHelper themeHelper;

    /**
     * Takes the activity and stores it as the AuthCallback, so clicks in each holder go back to
     * that activity.
     */
    public AuthAdapter(AuthorizationActivity listener, ThemeHelper themeHelper) {
        TuplesKt.checkNotNullParameter(listener, "listener");
        TuplesKt.checkNotNullParameter(themeHelper, "themeHelper");
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.authList = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.authList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AuthViewHolder authViewHolder = (AuthViewHolder) holder;
        TuplesKt.checkNotNullParameter(authViewHolder, "holder");
        // Items are read as the database entity Source, so anything else in the list fails with
        // ClassCastException here.
        authViewHolder.onBind((Source) this.authList.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TuplesKt.checkNotNullParameter(parent, "parent");
        // Passing false leaves the new view unattached, because RecyclerView attaches holder views
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auth, parent, false);
        CardView rootView = (CardView) inflate;
        // i always names the ID being looked up, so the exception below reports the first child
        // that is missing.
        int i = R.id.itemAuthImg;
        ImageView imageView = (ImageView) ViewKt.findChildViewById(inflate, R.id.itemAuthImg);
        if (imageView != null) {
            i = R.id.itemAuthImgCard;
            CardView cardView = (CardView) ViewKt.findChildViewById(inflate, R.id.itemAuthImgCard);
            if (cardView != null) {
                i = R.id.itemAuthName;
                TextView textView = (TextView) ViewKt.findChildViewById(inflate, R.id.itemAuthName);
                if (textView != null) {
                    // The root card fills both of the binding's first two slots.
                    return new AuthViewHolder(new ItemAuthBinding(rootView, rootView, imageView, cardView, textView), this.listener, this.themeHelper);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
