/*
 * Binds a backup settings screen: a toolbar with back button and title, a list of backups, a
 * new-backup button and a nested save container, all under a LinearLayout root. bind is the only
 * factory; it resolves six children by ID in a fixed order and throws on the first one absent.
 * getRoot returns the original view unchanged.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class SettingSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backSave;

  @NonNull
  public final RecyclerView backupsList;

  @NonNull
  public final MaterialButton newBackup;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView saveTitle;

  @NonNull
  public final MaterialToolbar toolbarSave;

  public SettingSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backSave,
      @NonNull RecyclerView backupsList, @NonNull MaterialButton newBackup,
      @NonNull LinearLayout save, @NonNull TextView saveTitle,
      @NonNull MaterialToolbar toolbarSave) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.backupsList = backupsList;
    this.newBackup = newBackup;
    this.save = save;
    this.saveTitle = saveTitle;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects an already inflated tree; it attaches nothing and inflates nothing.
   */
  @NonNull
  public static SettingSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backSave;
      ImageButton backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.backupsList;
      RecyclerView backupsList = ViewBindings.findChildViewById(rootView, id);
      if (backupsList == null) {
        break missingId;
      }

      id = R.id.newBackup;
      MaterialButton newBackup = ViewBindings.findChildViewById(rootView, id);
      if (newBackup == null) {
        break missingId;
      }

      id = R.id.save;
      // save is a child container distinct from rootView; the lookup skips the root itself, so a
      // root carrying this ID would not satisfy it.
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveTitle;
      TextView saveTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveTitle == null) {
        break missingId;
      }

      id = R.id.toolbarSave;
      MaterialToolbar toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all six lookups, so any missing child is reported before
      // a wrong root type.
      return new SettingSaveBinding((LinearLayout) rootView, backSave, backupsList, newBackup, save,
          saveTitle, toolbarSave);
    }
    // Example: with backSave and backupsList found but newBackup absent, id stays R.id.newBackup
    // and the later three views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
