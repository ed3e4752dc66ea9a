// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served here:
// facts about a loaded ad (none load here).
package com.yandex.mobile.ads.common;

public interface AdInfo {
    String getAdvertLabel();
}
