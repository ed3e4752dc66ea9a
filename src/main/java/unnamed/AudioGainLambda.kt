/*
 * Animates the primary animatable to the given gain when mode is 0 and the secondary one
 * otherwise, returning without animating when that target is null.
 */
package unnamed

public suspend fun AudioGainTarget.applyGain(gain: Float, mode: Byte) {
    if (mode == 0.toByte()) {
        val mediaPlayer = primaryAnimatable ?: return
        val f = when {
            useFallbackSpec -> AnimationSpecs.fallback
            else -> animationSpec
        }
        mediaPlayer.animateTo(gain, f)
    } else {
        val fragment = secondaryAnimatable ?: return
        val f = when {
            useFallbackSpec -> AnimationSpecs.fallback
            else -> animationSpec
        }
        fragment.animateTo(gain, f)
    }
}
