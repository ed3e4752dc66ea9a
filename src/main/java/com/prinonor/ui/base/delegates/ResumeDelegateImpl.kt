package com.prinonor.ui.base.delegates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs onNonFirstResume each time the observed screen comes back to the foreground, but not on
 * its first resume.
 */
class ResumeDelegateImpl : LifecycleEventObserver {

    var onNonFirstResume: (() -> Unit)? = null
    private var isFirstResume = true

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (isFirstResume) {
                isFirstResume = false
            } else {
                onNonFirstResume?.invoke()
            }
        }
    }
}
