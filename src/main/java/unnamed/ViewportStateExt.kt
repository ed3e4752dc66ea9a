package unnamed

import androidx.compose.foundation.MutatorMutex

/** The viewport's animation mutex (its animator field, Compose's MutatorMutex) under the name CoroutineTask kind 27 uses. */
val ViewportState.mutex: MutatorMutex
    get() = animator
