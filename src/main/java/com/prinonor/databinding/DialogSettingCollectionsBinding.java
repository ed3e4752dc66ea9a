/*
 * Binds the collection settings dialog: a LinearLayout root holding a name input, a list, a title
 * and create and cancel buttons. inflate builds a detached tree and forwards it to bind, which
 * looks up the five children in a fixed order and stops at the first missing one with a
 * NullPointerException naming its resource. The root doubles as dialogSetCollection, so those two
 * fields refer to the same view when built through bind.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class DialogSettingCollectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton collectionSetCancel;

  @NonNull
  public final MaterialButton collectionSetCreate;

  @NonNull
  public final RecyclerView collectionSetList;

  @NonNull
  public final EditText collectionSetName;

  @NonNull
  public final TextView collectionSetTitle;

  @NonNull
  public final LinearLayout dialogSetCollection;

  public DialogSettingCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton collectionSetCancel,
      @NonNull MaterialButton collectionSetCreate, @NonNull RecyclerView collectionSetList,
      @NonNull EditText collectionSetName, @NonNull TextView collectionSetTitle,
      @NonNull LinearLayout dialogSetCollection) {
    this.rootView = rootView;
    this.collectionSetCancel = collectionSetCancel;
    this.collectionSetCreate = collectionSetCreate;
    this.collectionSetList = collectionSetList;
    this.collectionSetName = collectionSetName;
    this.collectionSetTitle = collectionSetTitle;
    this.dialogSetCollection = dialogSetCollection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the XML root's layout params are not resolved against any
    // container; the result goes straight to bind, so both entry points share the same checks.
    return bind(inflater.inflate(R.layout.dialog_setting_collections, null, false));
  }

  @NonNull
  public static DialogSettingCollectionsBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup jump to the shared error path with a single
    // break, keeping the reported ID in id.
    int id;
    missingId: {
      id = R.id.collectionSetCancel;
      MaterialButton collectionSetCancel = ViewBindings.findChildViewById(rootView, id);
      if (collectionSetCancel == null) {
        break missingId;
      }

      id = R.id.collectionSetCreate;
      MaterialButton collectionSetCreate = ViewBindings.findChildViewById(rootView, id);
      if (collectionSetCreate == null) {
        break missingId;
      }

      id = R.id.collectionSetList;
      RecyclerView collectionSetList = ViewBindings.findChildViewById(rootView, id);
      if (collectionSetList == null) {
        break missingId;
      }

      id = R.id.collectionSetName;
      EditText collectionSetName = ViewBindings.findChildViewById(rootView, id);
      if (collectionSetName == null) {
        break missingId;
      }

      id = R.id.collectionSetTitle;
      TextView collectionSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionSetTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once for dialogSetCollection; a root
      // that is not a LinearLayout throws ClassCastException here, after all lookups succeeded.
      return new DialogSettingCollectionsBinding((LinearLayout) rootView, collectionSetCancel,
          collectionSetCreate, collectionSetList, collectionSetName, collectionSetTitle,
          (LinearLayout) rootView);
    }
    // Example: if collectionSetList is absent, the first two lookups pass, id is left at
    // R.id.collectionSetList, and that entry name appears in the exception text; the name and
    // title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
