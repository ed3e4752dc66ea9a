package com.prinonor.core.imageLoader

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/*
 * The page holders call these on SubsamplingScaleImageView; the served 3.10.0 has one listener
 * and no lifecycle binding, so they hand on to what it has.
 */

fun SubsamplingScaleImageView.addOnImageEventListener(listener: SubsamplingScaleImageView.OnImageEventListener) =
    setOnImageEventListener(listener)

/** Frees the decoded image when owner is destroyed. */
fun SubsamplingScaleImageView.bindToLifecycle(owner: LifecycleOwner?) {
    owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = recycle()
    })
}

/** Thumbnails: tiles are decoded at 1/sampling of the screen density. */
fun SubsamplingScaleImageView.setDownSampling(sampling: Int) =
    setMinimumTileDpi((resources.displayMetrics.densityDpi / sampling).coerceAtLeast(1))
