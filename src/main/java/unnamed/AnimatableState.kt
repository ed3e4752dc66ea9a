package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A float Compose Animatable under the name the suspend-lambda bodies use. */
typealias AnimatableState = Animatable<Float, AnimationVector1D>
