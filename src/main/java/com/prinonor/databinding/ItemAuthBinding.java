/*
 * Binds the item_auth card, whose root CardView also serves as itemAuthCard, plus an image and a
 * name text. inflate creates the card under an optional parent, attaches it on request, and
 * delegates to bind. bind finds the two children and fails with a NullPointerException naming the
 * first absent id. bind always sets classId to 0.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class ItemAuthBinding implements ViewBinding {
  // Selects which layout this shared binding holds.
  public final int classId;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView itemAuthCard;

  @NonNull
  public final ImageView itemAuthImg;

  @NonNull
  public final TextView itemAuthName;

  public ItemAuthBinding(@NonNull CardView rootView, @NonNull CardView itemAuthCard,
      @NonNull ImageView itemAuthImg, @NonNull TextView itemAuthName, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.itemAuthCard = itemAuthCard;
    this.itemAuthImg = itemAuthImg;
    this.itemAuthName = itemAuthName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every branch returns rootView, so classId does not change the result.
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static ItemAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auth, parent, false);
    // Attaching happens after inflation through addView rather than through the inflater, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemAuthImg;
      ImageView itemAuthImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthImg == null) {
        break missingId;
      }

      id = R.id.itemAuthName;
      TextView itemAuthName = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthName == null) {
        break missingId;
      }

      // The same root object is passed twice, so rootView and itemAuthCard are one view. The cast
      // fails if item_auth's root is not a CardView.
      return new ItemAuthBinding((CardView) rootView, (CardView) rootView, itemAuthImg, itemAuthName,
          0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
