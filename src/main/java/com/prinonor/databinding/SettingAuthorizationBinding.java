/*
 * Binds a layout holding a list and a back button below a LinearLayout root. bind finds authList
 * and then backAuth, throws a NullPointerException with the resource name of the first one
 * missing, and casts the root only after both are found.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class SettingAuthorizationBinding implements ViewBinding {

    public final RecyclerView authList;

    public final ImageButton backAuth;

    public final LinearLayout rootView;

    public SettingAuthorizationBinding(LinearLayout linearLayout, RecyclerView recyclerView, ImageButton imageButton) {
        this.rootView = linearLayout;
        this.authList = recyclerView;
        this.backAuth = imageButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SettingAuthorizationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.authList;
            // Any RecyclerView subclass with this id is accepted.
            RecyclerView authList = ViewBindings.findChildViewById(rootView, id);
            if (authList == null) {
                break missingId;
            }

            id = R.id.backAuth;
            // Once authList has been found, a break here can only mean backAuth is missing, and id
            // already names it.
            ImageButton backAuth = ViewBindings.findChildViewById(rootView, id);
            if (backAuth == null) {
                break missingId;
            }

            return new SettingAuthorizationBinding((LinearLayout) rootView, authList, backAuth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
