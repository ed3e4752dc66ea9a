package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Final references set once. Callers supply the views, since the class has no inflate or bind
 * method.
 */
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

  /**
   * rootView and about are both LinearLayouts, and nothing here requires them to differ. Swapping
   * the two TextViews also compiles unnoticed.
   */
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

}
