/*
 * Wraps one SharedPreferences instance as typed settings. Most settings are properties delegated
 * through sharedPref.preference, each with a fixed key and a default. Per-source values use keys
 * built from a source ID plus a suffix. Writes go through the androidx edit block, and
 * settingsData builds a new ReaderSettingsData from several keys each time it is read.
 */
package com.prinonor.data.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import java.io.File

class SharedPrefHelper(val sharedPref: SharedPreferences) {

    /**
     * With no argument, stores the default version string under lastBuildVersion. The androidx
     * edit block applies the change asynchronously unless commit is requested.
     */
    fun setCurrentBuild(version: String = "2.2.0") =
        sharedPref.edit { putString("lastBuildVersion", version) }

    var theme by sharedPref.preference("themeId", -1)

    /**
     * The key is the source ID plus "_token", so source "abc" reads "abc_token". Returns null when
     * nothing is stored.
     */
    fun getAccessToken(sourceID: String) = sharedPref.getString("${sourceID}_token", null)

    /**
     * Passing a null value to putString removes the key, so a later getAccessToken returns null
     * again.
     */
    fun setAccessToken(sourceID: String, value: String?) =
        sharedPref.edit { putString("${sourceID}_token", value) }

    var lang by sharedPref.preference("lang", null as String?)

    /**
     * Returns null when no path is stored, or when the stored path does not exist or cannot be
     * read. A non-null result is always an existing, readable File.
     */
    fun getDownloadDir() = sharedPref.getString("storage", null)
        ?.let(::File)?.takeIf { it.exists() && it.canRead() }

    /**
     * Uses the same scheme as tokens: source "abc" reads "abc_domain". There is no matching setter
     * in this class.
     */
    fun getSourceDomain(sourceID: String) =
        sharedPref.getString("${sourceID}_domain", null)

    var isNonFirstStartApp by sharedPref.preference("isAgain", false)

    var hasUserAgreementAccepted by sharedPref.preference("hasUserAgreementAccepted", false)

    var isAutoDownload by sharedPref.preference("isAutoDownload", false)

    var isAutoDelete by sharedPref.preference("isAutoDelete", false)

    var isUpdate by sharedPref.preference("isUpdate", false)

    // Time of the last scheduled update check (a one-shot check leaves it).
    var lastUpdateCheckTimestamp by sharedPref.preference("lastUpdateCheck", 0L)

    var nonPerson by sharedPref.preference("nonPerson", false)

    var leftBanner by sharedPref.preference("leftBanner", null as String?)

    var rightBanner by sharedPref.preference("rightBanner", null as String?)

    var bottomBanner by sharedPref.preference("bottomBanner", null as String?)

    /**
     * Reads "all" until another collection ID is stored.
     */
    var currentCollectionId by sharedPref.preference("collection_id", "all")

    var isFullAccess by sharedPref.preference("fullAccess", false)

    var isUpdateBanners by sharedPref.preference("isUpdateBanners", false)

    var isMigrate by sharedPref.preference("isMigrate", false)

    var migrateDescription by sharedPref.preference("migrateDesc", "")

    var tinderPage by sharedPref.preference("tinderPage", -1)

    var isOrientationLock by sharedPref.preference("orientationLock", false)

    /**
     * Reads -1L until a time is stored.
     */
    var syncLastTime by sharedPref.preference("syncLastTime", -1L)

    var paymentID by sharedPref.preference("payment_id", null as String?)

    var userEmail by sharedPref.preference("user_email", "")

    var isOptimizeMode by sharedPref.preference("isOptimizeMode", true)

    var isDefaultCollection by sharedPref.preference("isDefaultCollection", true)
    /**
     * Reads "progress" until another ID is stored. It sits next to isDefaultCollection, whose
     * default is true.
     */
    var defaultCollectionId by sharedPref.preference("defaultCollectionId", "progress")

    var mangaPreference by sharedPref.preference("readerSettings", null as String?)

    var isTrayEnabled by sharedPref.preference("isTrayEnabled", true)

    var isHintVisible by sharedPref.preference("isHintVisible", true)

    /** The reader's display settings. */
    val settingsData: ReaderSettingsData
        get() = ReaderSettingsData(
            isBrightnessCustom = sharedPref.getBoolean("isBrightnessCustom", false),
            brightnessCustom = sharedPref.getFloat("brightnessCustom", 0.5f),
            sizeTutorialDots = sharedPref.getString("sizeTutorialDots", "") ?: "",
            showLoadingProgression = sharedPref.getBoolean("showLoadingProgression", true),
            isHideBarsTimerEnabled = sharedPref.getBoolean("isHideBarsTimerEnabled", true),
            isBarsHiddenByDefault = sharedPref.getBoolean("isBarsHiddenByDefault", false)
        )

    /**
     * This key string must stay equal to SOURCE, or listeners that match on SOURCE will miss
     * changes to this property.
     */
    var currentSourceId by sharedPref.preference("currentSourceId", null as String?)

    var isMangaProgressEnabled by sharedPref.preference("isMangaProgressEnabled", true)

    companion object {
        // The key of currentSourceId, which the explore screen listens for.
        const val SOURCE = "currentSourceId"
    }
}
