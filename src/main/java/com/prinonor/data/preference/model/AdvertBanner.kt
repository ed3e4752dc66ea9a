/*
 * Holds an advert banner's image address and its link address.
 */
package com.prinonor.data.preference.model

data class AdvertBanner(
    val imgUrl: String = "",
    val url: String = ""
)
