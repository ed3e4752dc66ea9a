package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

// Stand-in piece of the User Messaging Platform (not served here), as MainActivity.startUp uses it:
// a failed consent request is only logged (kind 9).
public final class FailureCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public FailureCallback(byte kind) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", error.getErrorCode() + ": " + error.getMessage());
    }
}
