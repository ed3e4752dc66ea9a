/*
 * Binds the ten required views of a LinearLayout-rooted layout. bind walks the ids from accImage
 * through settingsBtnPolicy, stops at the first view it cannot find, and throws
 * NullPointerException with that view's resource name. Otherwise it wraps the root and all ten
 * views in one immutable object, so callers read the fields instead of searching the tree.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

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
   * Stores all ten views plus the root; seven of the parameters are MaterialButton, so callers
   * building this directly must keep the order exact, because a swap compiles silently.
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

  @NonNull
  public static BottomSettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; each step sets it before the lookup so a break leaves
    // it pointing at the missing view.
    int id;
    // Any of the ten null checks can break out of this block, which bypasses the return and leads
    // straight to the exception below.
    missingId: {
      id = R.id.accImage;
      ImageView accImage = ViewBindings.findChildViewById(rootView, id);
      if (accImage == null) {
        break missingId;
      }

      id = R.id.accName;
      TextView accName = ViewBindings.findChildViewById(rootView, id);
      if (accName == null) {
        break missingId;
      }

      id = R.id.accSettings;
      MaterialButton accSettings = ViewBindings.findChildViewById(rootView, id);
      if (accSettings == null) {
        break missingId;
      }

      id = R.id.settingsAppVersion;
      TextView settingsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppVersion == null) {
        break missingId;
      }

      id = R.id.settingsBtnAuth;
      MaterialButton settingsBtnAuth = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnAuth == null) {
        break missingId;
      }

      id = R.id.settingsBtnBackup;
      MaterialButton settingsBtnBackup = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnBackup == null) {
        break missingId;
      }

      id = R.id.settingsBtnImport;
      MaterialButton settingsBtnImport = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnImport == null) {
        break missingId;
      }

      id = R.id.settingsBtnLang;
      MaterialButton settingsBtnLang = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnLang == null) {
        break missingId;
      }

      id = R.id.settingsBtnOther;
      MaterialButton settingsBtnOther = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnOther == null) {
        break missingId;
      }

      id = R.id.settingsBtnPolicy;
      MaterialButton settingsBtnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnPolicy == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned views; the cast assumes the root is a
      // LinearLayout and throws ClassCastException for any other type.
      return new BottomSettingsBinding((LinearLayout) rootView, accImage, accName, accSettings,
          settingsAppVersion, settingsBtnAuth, settingsBtnBackup, settingsBtnImport, settingsBtnLang,
          settingsBtnOther, settingsBtnPolicy);
    }
    // getResourceName converts the int id into a readable package:id/entry name, so the error
    // identifies which button or text view is absent rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with every view present except settingsBtnLang, the first seven checks pass, the
    // eighth breaks, and the message ends with that view's entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
