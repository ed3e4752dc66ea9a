/*
 * Binds the premium dialog layout, which holds two purchase buttons plus a title and a description
 * text. inflate creates the tree without a parent and hands the root to bind. bind looks up the
 * four children by id and builds the binding only if all of them are present. Callers then reach
 * the views through the public final fields, and getRoot returns the LinearLayout root.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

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

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_premium, null, false));
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of the labelled block leaves id
    // set to the first view that was not found. For example, if accPremiumBuyYooKassa is absent,
    // the Google Play button is found first, then id becomes R.id.accPremiumBuyYooKassa and the
    // remaining checks are skipped.
    missingId: {
      id = R.id.accPremiumBuyGooglePlay;
      MaterialButton accPremiumBuyGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (accPremiumBuyGooglePlay == null) {
        break missingId;
      }

      id = R.id.accPremiumBuyYooKassa;
      MaterialButton accPremiumBuyYooKassa = ViewBindings.findChildViewById(rootView, id);
      if (accPremiumBuyYooKassa == null) {
        break missingId;
      }

      id = R.id.premiumGoogleDesc;
      TextView premiumGoogleDesc = ViewBindings.findChildViewById(rootView, id);
      if (premiumGoogleDesc == null) {
        break missingId;
      }

      id = R.id.premiumGoogleTitle;
      TextView premiumGoogleTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumGoogleTitle == null) {
        break missingId;
      }

      return new DialogPremiumBinding((LinearLayout) rootView, accPremiumBuyGooglePlay,
          accPremiumBuyYooKassa, premiumGoogleDesc, premiumGoogleTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
