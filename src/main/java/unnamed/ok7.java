package unnamed;

import androidx.compose.ui.graphics.Shape;

/** Compose UI's Shape under the name the callers use (a card's shape, a semantics shape). */
public interface ok7 extends Shape {
}
