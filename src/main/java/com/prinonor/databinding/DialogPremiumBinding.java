package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the premium dialog: two purchase buttons plus a title and a description. All fields are
 * final and annotated non-null, and nothing here reassigns them after construction.
 */
public final class DialogPremiumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton accPremiumBuyGooglePlay;

  @NonNull
  public final MaterialButton accPremiumBuyYooKassa;

  @NonNull
  public final TextView premiumGoogleDesc;

  @NonNull
  public final TextView premiumGoogleTitle;

  public DialogPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton accPremiumBuyGooglePlay,
      @NonNull MaterialButton accPremiumBuyYooKassa, @NonNull TextView premiumGoogleDesc,
      @NonNull TextView premiumGoogleTitle) {
    this.rootView = rootView;
    this.accPremiumBuyGooglePlay = accPremiumBuyGooglePlay;
    this.accPremiumBuyYooKassa = accPremiumBuyYooKassa;
    this.premiumGoogleDesc = premiumGoogleDesc;
    this.premiumGoogleTitle = premiumGoogleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
