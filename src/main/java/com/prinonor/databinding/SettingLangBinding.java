/*
 * Binds a language picker below a LinearLayout root: a back button and two MaterialButtons, langEn
 * and langRu. bind looks up backLang, langEn and langRu in that order, throws a
 * NullPointerException naming the first missing id, and casts the root only after all three are
 * found.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class SettingLangBinding implements ViewBinding {

    public final ImageButton backLang;

    public final MaterialButton langEn;

    public final MaterialButton langRu;

    public final LinearLayout rootView;

    /**
     * langEn and langRu share a type, so bind must keep them in this order; swapping them compiles
     * but makes each field hold the other button.
     */
    public SettingLangBinding(LinearLayout linearLayout, ImageButton imageButton, MaterialButton langEn, MaterialButton langRu) {
        this.rootView = linearLayout;
        this.backLang = imageButton;
        this.langEn = langEn;
        this.langRu = langRu;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SettingLangBinding bind(@NonNull View rootView) {
        int id;
        // If langEn and langRu were both missing, id would still hold langEn when the block
        // breaks, so the message names langEn.
        missingId: {
            id = R.id.backLang;
            ImageButton backLang = ViewBindings.findChildViewById(rootView, id);
            if (backLang == null) {
                break missingId;
            }

            id = R.id.langEn;
            MaterialButton langEn = ViewBindings.findChildViewById(rootView, id);
            if (langEn == null) {
                break missingId;
            }

            id = R.id.langRu;
            MaterialButton langRu = ViewBindings.findChildViewById(rootView, id);
            if (langRu == null) {
                break missingId;
            }

            return new SettingLangBinding((LinearLayout) rootView, backLang, langEn, langRu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
