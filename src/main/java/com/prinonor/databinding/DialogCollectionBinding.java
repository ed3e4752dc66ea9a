/*
 * Inflates a LinearLayout layout and binds its seven required views in one method, without a
 * separate bind. inflate creates a detached tree, searches it for each id in order, and throws
 * NullPointerException naming the first missing view. When all seven are found, it returns the
 * binding, whose fields include three MaterialButtons, a RecyclerView, an edit field, an
 * ImageButton and a nested LinearLayout.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class DialogCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton collectionAdd;

  @NonNull
  public final MaterialButton collectionCancel;

  @NonNull
  public final MaterialButton collectionCreate;

  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final AppCompatEditText collectionName;

  @NonNull
  public final ImageButton collectionReset;

  @NonNull
  public final LinearLayout collectionSet;

  public DialogCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton collectionAdd, @NonNull MaterialButton collectionCancel,
      @NonNull MaterialButton collectionCreate, @NonNull RecyclerView collectionList,
      @NonNull AppCompatEditText collectionName, @NonNull ImageButton collectionReset,
      @NonNull LinearLayout collectionSet) {
    this.rootView = rootView;
    this.collectionAdd = collectionAdd;
    this.collectionCancel = collectionCancel;
    this.collectionCreate = collectionCreate;
    this.collectionList = collectionList;
    this.collectionName = collectionName;
    this.collectionReset = collectionReset;
    this.collectionSet = collectionSet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root stays detached and is
    // checked in place before it is returned.
    View rootView = inflater.inflate(R.layout.dialog_collection, null, false);
    // Records which of the seven ids is being searched, so a failed lookup can be reported after
    // the block.
    int id;
    missingId: {
      id = R.id.collectionAdd;
      MaterialButton collectionAdd = ViewBindings.findChildViewById(rootView, id);
      if (collectionAdd == null) {
        break missingId;
      }

      id = R.id.collectionCancel;
      MaterialButton collectionCancel = ViewBindings.findChildViewById(rootView, id);
      if (collectionCancel == null) {
        break missingId;
      }

      id = R.id.collectionCreate;
      MaterialButton collectionCreate = ViewBindings.findChildViewById(rootView, id);
      if (collectionCreate == null) {
        break missingId;
      }

      id = R.id.collectionList;
      RecyclerView collectionList = ViewBindings.findChildViewById(rootView, id);
      if (collectionList == null) {
        break missingId;
      }

      id = R.id.collectionName;
      AppCompatEditText collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collectionReset;
      ImageButton collectionReset = ViewBindings.findChildViewById(rootView, id);
      if (collectionReset == null) {
        break missingId;
      }

      // collectionSet has the same type as the root, but findChildViewById only searches below
      // rootView, so this finds a nested LinearLayout and never the root itself.
      id = R.id.collectionSet;
      LinearLayout collectionSet = ViewBindings.findChildViewById(rootView, id);
      if (collectionSet == null) {
        break missingId;
      }

      // Three parameters share the MaterialButton type, so the argument order must follow the
      // constructor exactly; a swap compiles and binds the wrong buttons.
      return new DialogCollectionBinding((LinearLayout) rootView, collectionAdd, collectionCancel,
          collectionCreate, collectionList, collectionName, collectionReset, collectionSet);
    }
    // Example: if only collectionReset is missing, six lookups pass, the seventh never runs, and
    // the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
