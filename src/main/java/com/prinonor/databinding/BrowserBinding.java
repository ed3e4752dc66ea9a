/*
 * Binds the five required views under a ConstraintLayout root, including a WebView and a
 * LinearProgressIndicator. bind looks each one up in order and throws on the first absent view,
 * naming it. Otherwise it returns the binding with all five views as final fields.
 */
package com.prinonor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prinonor.R;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // Tracks the id under search so a break can report it.
    int id;
    missingId: {
      id = R.id.backRead;
      ImageButton backRead = ViewBindings.findChildViewById(rootView, id);
      if (backRead == null) {
        break missingId;
      }

      id = R.id.openInBrowser;
      ImageButton openInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (openInBrowser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBrowser;
      TextView titleBrowser = ViewBindings.findChildViewById(rootView, id);
      if (titleBrowser == null) {
        break missingId;
      }

      // The final lookup; a break here means the other four views were found and only the WebView
      // is missing.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every child lookup has already succeeded.
      return new BrowserBinding((ConstraintLayout) rootView, backRead, openInBrowser, progressBar,
          titleBrowser, webView);
    }
    // Maps the failed id to its resource name for the message, so the exception text names the
    // view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
