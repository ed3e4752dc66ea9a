package com.prinonor.ui.settingsActivity.more

import com.prinonor.data.preference.SharedPrefHelper
import java.io.File

/**
 * The download folder the user picked (the "storage" key), or null when none was picked.
 */
val SharedPrefHelper.downloadDir: File?
    get() = getDownloadDir()
