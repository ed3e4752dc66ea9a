/*
 * Binds the report dialog: two AppCompatEditText inputs for chapter and page numbers, three
 * CheckBoxes, a LinearLayout block, a description text, and cancel and send buttons. inflate only
 * creates the parentless tree, and bind does the nine id lookups. bind can also be called on any
 * view tree whose root is a LinearLayout containing these ids. Either path yields the same set of
 * final references, with getRoot returning the LinearLayout root.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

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

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, layout_ attributes on the root element are not turned into
    // LayoutParams here.
    return bind(inflater.inflate(R.layout.dialog_report, null, false));
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical id order, and the first null breaks out with id still set to that
    // view. For example, a missing checkNSFW stops the search after chapterNumber and
    // checkCopyright were found.
    missingId: {
      id = R.id.chapterNumber;
      AppCompatEditText chapterNumber = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumber == null) {
        break missingId;
      }

      id = R.id.checkCopyright;
      CheckBox checkCopyright = ViewBindings.findChildViewById(rootView, id);
      if (checkCopyright == null) {
        break missingId;
      }

      id = R.id.checkNSFW;
      CheckBox checkNSFW = ViewBindings.findChildViewById(rootView, id);
      if (checkNSFW == null) {
        break missingId;
      }

      id = R.id.checkOther;
      CheckBox checkOther = ViewBindings.findChildViewById(rootView, id);
      if (checkOther == null) {
        break missingId;
      }

      id = R.id.nsfwInfo;
      // nsfwInfo is bound as a LinearLayout, so a different view type under this id fails the
      // implicit cast at assignment with a ClassCastException.
      LinearLayout nsfwInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsfwInfo == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      AppCompatEditText pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.reportCancel;
      MaterialButton reportCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportCancel == null) {
        break missingId;
      }

      id = R.id.reportCopyrightDesc;
      TextView reportCopyrightDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportCopyrightDesc == null) {
        break missingId;
      }

      id = R.id.reportSend;
      MaterialButton reportSend = ViewBindings.findChildViewById(rootView, id);
      if (reportSend == null) {
        break missingId;
      }

      // The binding is constructed only after all nine views are found, so no field is null. The
      // root cast requires a LinearLayout at the top of the tree.
      return new DialogReportBinding((LinearLayout) rootView, chapterNumber, checkCopyright,
          checkNSFW, checkOther, nsfwInfo, pageNumber, reportCancel, reportCopyrightDesc,
          reportSend);
    }
    // Builds the message from the resource name of whichever id stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
