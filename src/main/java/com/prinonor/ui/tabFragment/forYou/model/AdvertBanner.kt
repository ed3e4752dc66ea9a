/*
 * Holds a banner image address and a link target, both defaulting to empty.
 */
package com.prinonor.ui.tabFragment.forYou.model

data class AdvertBanner(val imgUrl: String = "", val url: String = "")
