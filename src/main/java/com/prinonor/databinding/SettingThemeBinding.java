/*
 * Binds a theme settings screen under a RelativeLayout root: a toolbar with back button and title,
 * dark and light radio choices, seven CardViews, an apply button and a text. bind looks up
 * fourteen children by ID in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The root is stored twice, as rootView and themeActivity, so both
 * fields point at the same view when built through bind.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class SettingThemeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backTheme;

  @NonNull
  public final RadioButton chooseDark;

  @NonNull
  public final RadioButton chooseLight;

  @NonNull
  public final CardView customTheme;

  @NonNull
  public final CardView darkTheme;

  @NonNull
  public final CardView lightTheme;

  /**
   * Same object as rootView when created by bind, so changes through either field affect one view.
   */
  @NonNull
  public final RelativeLayout themeActivity;

  @NonNull
  public final MaterialButton themeApply;

  @NonNull
  public final CardView themeBack;

  @NonNull
  public final CardView themeBarBot;

  @NonNull
  public final CardView themeBarTop;

  @NonNull
  public final CardView themeImageButton;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView themeTitle;

  @NonNull
  public final MaterialToolbar toolbarTheme;

  /**
   * Sixteen parameters in a fixed order; seven share the CardView type, so swapping two of them
   * still compiles but binds the wrong views. bind passes the root in both the first and eighth
   * positions.
   */
  public SettingThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backTheme,
      @NonNull RadioButton chooseDark, @NonNull RadioButton chooseLight,
      @NonNull CardView customTheme, @NonNull CardView darkTheme, @NonNull CardView lightTheme,
      @NonNull RelativeLayout themeActivity, @NonNull MaterialButton themeApply,
      @NonNull CardView themeBack, @NonNull CardView themeBarBot, @NonNull CardView themeBarTop,
      @NonNull CardView themeImageButton, @NonNull TextView themeText, @NonNull TextView themeTitle,
      @NonNull MaterialToolbar toolbarTheme) {
    this.rootView = rootView;
    this.backTheme = backTheme;
    this.chooseDark = chooseDark;
    this.chooseLight = chooseLight;
    this.customTheme = customTheme;
    this.darkTheme = darkTheme;
    this.lightTheme = lightTheme;
    this.themeActivity = themeActivity;
    this.themeApply = themeApply;
    this.themeBack = themeBack;
    this.themeBarBot = themeBarBot;
    this.themeBarTop = themeBarTop;
    this.themeImageButton = themeImageButton;
    this.themeText = themeText;
    this.themeTitle = themeTitle;
    this.toolbarTheme = toolbarTheme;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingThemeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the lookups follow the alphabetical order of the ID names,
    // so the exception names the alphabetically first missing view.
    int id;
    missingId: {
      id = R.id.backTheme;
      ImageButton backTheme = ViewBindings.findChildViewById(rootView, id);
      if (backTheme == null) {
        break missingId;
      }

      id = R.id.chooseDark;
      RadioButton chooseDark = ViewBindings.findChildViewById(rootView, id);
      if (chooseDark == null) {
        break missingId;
      }

      id = R.id.chooseLight;
      RadioButton chooseLight = ViewBindings.findChildViewById(rootView, id);
      if (chooseLight == null) {
        break missingId;
      }

      id = R.id.customTheme;
      CardView customTheme = ViewBindings.findChildViewById(rootView, id);
      if (customTheme == null) {
        break missingId;
      }

      id = R.id.darkTheme;
      CardView darkTheme = ViewBindings.findChildViewById(rootView, id);
      if (darkTheme == null) {
        break missingId;
      }

      id = R.id.lightTheme;
      CardView lightTheme = ViewBindings.findChildViewById(rootView, id);
      if (lightTheme == null) {
        break missingId;
      }

      id = R.id.themeApply;
      MaterialButton themeApply = ViewBindings.findChildViewById(rootView, id);
      if (themeApply == null) {
        break missingId;
      }

      id = R.id.themeBack;
      CardView themeBack = ViewBindings.findChildViewById(rootView, id);
      if (themeBack == null) {
        break missingId;
      }

      id = R.id.themeBarBot;
      CardView themeBarBot = ViewBindings.findChildViewById(rootView, id);
      if (themeBarBot == null) {
        break missingId;
      }

      id = R.id.themeBarTop;
      CardView themeBarTop = ViewBindings.findChildViewById(rootView, id);
      if (themeBarTop == null) {
        break missingId;
      }

      id = R.id.themeImageButton;
      CardView themeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (themeImageButton == null) {
        break missingId;
      }

      id = R.id.themeText;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.themeTitle;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTheme;
      MaterialToolbar toolbarTheme = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTheme == null) {
        break missingId;
      }

      // Both RelativeLayout casts target the same rootView; a root of another type fails with
      // ClassCastException only after every child was found.
      return new SettingThemeBinding((RelativeLayout) rootView, backTheme, chooseDark, chooseLight,
          customTheme, darkTheme, lightTheme, (RelativeLayout) rootView, themeApply, themeBack,
          themeBarBot, themeBarTop, themeImageButton, themeText, themeTitle, toolbarTheme);
    }
    // Example: if both themeBack and themeTitle are missing, the chain stops at themeBack, the
    // eighth lookup, so id is R.id.themeBack and themeTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
