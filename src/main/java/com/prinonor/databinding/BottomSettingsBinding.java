package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the settings tab views: the account image, name and settings button, the app version text,
 * and six action buttons.
 */
public final class BottomSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView accImage;

  @NonNull
  public final TextView accName;

  @NonNull
  public final MaterialButton accSettings;

  @NonNull
  public final TextView settingsAppVersion;

  @NonNull
  public final MaterialButton settingsBtnAuth;

  @NonNull
  public final MaterialButton settingsBtnBackup;

  @NonNull
  public final MaterialButton settingsBtnImport;

  @NonNull
  public final MaterialButton settingsBtnLang;

  @NonNull
  public final MaterialButton settingsBtnOther;

  @NonNull
  public final MaterialButton settingsBtnPolicy;

  /**
   * Eleven views arrive in field order. Several share the MaterialButton type, so a swapped pair
   * compiles and goes unnoticed until the wrong button reacts.
   */
  public BottomSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView accImage,
      @NonNull TextView accName, @NonNull MaterialButton accSettings,
      @NonNull TextView settingsAppVersion, @NonNull MaterialButton settingsBtnAuth,
      @NonNull MaterialButton settingsBtnBackup, @NonNull MaterialButton settingsBtnImport,
      @NonNull MaterialButton settingsBtnLang, @NonNull MaterialButton settingsBtnOther,
      @NonNull MaterialButton settingsBtnPolicy) {
    this.rootView = rootView;
    this.accImage = accImage;
    this.accName = accName;
    this.accSettings = accSettings;
    this.settingsAppVersion = settingsAppVersion;
    this.settingsBtnAuth = settingsBtnAuth;
    this.settingsBtnBackup = settingsBtnBackup;
    this.settingsBtnImport = settingsBtnImport;
    this.settingsBtnLang = settingsBtnLang;
    this.settingsBtnOther = settingsBtnOther;
    this.settingsBtnPolicy = settingsBtnPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
