/*
 * Declares two callback-style operations: signIn takes an activity and an intent result launcher
 * and reports a User, while loadAvatar reports a Uri.
 */
package com.prinonor.core.services.auth;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Google sign-in service; AuthorizationImpl implements it.
 */
public interface Authorization {
    void loadAvatar(Function1<? super Uri, Unit> function);

    /**
     * The result arrives through the callback rather than a return value.
     */
    void signIn(FragmentActivity activity, ActivityResultLauncher<Intent> launcher, Function1<? super User, Unit> callback);
}
