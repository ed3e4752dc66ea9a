// Stand-in for coil3-compose's AsyncImagePainter internals (ResumableTask2 kind 3): its preview handler,
// request update, state update and filter quality are internal or private to the library and cannot be
// reached from here, so the members kind 3 calls are written out.
package unnamed

import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.MutableStateFlow

class ImagePainter(var previewHandler: AsyncImagePreviewHandler?, var smoothScaling: Boolean) {
    val state = MutableStateFlow<PainterState>(AsyncImagePainter.State.Empty)

    /** The request as the painter runs it; the library's size and target settings are not reachable, so it is kept. */
    fun prepareRequest(request: ImageRequest, preview: Boolean): ImageRequest = request

    fun updateState(state: PainterState) {
        this.state.value = state
    }
}
