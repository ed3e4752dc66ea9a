/*
 * Inflates the page shown between chapters from R.layout.item_transition_page. It binds a chapter
 * button, a swap ImageView, two TextViews, an info LinearLayout, a CardView and a BannerAdView.
 * inflate checks each required child one by one in a fixed order. A missing child stops the chain
 * and raises a NullPointerException carrying its resource name; otherwise the found views go
 * straight into the constructor.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prinonor.R;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ItemTransitionPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton moveChapter;

  @NonNull
  public final ImageView swapReader;

  @NonNull
  public final CardView transitionAdvert;

  @NonNull
  public final LinearLayout transitionChapterInfo;

  @NonNull
  public final TextView transitionFrom;

  @NonNull
  public final TextView transitionTo;

  /**
   * Typed as the ads library's BannerAdView, so this class cannot compile or load without that
   * library on the classpath.
   */
  @NonNull
  public final BannerAdView yandexBannerTransition;

  public ItemTransitionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton moveChapter, @NonNull ImageView swapReader,
      @NonNull CardView transitionAdvert, @NonNull LinearLayout transitionChapterInfo,
      @NonNull TextView transitionFrom, @NonNull TextView transitionTo,
      @NonNull BannerAdView yandexBannerTransition) {
    this.rootView = rootView;
    this.moveChapter = moveChapter;
    this.swapReader = swapReader;
    this.transitionAdvert = transitionAdvert;
    this.transitionChapterInfo = transitionChapterInfo;
    this.transitionFrom = transitionFrom;
    this.transitionTo = transitionTo;
    this.yandexBannerTransition = yandexBannerTransition;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransitionPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The row is not attached here: parent only supplies layout parameters, and LayoutInflater
    // also accepts a null parent when attachToRoot is false.
    View rootView = inflater.inflate(R.layout.item_transition_page, parent, false);
    // id holds the first required child that could not be found
    int id;
    // Every id in this chain must exist in the layout, and the lookup order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.advert;
      ImageView advert = ViewBindings.findChildViewById(rootView, id);
      if (advert == null) {
        break missingId;
      }

      id = R.id.moveChapter;
      MaterialButton moveChapter = ViewBindings.findChildViewById(rootView, id);
      if (moveChapter == null) {
        break missingId;
      }

      id = R.id.swapReader;
      ImageView swapReader = ViewBindings.findChildViewById(rootView, id);
      if (swapReader == null) {
        break missingId;
      }

      id = R.id.transitionAdvert;
      CardView transitionAdvert = ViewBindings.findChildViewById(rootView, id);
      if (transitionAdvert == null) {
        break missingId;
      }

      id = R.id.transitionChapterInfo;
      LinearLayout transitionChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (transitionChapterInfo == null) {
        break missingId;
      }

      id = R.id.transitionFrom;
      TextView transitionFrom = ViewBindings.findChildViewById(rootView, id);
      if (transitionFrom == null) {
        break missingId;
      }

      id = R.id.transitionTo;
      TextView transitionTo = ViewBindings.findChildViewById(rootView, id);
      if (transitionTo == null) {
        break missingId;
      }

      // The banner is looked up last, so a layout missing both it and transitionTo reports
      // transitionTo.
      id = R.id.yandexBannerTransition;
      BannerAdView yandexBannerTransition = ViewBindings.findChildViewById(rootView, id);
      if (yandexBannerTransition == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new ItemTransitionPageBinding((RelativeLayout) rootView, moveChapter, swapReader,
          transitionAdvert, transitionChapterInfo, transitionFrom, transitionTo,
          yandexBannerTransition);
    }
    // Reachable only through break missingId, because the block's success path returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
