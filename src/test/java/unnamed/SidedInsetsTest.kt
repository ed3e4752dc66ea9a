package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class SidedInsetsTest {
    private val insets = WindowInsets(left = 10, top = 20, right = 30, bottom = 40)
    private val density = Density(1f)

    @Test
    fun leftSidesKeepTheLeftInset() {
        // 10 is Left, as SidedInsets.toString names it.
        val left = SidedInsets(insets, 10)

        assertEquals(10, left.getLeft(density, LayoutDirection.Ltr))
    }

    @Test
    fun rightSidesKeepTheRightInset() {
        // 5 is Right, as SidedInsets.toString names it.
        val right = SidedInsets(insets, 5)

        assertEquals(30, right.getRight(density, LayoutDirection.Ltr))
    }
}
