package com.prinonor.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.play.core.review.zzi;
import com.prinonor.core.services.review.AppReview;
import com.prinonor.data.preference.SharedPrefHelper;

public final class AppReviewImpl implements AppReview {
    public final SharedPrefHelper sharedPrefHelper;

    public final SimpleSQLiteQuery manager;
    public AppReviewImpl(Context context, SharedPrefHelper sharedPrefHelper) {
        this.sharedPrefHelper = sharedPrefHelper;
        Context applicationContext = context.getApplicationContext();
        // Prefer the application context so no Activity is kept alive; fall back to the given
        // context if that returns null.
        context = applicationContext != null ? applicationContext : context;
        zzi reviewManager = new zzi(context);
        SimpleSQLiteQuery bindArgs = new SimpleSQLiteQuery();
        // Work posted through this handler runs on the main thread.
        bindArgs.bindArgs = new Handler(Looper.getMainLooper());
        bindArgs.query = reviewManager;
        this.manager = bindArgs;
    }

}
