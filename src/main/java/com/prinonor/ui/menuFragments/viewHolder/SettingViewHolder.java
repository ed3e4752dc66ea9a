/*
 * Row holder that shows one string in a text view tinted with the theme's text color. It also
 * wires a button whose click runs a shared lambda class, given this holder, the bound string and
 * the number 7.
 */
package com.prinonor.ui.menuFragments.viewHolder;

import android.widget.ImageButton;
import android.widget.TextView;

import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.databinding.ItemErrorBinding;
import com.prinonor.ui.base.viewHolder.BaseViewHolder;
import com.prinonor.ui.browser.BrowserActivity$$ExternalSyntheticLambda0;

import kotlin.TuplesKt;

public final class SettingViewHolder extends BaseViewHolder {
    public final ItemErrorBinding binding;

    public SettingViewHolder(ItemErrorBinding binding, ThemeHelper themeHelper) {
        super(binding.getRoot());
        TuplesKt.checkNotNullParameter(themeHelper, "themeHelper");
        this.binding = binding;
        ((TextView) binding.pageErrorMessage).setTextColor(themeHelper.colorText);
    }

    @Override
    public final void onBind(Object data) {
        // The base class passes items as Object, so this cast throws ClassCastException for any
        // item that is not a String.
        onBind((String) data);
    }

    /**
     * Each bind replaces the click listener, so a recycled row's click carries the string it shows
     * now, not an earlier one.
     */
    public final void onBind(String data) {
        TuplesKt.checkNotNullParameter(data, "data");
        ItemErrorBinding binding = this.binding;
        ((TextView) binding.pageErrorMessage).setText(data);
        ((ImageButton) binding.pageError).setOnClickListener(new BrowserActivity$$ExternalSyntheticLambda0(this, data, 7));
    }
}
