/*
 * Inflates one collection row from R.layout.item_collection and binds its text and delete button.
 * The two-argument inflate looks up each required child in turn and returns a binding only when
 * every child is found; otherwise it throws. The three-argument form delegates to it and can then
 * attach the result to the parent.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinonor.R;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView collection;

  @NonNull
  public final ImageButton collectionDelete;

  @NonNull
  public final RelativeLayout rowCollection;

  public ItemCollectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView collection,
      @NonNull ImageButton collectionDelete, @NonNull RelativeLayout rowCollection) {
    this.rootView = rootView;
    this.collection = collection;
    this.collectionDelete = collectionDelete;
    this.rowCollection = rowCollection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters; attaching
    // is left to the other overload.
    View rootView = inflater.inflate(R.layout.item_collection, parent, false);
    // id holds the first required child that could not be found
    int id;
    missingId: {
      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collectionDelete;
      ImageButton collectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (collectionDelete == null) {
        break missingId;
      }

      // The row container is the inflated root itself, so rowCollection and rootView refer to the
      // same RelativeLayout.
      RelativeLayout rowCollection = (RelativeLayout) rootView;

      return new ItemCollectionBinding((RelativeLayout) rootView, collection, collectionDelete,
          rowCollection);
    }
    // Reached only through a break, so id names the lookup that failed; for example, a layout
    // lacking collectionDelete puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemCollectionBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
