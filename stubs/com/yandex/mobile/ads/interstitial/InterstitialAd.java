// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served here:
// an interstitial ad (none load here).
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;

public interface InterstitialAd {
    AdInfo getAdInfo();

    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
