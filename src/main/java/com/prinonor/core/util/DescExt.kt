package com.prinonor.core.util

import com.prinonor.core.imageLoader.glide.getUrlWithHeaders as urlWithHeaders
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.base.extra.toJson as extraToJson

// The screen extra from its JSON; a missing or unreadable one gives the default extra.
fun fromJson(json: String?): BaseIntentExtra = json?.toBaseExtra() ?: BaseIntentExtra()

fun toJson(extra: BaseIntentExtra): String = extra.extraToJson()

// An image URL with the source's referer and id headers, as Glide loads it.
fun getUrlWithHeaders(url: String, referer: String, sourceID: String) = url.urlWithHeaders(referer, sourceID)
