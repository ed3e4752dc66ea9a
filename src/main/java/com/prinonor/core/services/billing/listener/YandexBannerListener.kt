/*
 * Receives banner ad events from the Yandex Mobile Ads SDK and writes one debug log line under the
 * YANDEX_BANNER tag for each event, changing no state.
 */
package com.prinonor.core.services.billing.listener

import android.util.Log

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

internal class YandexBannerListener(view: BannerAdView) : BannerAdEventListener {

    override fun onAdClicked() {
        Log.d("YANDEX_BANNER", "onAdClicked")
    }

    /**
     * Only the event name is logged, not the contents of adRequestError.
     */
    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        Log.d("YANDEX_BANNER", "onAdFailedToLoad")
    }

    override fun onAdLoaded() {
        Log.d("YANDEX_BANNER", "onAdLoaded")
    }

    /**
     * impressionData may be null and is not read here.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        Log.d("YANDEX_BANNER", "onImpression")
    }

    override fun onLeftApplication() {
        Log.d("YANDEX_BANNER", "onLeftApplication")
    }

    override fun onReturnedToApplication() {
        Log.d("YANDEX_BANNER", "onReturnedToApplication")
    }

}
