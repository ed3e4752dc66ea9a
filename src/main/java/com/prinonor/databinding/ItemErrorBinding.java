/*
 * One binding type serves three row layouts: a LinearLayout row with a text and a button (tag 0),
 * the item_collection row (tag 1) and the item_row_chapter row (tag 3). Each factory inflates or
 * wraps its layout, checks its children by ID and calls a constructor that sets the tag and fills
 * the three generic fields. Which widget sits in which field depends on the tag, so callers must
 * know the tag before casting pageError, pageErrorMessage or pageRetry.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

// Shared binding for several layouts; $r8$classId tells which layout the instance holds.
public final class ItemErrorBinding implements ViewBinding {
  /**
   * Set to 0 by bind$1, 1 by the collection-row constructor and 3 by the chapter-row constructor;
   * getRoot reads it to choose the root's cast.
   */
  public final int $r8$classId;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed as Object because it holds a different kind per tag: the LinearLayout root for tag 0, an
   * ImageButton for tag 1, a CheckBox for tag 3.
   */
  @NonNull
  public final Object pageError;

  @NonNull
  public final View pageErrorMessage;

  @NonNull
  public final View pageRetry;

  /**
   * General constructor that takes the tag explicitly; bind$1 calls it with 0 and passes the root
   * as both rootView and pageError.
   */
  public ItemErrorBinding(@NonNull ViewGroup rootView, @NonNull Object pageError,
      @NonNull View pageErrorMessage, @NonNull View pageRetry, int classId) {
    this.$r8$classId = classId;
    this.rootView = rootView;
    this.pageError = pageError;
    this.pageErrorMessage = pageErrorMessage;
    this.pageRetry = pageRetry;
  }

  /**
   * Tag 1 mapping: pageErrorMessage gets the collection TextView, pageError the delete ImageButton
   * and pageRetry the RelativeLayout root itself, so rootView and pageRetry are the same object.
   */
  public ItemErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView pageErrorMessage,
      @NonNull ImageButton pageError, @NonNull RelativeLayout pageRetry) {
    this.$r8$classId = 1;
    this.rootView = rootView;
    this.pageErrorMessage = pageErrorMessage;
    this.pageError = pageError;
    this.pageRetry = pageRetry;
  }

  /**
   * Tag 3 mapping: pageRetry gets the chapter MaterialButton, pageError the CheckBox and
   * pageErrorMessage the ProgressBar; the argument order differs from the tag 1 constructor.
   */
  public ItemErrorBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton pageRetry,
      @NonNull CheckBox pageError, @NonNull ProgressBar pageErrorMessage) {
    this.$r8$classId = 3;
    this.rootView = rootView;
    this.pageRetry = pageRetry;
    this.pageError = pageError;
    this.pageErrorMessage = pageErrorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Tag 0 means a LinearLayout root; any other tag requires a RelativeLayout root, or this cast
    // throws ClassCastException.
    switch ($r8$classId) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  @NonNull
  public static ItemErrorBinding bind$1(@NonNull View rootView) {
    // The cast runs before any lookup, so a wrong root type surfaces as ClassCastException even
    // when the children are present.
    LinearLayout pageError = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.pageErrorMessage;
      TextView pageErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageErrorMessage == null) {
        break missingId;
      }

      id = R.id.pageRetry;
      MaterialButton pageRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (pageRetry == null) {
        break missingId;
      }

      return new ItemErrorBinding(pageError, pageError, pageErrorMessage, pageRetry, 0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // parent only supplies layout params; with attachToRoot false, adding the row to a container
    // is left to the caller.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    int id;
    missingId: {
      id = R.id.collection;
      TextView collection = (TextView) ViewBindings.findChildViewById(root, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collectionDelete;
      ImageButton collectionDelete = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (collectionDelete == null) {
        break missingId;
      }

      RelativeLayout rootCollection = (RelativeLayout) root;

      // rootCollection fills both the root and pageRetry, following the tag 1 constructor.
      return new ItemErrorBinding(rootCollection, collection, collectionDelete, rootCollection);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemErrorBinding inflate$2(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_row_chapter, parent, false);
    int id;
    missingId: {
      id = R.id.chapter;
      MaterialButton chapter = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.checkBoxChapter;
      CheckBox checkBoxChapter = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (checkBoxChapter == null) {
        break missingId;
      }

      id = R.id.progressChapter;
      ProgressBar progressChapter = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressChapter == null) {
        break missingId;
      }

      // Arguments follow the tag 3 constructor order: button, checkbox, progress bar.
      return new ItemErrorBinding((RelativeLayout) root, chapter, checkBoxChapter,
          progressChapter);
    }
    String missingId = root.getResources().getResourceName(id);
    // Example: if progressChapter is missing, chapter and checkBoxChapter were already found, id
    // is R.id.progressChapter, and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
