/*
 * Binds the search filter dialog from a view tree the caller already has: bind takes its root,
 * searches for fifteen child views and returns them as final fields. The layout contains four
 * TextView and RecyclerView pairs sharing a name stem (genre, status, tag, type). It also has a
 * year TextView with from and to inputs inside a LinearLayout, a LinearLayout body, a
 * CircularProgressIndicator and an apply button. bind is the only factory, so the caller inflates
 * the layout first.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinonor.R;

/**
 * Every field is final and non-null after bind, so callers read filterYearFrom or filterTagList
 * directly without null checks.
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

  /**
   * rootView must be the inflated layout itself: it is cast to RelativeLayout, and its descendants
   * are searched for each id.
   */
  @NonNull
  public static DialogSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order, with id set just before each one, so when a view is
    // absent the break leaves id equal to that view's id. For instance, if only filterYearTo is
    // missing, fourteen lookups succeed and id ends as R.id.filterYearTo.
    missingId: {
      id = R.id.filterApplyBtn;
      MaterialButton filterApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterApplyBtn == null) {
        break missingId;
      }

      // filterBody is required even though it is a container. Its children are still looked up
      // from rootView directly, not through filterBody.
      id = R.id.filterBody;
      LinearLayout filterBody = ViewBindings.findChildViewById(rootView, id);
      if (filterBody == null) {
        break missingId;
      }

      id = R.id.filterGenre;
      TextView filterGenre = ViewBindings.findChildViewById(rootView, id);
      if (filterGenre == null) {
        break missingId;
      }

      id = R.id.filterGenreList;
      RecyclerView filterGenreList = ViewBindings.findChildViewById(rootView, id);
      if (filterGenreList == null) {
        break missingId;
      }

      // This view is bound as a CircularProgressIndicator, so a plain ProgressBar under this id
      // would fail the implicit cast at assignment.
      id = R.id.filterProgress;
      CircularProgressIndicator filterProgress = ViewBindings.findChildViewById(rootView, id);
      if (filterProgress == null) {
        break missingId;
      }

      id = R.id.filterStatus;
      TextView filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.filterStatusList;
      RecyclerView filterStatusList = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusList == null) {
        break missingId;
      }

      id = R.id.filterTag;
      TextView filterTag = ViewBindings.findChildViewById(rootView, id);
      if (filterTag == null) {
        break missingId;
      }

      id = R.id.filterTagList;
      RecyclerView filterTagList = ViewBindings.findChildViewById(rootView, id);
      if (filterTagList == null) {
        break missingId;
      }

      id = R.id.filterType;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.filterTypeList;
      RecyclerView filterTypeList = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeList == null) {
        break missingId;
      }

      id = R.id.filterYear;
      TextView filterYear = ViewBindings.findChildViewById(rootView, id);
      if (filterYear == null) {
        break missingId;
      }

      // filterYearFrom and filterYearTo are both required, so a layout with only one year field
      // cannot be bound.
      id = R.id.filterYearFrom;
      AppCompatEditText filterYearFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterYearFrom == null) {
        break missingId;
      }

      id = R.id.filterYearInput;
      LinearLayout filterYearInput = ViewBindings.findChildViewById(rootView, id);
      if (filterYearInput == null) {
        break missingId;
      }

      id = R.id.filterYearTo;
      AppCompatEditText filterYearTo = ViewBindings.findChildViewById(rootView, id);
      if (filterYearTo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The same rootView object is stored,
      // cast to RelativeLayout, so getRoot returns exactly the tree passed to bind.
      return new DialogSearchFilterBinding((RelativeLayout) rootView, filterApplyBtn, filterBody,
          filterGenre, filterGenreList, filterProgress, filterStatus, filterStatusList, filterTag,
          filterTagList, filterType, filterTypeList, filterYear, filterYearFrom, filterYearInput,
          filterYearTo);
    }
    // getResourceName resolves the stopping id to its full name. The NullPointerException signals
    // a layout that lacks a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
