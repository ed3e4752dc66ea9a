/*
 * Tests how ResultLoader handles a failing UseCase. An ordinary exception leaves
 * ResultHolderDefault.INSTANCE in state. A CancellationException instead propagates to the caller,
 * with state still at InitialState(null). load is called directly with a continuation that ignores
 * its result.
 */
package unnamed

import com.prinonor.ui.reader.model.ChapterInfo
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class ResultLoaderTest {

    private val image = PageImage(0, ChapterInfo("1", "/c/1", 0, 1), emptyList<Any>(), null)

    /**
     * Ignores whatever it is resumed with; the tests only inspect loader.state.
     */
    private val completion = object : Continuation<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    private fun loader(failure: Exception): ResultLoader {
        val useCase = object : UseCase {
            // Throws the given exception on every call, whatever the image or force flag.
            override fun load(image: PageImage, force: Boolean, continuation: ContinuationBase?): Any? = throw failure
        }
        return ResultLoader(image, useCase, CoroutineScope(EmptyCoroutineContext))
    }

    @Test
    fun aFailedLoadStoresTheDefaultResult() {
        val loader = loader(IOException("no page"))
        assertEquals(InitialState(null), loader.state.value)

        loader.load(completion)

        // assertSame requires the shared singleton itself, not merely an equal object.
        assertSame(ResultHolderDefault.INSTANCE, loader.state.value)
    }

    @Test
    fun aCancelledLoadIsRethrownAndLeavesTheStateAlone() {
        val loader = loader(CancellationException("left the page"))
        try {
            loader.load(completion)
            fail("cancellation must reach the caller")
        } catch (e: CancellationException) {
            // Reaching this catch proves the cancellation was rethrown, and the state was never
            // replaced.
            assertEquals(InitialState(null), loader.state.value)
        }
    }
}
