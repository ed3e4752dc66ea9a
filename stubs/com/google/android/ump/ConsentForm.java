// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which is not served here:
// the consent form type (never shown here).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
