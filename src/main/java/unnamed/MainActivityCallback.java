package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.prinonor.ui.MainActivity;

/**
 * Keeps MainActivity's splash on screen until startUp has run; as the consent request's success
 * listener it shows the consent form where one is required.
 */
public final class MainActivityCallback implements SplashScreen.KeepOnScreenCondition,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return !activity.started;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
        });
    }
}
