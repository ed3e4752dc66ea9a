/*
 * Routes a Play services Task success result to one of many handlers, picked by the integer id
 * fixed when the listener is built. f$0 holds the target, and each case casts it to the type that
 * case expects. Many cases pass the result unchanged to a callback's invoke. Others turn the
 * result into FirebaseUI sign-in Resources for the anonymous, email-link, email-hint and
 * phone-hint handlers and publish them through setResult. A mismatched id and target pair fails
 * with ClassCastException only when onSuccess runs.
 */
package com.prinonor.app;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl$onClearCredential$1;
import androidx.credentials.playservices.HiddenActivity$handleBeginSignIn$1$1;
import androidx.navigation.Navigator$$ExternalSyntheticLambda0;

import coil3.disk.DiskLruCache$$ExternalSyntheticLambda0;

import com.firebase.ui.auth.IdpResponse$Builder;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.IntentRequiredException;
import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.data.remote.AnonymousSignInHandler;
import com.firebase.ui.auth.data.remote.SignInKickstarter;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.email.CheckEmailHandler;
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.firebase.ui.auth.ui.phone.CheckPhoneHandler;
import com.firebase.ui.auth.viewmodel.email.EmailLinkSignInHandler;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zzab;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.perf.config.RemoteConfigManager;

public final /* synthetic */ class AppReviewImpl$$ExternalSyntheticLambda1 implements OnSuccessListener {
    /**
     * Chooses the branch in onSuccess; any value outside 0 to 22 falls to the default branch,
     * which treats the target as a Navigator$$ExternalSyntheticLambda0.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Branch target; its runtime type must be the one the case for $r8$classId casts to.
     */
    public final /* synthetic */ Object f$0;

    /**
     * Arguments arrive as (target, id) but nothing checks that they belong together.
     */
    public /* synthetic */ AppReviewImpl$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    /**
     * The result's type depends on the case, e.g. Void for case 6, BeginSignInResult for 8,
     * PendingIntent for 11 and Boolean for 13.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        int i = this.$r8$classId;
        Object target = this.f$0;
        // Cases 0, 9, 10, 15, 18 to 20, 22 and default forward the result to a Navigator callback;
        // 16, 17 and 21 forward it to a DiskLruCache callback; 2 to 5 forward it to a
        // HiddenActivity callback.
        switch (i) {
            case 0:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 1:
                // Passes both the callback object and the result to a static helper on
                // CredentialProviderPlayServicesImpl.
                CredentialProviderPlayServicesImpl.$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg((CredentialProviderPlayServicesImpl$onClearCredential$1) target, result);
                return;
            case 2:
                ((HiddenActivity$handleBeginSignIn$1$1) target).invoke(result);
                return;
            case 3:
                ((HiddenActivity$handleBeginSignIn$1$1) target).invoke(result);
                return;
            case 4:
                ((HiddenActivity$handleBeginSignIn$1$1) target).invoke(result);
                return;
            case 5:
                ((HiddenActivity$handleBeginSignIn$1$1) target).invoke(result);
                return;
            case 6:
                Bundle bundle = (Bundle) target;
                Void ignored = (Void) result;
                // A non-null Bundle ends here after only reading the static kickstarter, so no
                // sign-in step is started.
                if (bundle != null) {
                    SignInKickstarter signInKickstarter = KickoffActivity.mKickstarter;
                    return;
                }
                SignInKickstarter signInKickstarter2 = KickoffActivity.mKickstarter;
                // TextUtils.isEmpty treats null and "" alike and opens the provider choice; any
                // other emailLink becomes a failure carrying an intent for
                // EmailLinkCatcherActivity with the value 106.
                if (TextUtils.isEmpty(((FlowParameters) signInKickstarter2.mArguments).emailLink)) {
                    signInKickstarter2.startAuthMethodChoice();
                    return;
                } else {
                    signInKickstarter2.setResult(Resource.forFailure(new IntentRequiredException(HelperActivityBase.createBaseIntent(signInKickstarter2.app, EmailLinkCatcherActivity.class, (FlowParameters) signInKickstarter2.mArguments), 106)));
                    return;
                }
            case 7:
                AnonymousSignInHandler anonymousSignInHandler = (AnonymousSignInHandler) target;
                // The new-user flag comes from the result's nested zzb.zzd; the User has provider
                // id "anonymous" and every other field null.
                boolean isNewUser = ((zzz) result).zzb.zzd;
                User user = new User("anonymous", null, null, null, null);
                IdpResponse$Builder idpResponse$Builder = new IdpResponse$Builder(user);
                idpResponse$Builder.mIsNewUser = isNewUser;
                // Anonymous sign-in always ends as a success here.
                anonymousSignInHandler.setResult(Resource.forSuccess(idpResponse$Builder.build()));
                return;
            case 8:
                CheckEmailHandler checkEmailHandler = (CheckEmailHandler) target;
                BeginSignInResult beginSignInResult = (BeginSignInResult) result;
                checkEmailHandler.getClass();
                // The begin-sign-in result is published as a failure wrapping its PendingIntent
                // (zba), not as a success with a user.
                checkEmailHandler.setResult(Resource.forFailure(new PendingIntentRequiredException(beginSignInResult.zba)));
                return;
            case 9:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 10:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 11:
                CheckPhoneHandler checkPhoneHandler = (CheckPhoneHandler) target;
                PendingIntent pendingIntent = (PendingIntent) result;
                checkPhoneHandler.getClass();
                try {
                    // The returned IntentSender is discarded; the call is inside the try so that
                    // any exception it throws is logged and published as a failure in place of the
                    // PendingIntent.
                    pendingIntent.getIntentSender();
                    checkPhoneHandler.setResult(Resource.forFailure(new PendingIntentRequiredException(pendingIntent)));
                    return;
                } catch (Exception e) {
                    Log.e("CheckPhoneHandler", "Launching the IntentSender failed", e);
                    checkPhoneHandler.setResult(Resource.forFailure(e));
                    return;
                }
            case 12:
                EmailLinkSignInHandler emailLinkSignInHandler = (EmailLinkSignInHandler) target;
                zzz authResult = (zzz) result;
                // Email comes from zzf and display name from zzc of the user's info; phone stays
                // null, provider id is "emailLink", and the raw auth result goes to handleSuccess
                // with the response.
                zzaf firebaseUser = authResult.zza;
                zzab userInfo = firebaseUser.zzb;
                String email = userInfo.zzf;
                String name = userInfo.zzc;
                Uri photoUrl = firebaseUser.getPhotoUrl();
                emailLinkSignInHandler.handleSuccess(new IdpResponse$Builder(new User("emailLink", email, null, name, photoUrl)).build(), authResult);
                return;
            case 13:
                // Passes the Boolean result to a static helper on RemoteConfigManager.
                RemoteConfigManager.$r8$lambda$tziG1QA9PZgEeOwTtt24FuCHCPw((RemoteConfigManager) target, (Boolean) result);
                return;
            case 14:
                ((TaskCompletionSource) target).setResult(result);
                return;
            case 15:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 16:
                ((DiskLruCache$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 17:
                ((DiskLruCache$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 18:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 19:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 20:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 21:
                ((DiskLruCache$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            case 22:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
            default:
                ((Navigator$$ExternalSyntheticLambda0) target).invoke(result);
                return;
        }
    }
}
