package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Typed references to the account settings screen; getRoot returns the LinearLayout rootView.
 */
public final class SettingAccBinding implements ViewBinding {

    public final ImageView accImageSet;

    public final TextView accNameSet;

    public final MaterialButton accPremium;

    public final TextView accPremiumDesc;

    public final MaterialButton accSave;

    public final ImageButton backAcc;

    public final TextView email;

    public final CardView imageHolderSet;

    public final AppCompatEditText nickname;

    public final ImageButton popupAcc;

    public final LinearLayout rootView;

    public final MaterialButton signOutBtn;

    /**
     * Several arguments share a type, so their order must follow this parameter list: three
     * MaterialButtons (accPremium, accSave, signOutBtn), two ImageButtons (backAcc, popupAcc) and
     * three TextViews. A swap still compiles.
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
}
