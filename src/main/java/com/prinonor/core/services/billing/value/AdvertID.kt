/*
 * Holds one ad unit identifier string per placement, covering interstitials, banners, reward and
 * feed.
 */
package com.prinonor.core.services.billing.value

data class AdvertID(
    val interstitialAd: String,
    val mangaBanner: String,
    val webtoonBanner: String,
    val interstitialReading: String,
    val tinderReward: String,
    val forYouFeed: String
)
