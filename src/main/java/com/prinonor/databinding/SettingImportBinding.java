/*
 * Binds an import and export layout below a LinearLayout root: a back button, export and import
 * buttons, and a text view. bind looks them up in the order backImport, exportBtn, importBtn,
 * importNotEnough and stops at the first one absent, throwing a NullPointerException that names
 * it. Otherwise it returns a binding with the root cast to LinearLayout.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class SettingImportBinding implements ViewBinding {

    public final ImageButton backImport;

    public final MaterialButton exportBtn;

    public final MaterialButton importBtn;

    public final TextView importNotEnough;

    public final LinearLayout rootView;

    /**
     * exportBtn and importBtn are both MaterialButtons, so bind must pass them in this order; the
     * reverse compiles but swaps the two buttons.
     */
    public SettingImportBinding(LinearLayout linearLayout, ImageButton imageButton, MaterialButton exportBtn, MaterialButton importBtn, TextView textView) {
        this.rootView = linearLayout;
        this.backImport = imageButton;
        this.exportBtn = exportBtn;
        this.importBtn = importBtn;
        this.importNotEnough = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SettingImportBinding bind(@NonNull View rootView) {
        int id;
        // id always names the view just tried; with importBtn and importNotEnough both missing,
        // the message names importBtn.
        missingId: {
            id = R.id.backImport;
            ImageButton backImport = ViewBindings.findChildViewById(rootView, id);
            if (backImport == null) {
                break missingId;
            }

            id = R.id.exportBtn;
            MaterialButton exportBtn = ViewBindings.findChildViewById(rootView, id);
            if (exportBtn == null) {
                break missingId;
            }

            id = R.id.importBtn;
            MaterialButton importBtn = ViewBindings.findChildViewById(rootView, id);
            if (importBtn == null) {
                break missingId;
            }

            id = R.id.importNotEnough;
            // importNotEnough only has to be a TextView; any subclass with this id passes.
            TextView importNotEnough = ViewBindings.findChildViewById(rootView, id);
            if (importNotEnough == null) {
                break missingId;
            }

            return new SettingImportBinding((LinearLayout) rootView, backImport, exportBtn, importBtn,
                    importNotEnough);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
