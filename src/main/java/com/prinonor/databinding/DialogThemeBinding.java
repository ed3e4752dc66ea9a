/*
 * Binds the theme selection dialog: a radio group with dark and light options, apply and cancel
 * buttons, a title and a nonPremium text. inflate creates a detached tree and delegates to bind,
 * which checks seven child IDs in a fixed order and throws on the first that is missing. The
 * LinearLayout root is stored twice, as rootView and as dialogTheme.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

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

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_theme, null, false));
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dThemeDark and dThemeLight are searched from the root, not through chooseTheme, so they
      // bind wherever they sit below the root.
      id = R.id.chooseTheme;
      RadioGroup chooseTheme = ViewBindings.findChildViewById(rootView, id);
      if (chooseTheme == null) {
        break missingId;
      }

      id = R.id.dThemeApply;
      MaterialButton dThemeApply = ViewBindings.findChildViewById(rootView, id);
      if (dThemeApply == null) {
        break missingId;
      }

      id = R.id.dThemeCancel;
      MaterialButton dThemeCancel = ViewBindings.findChildViewById(rootView, id);
      if (dThemeCancel == null) {
        break missingId;
      }

      id = R.id.dThemeDark;
      RadioButton dThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (dThemeDark == null) {
        break missingId;
      }

      id = R.id.dThemeLight;
      RadioButton dThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (dThemeLight == null) {
        break missingId;
      }

      id = R.id.dialogThemeTitle;
      TextView dialogThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeTitle == null) {
        break missingId;
      }

      id = R.id.nonPremium;
      TextView nonPremium = ViewBindings.findChildViewById(rootView, id);
      if (nonPremium == null) {
        break missingId;
      }

      // Casting happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new DialogThemeBinding((LinearLayout) rootView, chooseTheme, dThemeApply, dThemeCancel,
          dThemeDark, dThemeLight, (LinearLayout) rootView, dialogThemeTitle, nonPremium);
    }
    // Example: with chooseTheme through dThemeLight present but dialogThemeTitle absent, id holds
    // R.id.dialogThemeTitle and the message ends with that entry's resource name; nonPremium is
    // never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
