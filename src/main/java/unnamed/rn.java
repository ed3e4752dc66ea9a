package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;

/** compose-animation's AnimatedContentTransitionScope (a transitionSpec's receiver) under the name the callers use. */
public interface rn extends AnimatedContentTransitionScope<Object> {
}
