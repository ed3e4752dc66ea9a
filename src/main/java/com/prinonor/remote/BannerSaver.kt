package com.prinonor.remote

import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.tabFragment.forYou.model.AdvertBanner
import com.prinonor.data.ext.toJson

// Stores the banner with its new image in the preference slot picked by classId (0 left, 1 right, else bottom).
internal class BannerSaver(
    private val banner: AdvertBanner,
    private val impl: RemoteConfigImpl,
    private val classId: Int
) : (String) -> Unit {

    /**
     * Each call overwrites the chosen slot with JSON of a fresh copy carrying the new image. The
     * held banner is not changed, so the object can be reused.
     */
    override fun invoke(image: String) {
        when (classId) {
            0 -> impl.sharedPrefHelper.leftBanner = banner.copy(imgUrl = image).toJson()
            1 -> impl.sharedPrefHelper.rightBanner = banner.copy(imgUrl = image).toJson()
            else -> impl.sharedPrefHelper.bottomBanner = banner.copy(imgUrl = image).toJson()
        }
    }
}
