package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** compose-runtime's node Updater (androidx.compose.runtime.Updater) under the name the callers use. */
object ne8 {
    /** Updater.set: stores value in the node through block when inserting or when it changed. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(block: Function2<*, *, Unit>, composer: Composer, value: Any?) {
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)
    }

    /**
     * Called between the composite-key-hash and the modifier updates of a layout node. The served
     * compose-ui 1.9 layout update has no step there, so nothing is done.
     */
    @JvmStatic
    fun d(composer: Composer) {
    }
}
