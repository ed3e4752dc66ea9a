package com.prinonor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the in-app browser screen: a WebView, its title and linear progress bar, and the back and
 * open-in-browser buttons.
 */
public final class BrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backRead;

  @NonNull
  public final ImageButton openInBrowser;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView titleBrowser;

  @NonNull
  public final WebView webView;

  public BrowserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backRead,
      @NonNull ImageButton openInBrowser, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView titleBrowser, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backRead = backRead;
    this.openInBrowser = openInBrowser;
    this.progressBar = progressBar;
    this.titleBrowser = titleBrowser;
    this.webView = webView;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
