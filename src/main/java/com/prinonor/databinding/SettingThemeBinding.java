package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * getRoot returns the RelativeLayout root. Callers supply all fifteen child references, since the
 * class does no lookup of its own.
 */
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
   * There are sixteen positional parameters. Seven are CardViews in two runs, customTheme to
   * lightTheme and themeBack to themeImageButton, and reordering within a run compiles but binds
   * the wrong card. The radio buttons, the TextViews and the two RelativeLayouts are likewise
   * interchangeable to the compiler.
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

}
