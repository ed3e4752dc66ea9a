package com.prinonor.ui.tinder.swipe

import androidx.viewbinding.ViewBinding
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.delegates.ClippingDelegateImpl

/**
 * Lets the swiped cards be drawn outside the page's views.
 */
fun ViewBinding.removeClipping() = ClippingDelegateImpl().removeClipping(this)

/**
 * Whether the profile holds premium; nothing in the app sets it, so it stays false until set.
 */
fun SharedPrefHelper.getProfilePremium(): Boolean = sharedPref.getBoolean("profilePremium", false)

/**
 * The product ids the profile has bought, as stored; empty while nothing is bought.
 */
fun SharedPrefHelper.getPurchasesList(): List<String> =
    sharedPref.getStringSet("purchasesList", emptySet()).orEmpty().toList()
