/*
 * Binds an about screen with a toolbar, back button, title and description under a LinearLayout
 * root. bind looks up five children by ID in a fixed order and throws a NullPointerException
 * naming the first absent one; otherwise it returns a binding whose getRoot is the view it was
 * given.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.prinonor.R;

public final class SettingAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final TextView aboutDesc;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final ImageButton backAbout;

  @NonNull
  public final MaterialToolbar toolbarAbout;

  public SettingAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull TextView aboutDesc, @NonNull TextView aboutTitle, @NonNull ImageButton backAbout,
      @NonNull MaterialToolbar toolbarAbout) {
    this.rootView = rootView;
    this.about = about;
    this.aboutDesc = aboutDesc;
    this.aboutTitle = aboutTitle;
    this.backAbout = backAbout;
    this.toolbarAbout = toolbarAbout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about;
      // The about LinearLayout is a separate child found by ID, not the root itself:
      // findChildViewById searches below rootView, so the root never matches here.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutDesc;
      TextView aboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutDesc == null) {
        break missingId;
      }

      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.backAbout;
      ImageButton backAbout = ViewBindings.findChildViewById(rootView, id);
      if (backAbout == null) {
        break missingId;
      }

      id = R.id.toolbarAbout;
      MaterialToolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      // Only the root is cast explicitly; the child lookups return the declared local types
      // through the generic findChildViewById.
      return new SettingAboutBinding((LinearLayout) rootView, about, aboutDesc, aboutTitle,
          backAbout, toolbarAbout);
    }
    // Example: if backAbout is absent, id holds R.id.backAbout and the exception text is the fixed
    // prefix followed by that entry's package:type/entry name; toolbarAbout is then never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
