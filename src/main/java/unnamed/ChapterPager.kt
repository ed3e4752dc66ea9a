package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState

/** Compose's LazyGridState (a scrollable state laid out in lines) under the name the bodies use. */
typealias ChapterPager = LazyGridState
