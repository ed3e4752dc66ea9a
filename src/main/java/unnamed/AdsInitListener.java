package unnamed;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Listener of the ads SDK start in Application.onCreate (kind 5); the start is only logged.
 */
public final class AdsInitListener implements InitializationListener {
    public AdsInitListener(byte kind) {
    }

    @Override
    public void onInitializationCompleted() {
        Log.d("YandexAds", "SDK initialized");
    }
}
