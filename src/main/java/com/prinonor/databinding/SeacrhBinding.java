/*
 * Binds a search bar whose LinearLayout root holds a back button and an editable text field. bind
 * looks up backBtn and then searchView, throws a NullPointerException naming the first one absent,
 * and casts the root only once both are found.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class SeacrhBinding implements ViewBinding {

    public final ImageButton backBtn;

    public final LinearLayout rootView;

    public final AppCompatEditText searchView;

    public SeacrhBinding(LinearLayout linearLayout, ImageButton imageButton, AppCompatEditText appCompatEditText) {
        this.rootView = linearLayout;
        this.backBtn = imageButton;
        this.searchView = appCompatEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SeacrhBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both views are missing, the message names backBtn, since id is set to it first
            // and the block breaks before searchView is tried.
            id = R.id.backBtn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.searchView;
            // searchView must be an AppCompatEditText; a plain EditText with this id fails the
            // cast.
            AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            return new SeacrhBinding((LinearLayout) rootView, backBtn, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
