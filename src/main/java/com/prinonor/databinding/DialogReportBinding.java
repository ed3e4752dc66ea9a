package com.prinonor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the report dialog views: chapter and page inputs, three checkboxes, nsfwInfo, and cancel
 * and send buttons. There is no inflate method here, so the caller must find every view itself.
 */
public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText chapterNumber;

  @NonNull
  public final CheckBox checkCopyright;

  @NonNull
  public final CheckBox checkNSFW;

  @NonNull
  public final CheckBox checkOther;

  @NonNull
  public final LinearLayout nsfwInfo;

  @NonNull
  public final AppCompatEditText pageNumber;

  @NonNull
  public final MaterialButton reportCancel;

  @NonNull
  public final TextView reportCopyrightDesc;

  @NonNull
  public final MaterialButton reportSend;

  /**
   * Several adjacent parameters share a type, such as two AppCompatEditText and three CheckBox.
   * Swapped arguments still compile, so keep them in this order.
   */
  public DialogReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText chapterNumber, @NonNull CheckBox checkCopyright,
      @NonNull CheckBox checkNSFW, @NonNull CheckBox checkOther, @NonNull LinearLayout nsfwInfo,
      @NonNull AppCompatEditText pageNumber, @NonNull MaterialButton reportCancel,
      @NonNull TextView reportCopyrightDesc, @NonNull MaterialButton reportSend) {
    this.rootView = rootView;
    this.chapterNumber = chapterNumber;
    this.checkCopyright = checkCopyright;
    this.checkNSFW = checkNSFW;
    this.checkOther = checkOther;
    this.nsfwInfo = nsfwInfo;
    this.pageNumber = pageNumber;
    this.reportCancel = reportCancel;
    this.reportCopyrightDesc = reportCopyrightDesc;
    this.reportSend = reportSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
