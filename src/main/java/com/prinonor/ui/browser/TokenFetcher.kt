package com.prinonor.ui.browser

import com.prinonor.data.preference.SharedPrefHelper

/**
 * Gives the browser's client the settings it reads the sources' domains from (declared in the
 * Koin modules as TokenFetcher(get<SharedPrefHelper>())).
 */
class TokenFetcher(val sharedPrefHelper: SharedPrefHelper)
