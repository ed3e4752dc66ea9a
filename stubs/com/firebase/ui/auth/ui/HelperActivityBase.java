// Stand-in for FirebaseUI Auth's activity base (com.firebaseui:firebase-ui-auth), which is not
// served here: only the intent builder the app calls.
package com.firebase.ui.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.firebase.ui.auth.data.model.FlowParameters;

public class HelperActivityBase extends Activity {
    public static Intent createBaseIntent(Context context, Class<? extends Activity> target, FlowParameters flowParams) {
        return new Intent(context, target).putExtra("extra_app_name", flowParams.appName);
    }
}
