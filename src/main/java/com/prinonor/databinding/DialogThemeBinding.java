package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Final view references set once. The class has no inflate or bind method, so callers supply every
 * view.
 */
public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup chooseTheme;

  @NonNull
  public final MaterialButton dThemeApply;

  @NonNull
  public final MaterialButton dThemeCancel;

  @NonNull
  public final RadioButton dThemeDark;

  @NonNull
  public final RadioButton dThemeLight;

  @NonNull
  public final LinearLayout dialogTheme;

  @NonNull
  public final TextView dialogThemeTitle;

  @NonNull
  public final TextView nonPremium;

  public DialogThemeBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup chooseTheme,
      @NonNull MaterialButton dThemeApply, @NonNull MaterialButton dThemeCancel,
      @NonNull RadioButton dThemeDark, @NonNull RadioButton dThemeLight,
      @NonNull LinearLayout dialogTheme, @NonNull TextView dialogThemeTitle,
      @NonNull TextView nonPremium) {
    this.rootView = rootView;
    this.chooseTheme = chooseTheme;
    this.dThemeApply = dThemeApply;
    this.dThemeCancel = dThemeCancel;
    this.dThemeDark = dThemeDark;
    this.dThemeLight = dThemeLight;
    this.dialogTheme = dialogTheme;
    this.dialogThemeTitle = dialogThemeTitle;
    this.nonPremium = nonPremium;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
