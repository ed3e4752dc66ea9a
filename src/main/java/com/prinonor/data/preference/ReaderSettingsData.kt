package com.prinonor.data.preference

/** The reader's display settings, read together from SharedPrefHelper.settingsData. */
data class ReaderSettingsData(
    val isBrightnessCustom: Boolean,
    val brightnessCustom: Float,
    val sizeTutorialDots: String,
    val showLoadingProgression: Boolean,
    val isHideBarsTimerEnabled: Boolean,
    val isBarsHiddenByDefault: Boolean
)
