// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which is not served here:
// the feed ad listener type; the app implements it but no member of it is called.
package com.yandex.mobile.ads.feed;

public interface FeedAdEventListener {
}
