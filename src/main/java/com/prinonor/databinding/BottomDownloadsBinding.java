/*
 * Wraps a LinearLayout root and six child views of a downloads panel, found by ID, so callers
 * reach them through final fields instead of repeated lookups. The static bind method builds an
 * instance from an existing view tree: it looks up each child in a fixed order, and the first
 * absent ID aborts with an exception naming that resource. getRoot hands back the same root that
 * was passed in, so the caller can attach it wherever the panel is shown.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.prinonor.R;

public final class BottomDownloadsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar appbarDownloads;

  @NonNull
  public final ImageButton cancelActionDownload;

  @NonNull
  public final TextView countDownloadManga;

  @NonNull
  public final ImageButton downloadAction;

  @NonNull
  public final RecyclerView downloadMangaGrid;

  @NonNull
  public final TextView downloadTitle;

  public BottomDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar appbarDownloads, @NonNull ImageButton cancelActionDownload,
      @NonNull TextView countDownloadManga, @NonNull ImageButton downloadAction,
      @NonNull RecyclerView downloadMangaGrid, @NonNull TextView downloadTitle) {
    this.rootView = rootView;
    this.appbarDownloads = appbarDownloads;
    this.cancelActionDownload = cancelActionDownload;
    this.countDownloadManga = countDownloadManga;
    this.downloadAction = downloadAction;
    this.downloadMangaGrid = downloadMangaGrid;
    this.downloadTitle = downloadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Does no inflation itself, so rootView must already be the inflated downloads layout, with
   * every child below it.
   */
  @NonNull
  public static BottomDownloadsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a lookup fails, the labeled block is left with this still
    // set to the failing ID, which is how the error below names the right view.
    int id;
    missingId: {
      id = R.id.appbarDownloads;
      MaterialToolbar appbarDownloads = ViewBindings.findChildViewById(rootView, id);
      if (appbarDownloads == null) {
        break missingId;
      }

      id = R.id.cancelActionDownload;
      ImageButton cancelActionDownload = ViewBindings.findChildViewById(rootView, id);
      if (cancelActionDownload == null) {
        break missingId;
      }

      id = R.id.countDownloadManga;
      TextView countDownloadManga = ViewBindings.findChildViewById(rootView, id);
      if (countDownloadManga == null) {
        break missingId;
      }

      id = R.id.downloadAction;
      ImageButton downloadAction = ViewBindings.findChildViewById(rootView, id);
      if (downloadAction == null) {
        break missingId;
      }

      id = R.id.downloadMangaGrid;
      RecyclerView downloadMangaGrid = ViewBindings.findChildViewById(rootView, id);
      if (downloadMangaGrid == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with ClassCastException rather than the missing-ID exception.
      return new BottomDownloadsBinding((LinearLayout) rootView, appbarDownloads,
          cancelActionDownload, countDownloadManga, downloadAction, downloadMangaGrid,
          downloadTitle);
    }
    // Reached only through a break; for example, with the toolbar present but cancelActionDownload
    // absent, id equals R.id.cancelActionDownload and getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
