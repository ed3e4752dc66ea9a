/*
 * Gives AuthActivity a BookmarksAdapter builder that takes positional arguments and passes them on
 * as the constructor's named listener and preferenceHelper.
 */
package com.prinonor.ui.settingsActivity.auth.authFragment

import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.settingsActivity.auth.authFragment.adapter.BookmarksAdapter

/**
 * The names AuthActivity calls, on the built adapter.
 */
fun BookmarksAdapter(adapterCallback: AdapterCallback<*>, sharedPrefHelper: SharedPrefHelper) =
    BookmarksAdapter(listener = adapterCallback, preferenceHelper = sharedPrefHelper)

/**
 * Calls getItems() anew on each read and caches nothing.
 */
val AbstractPaginationAdapter.items: List<Any?> get() = getItems()
