/*
 * Tests ViewportState's page geometry. Sizes and offsets are passed as Longs that pack two Ints,
 * or two Float bit patterns, into the high and low 32 bits. measured builds a state at density 1
 * with a source of 1000x2000 and a target of 500x1500 and runs updateSize. The tests check the
 * initial transform, pans clamped at the page edges, and zoom about a centroid held between 0.5x
 * and 3x.
 */
package unnamed

import androidx.compose.ui.unit.Density
import org.junit.Assert.assertEquals
import org.junit.Test

class ViewportStateTest {

    /**
     * y is masked to 32 bits so that a negative y does not sign-extend over x.
     */
    private fun packed(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /**
     * Raw bits carry each Float exactly, including the negative offsets used below.
     */
    private fun packed(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun measured(aspectRatio: Float?): ViewportState {
        val state = ViewportState(Density(1.0f), aspectRatio)
        state.sourceSize = packed(1000, 2000)
        state.targetSize = packed(500, 1500)
        state.updateSize()
        return state
    }

    @Test
    fun theFirstSizeOpensThePageAtItsAspectRatioOnce() {
        val state = measured(0.25f)

        assertEquals(ViewportSize(1000.0f, 2000.0f, 3000.0f), state.getSize())
        assertEquals(PageTransform(1.0f, 0.0f, -750.0f), state.getTransform())
        // The aspect ratio is cleared after it has been applied, so later size updates ignore it.
        assertEquals(null, state.aspectRatio)

        // A later size keeps the current offset, clamped to the new content (4000 - 2000 below the top at most).
        state.targetSize = packed(500, 2000)
        state.updateSize()
        assertEquals(PageTransform(1.0f, 0.0f, -750.0f), state.getTransform())
    }

    @Test
    fun offsetsStopAtThePageEdges() {
        val state = measured(null)

        // A pan far past either edge stops at the limit: -1000 going up, 0 going down.
        state.applyOffset(packed(0.0f, -5000.0f))
        assertEquals(PageTransform(1.0f, 0.0f, -1000.0f), state.getTransform())

        state.applyOffset(packed(0.0f, 5000.0f))
        assertEquals(PageTransform(1.0f, 0.0f, 0.0f), state.getTransform())
    }

    @Test
    fun zoomKeepsThePointUnderTheCentroidAndStaysWithinItsLimits() {
        val state = measured(null)

        // Zooming 2x about (500, 1000) gives a translation of (-500, -1000), so that point stays
        // put: 500*2 - 500 = 500 and 1000*2 - 1000 = 1000.
        state.applyZoom(packed(500.0f, 1000.0f), packed(0.0f, 0.0f), 2.0f)
        assertEquals(PageTransform(2.0f, -500.0f, -1000.0f), state.getTransform())

        // A zoom past 3x stops at 3x; one below 0.5x centres the smaller page.
        state.applyZoom(packed(500.0f, 1000.0f), packed(0.0f, 0.0f), 10.0f)
        assertEquals(3.0f, state.getTransform().scale)
        state.applyZoom(packed(0.0f, 0.0f), packed(0.0f, 0.0f), 0.1f)
        assertEquals(PageTransform(0.5f, 250.0f, 250.0f), state.getTransform())
    }
}
