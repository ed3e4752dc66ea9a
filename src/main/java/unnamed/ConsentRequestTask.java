package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

// Stand-in piece of the User Messaging Platform (not served here), as MainActivity.startUp uses it:
// one consent-info request; the answer comes to the listeners on the main thread.
public final class ConsentRequestTask implements Runnable {
    private final ConsentRequester requester;
    private final Activity activity;
    private final ConsentOptions options;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener onFailure;

    public ConsentRequestTask(ConsentRequester requester, Activity activity, ConsentOptions options,
                              ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
                              ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.requester = requester;
        this.activity = activity;
        this.options = options;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        requester.information.requestConsentInfoUpdate(activity, options.parameters, onSuccess, onFailure);
    }
}
