package com.prinonor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Final view references for one layout. Nothing here inflates or finds views, so callers supply
 * all seven.
 */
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

  /**
   * Arguments bind by position. The two LinearLayouts come first and last and the two
   * MaterialButtons are adjacent, so a swap compiles but wires the wrong view. The constructor
   * does not reject null.
   */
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
}
