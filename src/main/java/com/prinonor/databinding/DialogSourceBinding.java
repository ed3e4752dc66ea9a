/*
 * Binds the source dialog, a LinearLayout whose only required child is the RecyclerView
 * listSource. inflate creates the tree with no parent, finds that list, and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class DialogSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSource;

  public DialogSourceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listSource) {
    this.rootView = rootView;
    this.listSource = listSource;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSourceBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_source, null, false);
    int id;
    // There is a single lookup, so id can only be R.id.listSource when the block is left by break.
    missingId: {
      id = R.id.listSource;
      RecyclerView listSource = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (listSource == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogSourceBinding((LinearLayout) root, listSource);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
