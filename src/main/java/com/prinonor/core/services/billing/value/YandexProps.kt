package com.prinonor.core.services.billing.value

/**
 * Yandex ad unit ids of the app's placements (the SDK's demo units).
 */
object YandexProps {
    val advertID = AdvertID(
        interstitialAd = "demo-interstitial-yandex",
        mangaBanner = "demo-banner-yandex",
        webtoonBanner = "demo-banner-yandex",
        interstitialReading = "demo-interstitial-yandex",
        tinderReward = "demo-rewarded-yandex",
        forYouFeed = "demo-native-app-yandex"
    )
}
