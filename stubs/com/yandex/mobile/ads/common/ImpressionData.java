// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served here:
// the data of an ad impression (none happen here).
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
