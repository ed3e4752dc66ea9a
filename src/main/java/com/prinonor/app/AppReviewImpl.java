/*
 * Holds the Play in-app review manager and the shared preference helper behind the AppReview
 * service; the constructor holds all the logic.
 */
package com.prinonor.app;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.prinonor.core.services.review.AppReview;
import com.prinonor.data.preference.SharedPrefHelper;

public final class AppReviewImpl implements AppReview {
    public final SharedPrefHelper sharedPrefHelper;

    public final ReviewManager manager;
    public AppReviewImpl(Context context, SharedPrefHelper sharedPrefHelper) {
        this.sharedPrefHelper = sharedPrefHelper;
        // The manager is created from the application context; the given context is used only when
        // getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        context = applicationContext != null ? applicationContext : context;
        // The review manager posts its work to the main thread.
        this.manager = ReviewManagerFactory.create(context);
    }

}
