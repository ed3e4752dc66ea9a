package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binds the search filter dialog. Each section label (genre, status, tag, type, year) sits beside
 * its RecyclerView or year inputs, with an apply button and a progress indicator.
 */
public final class DialogSearchFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton filterApplyBtn;

  @NonNull
  public final LinearLayout filterBody;

  @NonNull
  public final TextView filterGenre;

  @NonNull
  public final RecyclerView filterGenreList;

  @NonNull
  public final CircularProgressIndicator filterProgress;

  @NonNull
  public final TextView filterStatus;

  @NonNull
  public final RecyclerView filterStatusList;

  @NonNull
  public final TextView filterTag;

  @NonNull
  public final RecyclerView filterTagList;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final RecyclerView filterTypeList;

  @NonNull
  public final TextView filterYear;

  @NonNull
  public final AppCompatEditText filterYearFrom;

  @NonNull
  public final LinearLayout filterYearInput;

  @NonNull
  public final AppCompatEditText filterYearTo;

  /**
   * Parameters alternate TextView and RecyclerView for the genre, status, tag and type sections,
   * and the two year inputs share a type. Any mix-up in order still compiles, and the binding then
   * silently points the wrong label at a list.
   */
  public DialogSearchFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton filterApplyBtn, @NonNull LinearLayout filterBody,
      @NonNull TextView filterGenre, @NonNull RecyclerView filterGenreList,
      @NonNull CircularProgressIndicator filterProgress, @NonNull TextView filterStatus,
      @NonNull RecyclerView filterStatusList, @NonNull TextView filterTag,
      @NonNull RecyclerView filterTagList, @NonNull TextView filterType,
      @NonNull RecyclerView filterTypeList, @NonNull TextView filterYear,
      @NonNull AppCompatEditText filterYearFrom, @NonNull LinearLayout filterYearInput,
      @NonNull AppCompatEditText filterYearTo) {
    this.rootView = rootView;
    this.filterApplyBtn = filterApplyBtn;
    this.filterBody = filterBody;
    this.filterGenre = filterGenre;
    this.filterGenreList = filterGenreList;
    this.filterProgress = filterProgress;
    this.filterStatus = filterStatus;
    this.filterStatusList = filterStatusList;
    this.filterTag = filterTag;
    this.filterTagList = filterTagList;
    this.filterType = filterType;
    this.filterTypeList = filterTypeList;
    this.filterYear = filterYear;
    this.filterYearFrom = filterYearFrom;
    this.filterYearInput = filterYearInput;
    this.filterYearTo = filterYearTo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
