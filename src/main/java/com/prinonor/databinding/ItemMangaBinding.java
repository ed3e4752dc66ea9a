/*
 * One binding type serves two layouts: inflate builds an item_manga card and inflateTransitionPage
 * builds item_transition_page. Each fills the same eight fields through its own constructor. The
 * fields are declared with broad types, so each one's meaning depends on classId. For example,
 * cardCount is a count CardView for item_manga but the whole WebtoonFrameLayout root for a
 * transition page. getRoot reads classId to pick the right root, and the three-argument inflate
 * wraps the item_manga path with optional attachment to a parent.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.base.widget.ReadingProgressView;
import com.prinonor.ui.reader.webtoon.view.WebtoonFrameLayout;
import com.yandex.mobile.ads.banner.BannerAdView;

public final class ItemMangaBinding implements ViewBinding {
  // 0 for item_manga, 1 for item_transition_page.
  public final int classId;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout cardCount;

  @NonNull
  public final TextView countChapter;

  @NonNull
  public final View gridCard;

  @NonNull
  public final View mangaProgress;

  @NonNull
  public final TextView nameManga;

  @NonNull
  public final View popupButton;

  @NonNull
  public final ImageView posterManga;

  /**
   * item_manga constructor: it fixes classId at 0 and takes the concrete view types, which the
   * fields keep only as their supertypes.
   */
  public ItemMangaBinding(@NonNull CardView rootView, @NonNull CardView cardCount,
      @NonNull TextView countChapter, @NonNull CardView gridCard,
      @NonNull ReadingProgressView mangaProgress, @NonNull TextView nameManga,
      @NonNull ImageButton popupButton, @NonNull ImageView posterManga) {
    this.classId = 0;
    this.rootView = rootView;
    this.cardCount = cardCount;
    this.countChapter = countChapter;
    this.gridCard = gridCard;
    this.mangaProgress = mangaProgress;
    this.nameManga = nameManga;
    this.popupButton = popupButton;
    this.posterManga = posterManga;
  }

  // Binding for item_transition_page; the root is kept in cardCount.
  public ItemMangaBinding(@NonNull WebtoonFrameLayout cardCount, @NonNull MaterialButton gridCard,
      @NonNull ImageView posterManga, @NonNull CardView rootView,
      @NonNull LinearLayout mangaProgress, @NonNull TextView countChapter,
      @NonNull TextView nameManga, @NonNull BannerAdView popupButton) {
    this.classId = 1;
    this.cardCount = cardCount;
    this.gridCard = gridCard;
    this.posterManga = posterManga;
    this.rootView = rootView;
    this.mangaProgress = mangaProgress;
    this.countChapter = countChapter;
    this.nameManga = nameManga;
    this.popupButton = popupButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any classId other than 0 is treated as a transition page. For classId 1, rootView holds the
    // transitionAdvert card, so returning rootView there would give a child instead of the layout
    // root.
    switch (classId) {
      case 0:
        return rootView;
      default:
        return (WebtoonFrameLayout) cardCount;
    }
  }

  @NonNull
  public static ItemMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is used only for LayoutParams; attachment happens, if at all, in the three-argument
    // overload.
    View root = inflater.inflate(R.layout.item_manga, parent, false);
    int id;
    missingId: {
      id = R.id.cardCount;
      CardView cardCount = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.countChapter;
      TextView countChapter = (TextView) ViewBindings.findChildViewById(root, id);
      if (countChapter == null) {
        break missingId;
      }

      // gridCard is the inflated root itself, cast to CardView, so no lookup can fail for it and
      // id is left unchanged.
      CardView gridCard = (CardView) root;

      id = R.id.mangaProgress;
      ReadingProgressView mangaProgress = (ReadingProgressView) ViewBindings.findChildViewById(root, id);
      if (mangaProgress == null) {
        break missingId;
      }

      id = R.id.nameManga;
      TextView nameManga = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameManga == null) {
        break missingId;
      }

      id = R.id.popupButton;
      ImageButton popupButton = (ImageButton) ViewBindings.findChildViewById(root, id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.posterManga;
      ImageView posterManga = (ImageView) ViewBindings.findChildViewById(root, id);
      if (posterManga == null) {
        break missingId;
      }

      // gridCard fills both the rootView and gridCard slots, so both fields point at the same root
      // card.
      return new ItemMangaBinding(gridCard, cardCount, countChapter, gridCard, mangaProgress,
          nameManga, popupButton, posterManga);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMangaBinding inflateTransitionPage(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The transition page root must be a WebtoonFrameLayout; otherwise the cast at construction
    // fails.
    View root = inflater.inflate(R.layout.item_transition_page, parent, false);
    int id;
    missingId: {
      // Eight lookups run here, each setting id first, so a break leaves id naming the first
      // absent view. For example, if moveChapter is missing, advert was already found and id ends
      // as R.id.moveChapter.
      id = R.id.advert;
      ImageView advert = (ImageView) ViewBindings.findChildViewById(root, id);
      if (advert == null) {
        break missingId;
      }

      id = R.id.moveChapter;
      MaterialButton moveChapter = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (moveChapter == null) {
        break missingId;
      }

      id = R.id.swapReader;
      ImageView swapReader = (ImageView) ViewBindings.findChildViewById(root, id);
      if (swapReader == null) {
        break missingId;
      }

      id = R.id.transitionAdvert;
      CardView transitionAdvert = (CardView) ViewBindings.findChildViewById(root, id);
      if (transitionAdvert == null) {
        break missingId;
      }

      id = R.id.transitionChapterInfo;
      LinearLayout transitionChapterInfo = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (transitionChapterInfo == null) {
        break missingId;
      }

      id = R.id.transitionFrom;
      TextView transitionFrom = (TextView) ViewBindings.findChildViewById(root, id);
      if (transitionFrom == null) {
        break missingId;
      }

      id = R.id.transitionTo;
      TextView transitionTo = (TextView) ViewBindings.findChildViewById(root, id);
      if (transitionTo == null) {
        break missingId;
      }

      id = R.id.yandexBannerTransition;
      BannerAdView yandexBannerTransition = (BannerAdView) ViewBindings.findChildViewById(root, id);
      if (yandexBannerTransition == null) {
        break missingId;
      }

      // Arguments follow the second constructor's order, not field order. root goes to cardCount,
      // moveChapter to gridCard, swapReader to posterManga, transitionAdvert to rootView,
      // transitionChapterInfo to mangaProgress, transitionFrom to countChapter, transitionTo to
      // nameManga, and the banner to popupButton.
      return new ItemMangaBinding((WebtoonFrameLayout) root, moveChapter, swapReader,
          transitionAdvert, transitionChapterInfo, transitionFrom, transitionTo,
          yandexBannerTransition);
    }
    // Reached by any break above. The NullPointerException names the first view the transition
    // layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMangaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This overload always goes through the item_manga path, so its bindings have classId 0 and
    // getRoot returns the CardView root.
    ItemMangaBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null. The root is added with the LayoutParams
      // generated from parent during inflation.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
