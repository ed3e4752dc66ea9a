/*
 * Binds the eight required views under a LinearLayout root. bind checks each id in a fixed order
 * and throws NullPointerException naming the first one it cannot find. When all eight are found,
 * it passes them, together with the cast root, to the constructor, and callers then read the
 * public final fields.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class BottomFavoritesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBtn;

  @NonNull
  public final RecyclerView collectionFilter;

  @NonNull
  public final TextView countFavManga;

  @NonNull
  public final ImageButton favCancel;

  @NonNull
  public final TextView favHead;

  @NonNull
  public final FastScrollRecyclerView favMangaGrid;

  @NonNull
  public final SwipeRefreshLayout refreshFav;

  @NonNull
  public final AppCompatEditText searchFav;

  public BottomFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBtn, @NonNull RecyclerView collectionFilter,
      @NonNull TextView countFavManga, @NonNull ImageButton favCancel, @NonNull TextView favHead,
      @NonNull FastScrollRecyclerView favMangaGrid, @NonNull SwipeRefreshLayout refreshFav,
      @NonNull AppCompatEditText searchFav) {
    this.rootView = rootView;
    this.actionBarBtn = actionBarBtn;
    this.collectionFilter = collectionFilter;
    this.countFavManga = countFavManga;
    this.favCancel = favCancel;
    this.favHead = favHead;
    this.favMangaGrid = favMangaGrid;
    this.refreshFav = refreshFav;
    this.searchFav = searchFav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFavoritesBinding bind(@NonNull View rootView) {
    // Updated before every one of the eight lookups; after a break it holds the id of the failing
    // step, and the exception is built from it.
    int id;
    missingId: {
      id = R.id.actionBarBtn;
      ImageButton actionBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBtn == null) {
        break missingId;
      }

      id = R.id.collectionFilter;
      RecyclerView collectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (collectionFilter == null) {
        break missingId;
      }

      id = R.id.countFavManga;
      TextView countFavManga = ViewBindings.findChildViewById(rootView, id);
      if (countFavManga == null) {
        break missingId;
      }

      id = R.id.favCancel;
      ImageButton favCancel = ViewBindings.findChildViewById(rootView, id);
      if (favCancel == null) {
        break missingId;
      }

      id = R.id.favHead;
      TextView favHead = ViewBindings.findChildViewById(rootView, id);
      if (favHead == null) {
        break missingId;
      }

      id = R.id.favMangaGrid;
      FastScrollRecyclerView favMangaGrid = ViewBindings.findChildViewById(rootView, id);
      if (favMangaGrid == null) {
        break missingId;
      }

      id = R.id.refreshFav;
      SwipeRefreshLayout refreshFav = ViewBindings.findChildViewById(rootView, id);
      if (refreshFav == null) {
        break missingId;
      }

      // Last check; reaching the return below means none of the eight lookups returned null.
      id = R.id.searchFav;
      AppCompatEditText searchFav = ViewBindings.findChildViewById(rootView, id);
      if (searchFav == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several fields share a
      // type and a swap would still compile, for example favCancel and actionBarBtn.
      return new BottomFavoritesBinding((LinearLayout) rootView, actionBarBtn, collectionFilter,
          countFavManga, favCancel, favHead, favMangaGrid, refreshFav, searchFav);
    }
    // Example: if favHead is absent, the break at that step leaves id equal to R.id.favHead, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
