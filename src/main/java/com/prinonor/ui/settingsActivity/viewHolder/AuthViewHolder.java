/*
 * Shows one Source as a themed card. The constructor colors the name text and both cards from
 * ThemeHelper once per holder. onBind then fills the name, starts the icon load and attaches the
 * card's click handler. The icon request is built by passing the source's icon and url to
 * Status$1.getUrlWithHeaders, and Glide loads it into the item image.
 */
package com.prinonor.ui.settingsActivity.viewHolder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.model.GlideUrl;
import com.prinonor.core.imageLoader.glide.GlideRequest;
import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.ui.base.widget.FaviconFallbackDrawable;
import com.prinonor.data.db.entity.currentSource.model.Source;
import com.prinonor.databinding.ItemAuthBinding;
import com.prinonor.ui.base.viewHolder.BaseViewHolder;
import com.prinonor.ui.browser.BrowserActivity$$ExternalSyntheticLambda0;
import com.prinonor.ui.settingsActivity.callback.AuthCallback;

import io.grpc.Status$1;

import kotlin.TuplesKt;

public final class AuthViewHolder extends BaseViewHolder<Source> {
    public final ItemAuthBinding binding;

    public final AuthCallback listener;

    public AuthViewHolder(ItemAuthBinding itemAuthBinding, AuthCallback listener, ThemeHelper themeHelper) {
        super(itemAuthBinding.getRoot());
        this.binding = itemAuthBinding;
        this.listener = listener;
        ((TextView) itemAuthBinding.itemAuthName).setTextColor(themeHelper.colorText);
        ((CardView) itemAuthBinding.itemAuthImgCard).setCardBackgroundColor(themeHelper.colorBars);
        ((CardView) itemAuthBinding.itemAuthCard).setCardBackgroundColor(themeHelper.colorBars);
    }

    /**
     * Any exception while the icon request is built or started is printed and swallowed. The name
     * is set before the try block and the click listener after it, so both stay in place even when
     * the icon step fails.
     */
    public final void onBind(final Source data) {
        ItemAuthBinding itemAuthBinding = this.binding;
        TextView textView = (TextView) itemAuthBinding.itemAuthName;
        String name = data.name;
        textView.setText(name);
        try {
            GlideUrl glideUrlGetUrlWithHeaders = Status$1.getUrlWithHeaders(data.icon, data.url);
            Context context = this.itemView.getContext();
            // Letter-based icon shown while loading and when the favicon can't be loaded
            FaviconFallbackDrawable faviconFallbackDrawable = new FaviconFallbackDrawable(context, name);
            ImageView itemAuthImg = (ImageView) itemAuthBinding.itemAuthImg;
            // TuplesKt.with is handed the target ImageView, and load takes the GlideUrl, so the
            // header-bearing URL is the model Glide fetches.
            GlideRequest requestBuilderLoad = TuplesKt.with(itemAuthImg).load(glideUrlGetUrlWithHeaders);
            // The same fallback drawable serves as the placeholder, the fallback for a null model
            // and the error image. A loading, missing or failed icon therefore all look the same.
            requestBuilderLoad.placeholder(faviconFallbackDrawable);
            requestBuilderLoad.fallback(faviconFallbackDrawable);
            requestBuilderLoad.error(faviconFallbackDrawable);
            // The click listener is built from the tag 17, this holder and the bound Source, so
            // each rebind replaces the previous item's handler.
            requestBuilderLoad.into(itemAuthImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((CardView) itemAuthBinding.itemAuthCard).setOnClickListener(new BrowserActivity$$ExternalSyntheticLambda0(17, this, data));
    }
}
