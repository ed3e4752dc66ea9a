/*
 * Binds an account settings layout below a LinearLayout root: an image in a card holder, several
 * texts, an editable nickname, three MaterialButtons and two image buttons. bind checks the eleven
 * ids in alphabetical order and throws a NullPointerException naming the first one missing. It
 * casts the root only after every lookup succeeds.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class SettingAccBinding implements ViewBinding {

    public final ImageView accImageSet;

    public final TextView accNameSet;

    public final MaterialButton accPremium;

    public final TextView accPremiumDesc;

    public final MaterialButton accSave;

    public final ImageButton backAcc;

    public final TextView email;

    /**
     * A CardView found below the root; the root itself is the LinearLayout.
     */
    public final CardView imageHolderSet;

    public final AppCompatEditText nickname;

    public final ImageButton popupAcc;

    public final LinearLayout rootView;

    public final MaterialButton signOutBtn;

    /**
     * Three MaterialButtons, three TextViews and two ImageButtons share types, so bind must keep
     * this argument order. For example, swapping accSave and signOutBtn compiles but makes each
     * field point at the other button.
     */
    public SettingAccBinding(LinearLayout rootView, ImageView accImageSet, TextView accNameSet, MaterialButton accPremium, TextView accPremiumDesc, MaterialButton accSave, ImageButton backAcc, TextView email, CardView imageHolderSet, AppCompatEditText nickname, ImageButton popupAcc, MaterialButton signOutBtn) {
        this.rootView = rootView;
        this.accImageSet = accImageSet;
        this.accNameSet = accNameSet;
        this.accPremium = accPremium;
        this.accPremiumDesc = accPremiumDesc;
        this.accSave = accSave;
        this.backAcc = backAcc;
        this.email = email;
        this.imageHolderSet = imageHolderSet;
        this.nickname = nickname;
        this.popupAcc = popupAcc;
        this.signOutBtn = signOutBtn;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SettingAccBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if accPremiumDesc and nickname were both absent, the
        // block would break at accPremiumDesc and the message would name it.
        missingId: {
            id = R.id.accImageSet;
            ImageView accImageSet = ViewBindings.findChildViewById(rootView, id);
            if (accImageSet == null) {
                break missingId;
            }

            id = R.id.accNameSet;
            TextView accNameSet = ViewBindings.findChildViewById(rootView, id);
            if (accNameSet == null) {
                break missingId;
            }

            id = R.id.accPremium;
            MaterialButton accPremium = ViewBindings.findChildViewById(rootView, id);
            if (accPremium == null) {
                break missingId;
            }

            id = R.id.accPremiumDesc;
            TextView accPremiumDesc = ViewBindings.findChildViewById(rootView, id);
            if (accPremiumDesc == null) {
                break missingId;
            }

            id = R.id.accSave;
            MaterialButton accSave = ViewBindings.findChildViewById(rootView, id);
            if (accSave == null) {
                break missingId;
            }

            id = R.id.backAcc;
            ImageButton backAcc = ViewBindings.findChildViewById(rootView, id);
            if (backAcc == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.imageHolderSet;
            // imageHolderSet must be a CardView; any other class fails the cast.
            CardView imageHolderSet = ViewBindings.findChildViewById(rootView, id);
            if (imageHolderSet == null) {
                break missingId;
            }

            id = R.id.nickname;
            // nickname must be an AppCompatEditText, so a plain EditText with this id throws
            // ClassCastException on assignment instead of the missing-view error.
            AppCompatEditText nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.popupAcc;
            ImageButton popupAcc = ViewBindings.findChildViewById(rootView, id);
            if (popupAcc == null) {
                break missingId;
            }

            id = R.id.signOutBtn;
            MaterialButton signOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (signOutBtn == null) {
                break missingId;
            }

            // The LinearLayout cast is the last step, so a root of another class is reported only
            // after all eleven views have been found.
            return new SettingAccBinding((LinearLayout) rootView, accImageSet, accNameSet, accPremium,
                    accPremiumDesc, accSave, backAcc, email, imageHolderSet, nickname, popupAcc, signOutBtn);
        }
        // The numeric id becomes its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
