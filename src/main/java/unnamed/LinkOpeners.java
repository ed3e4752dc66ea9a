package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;

/**
 * The composition's link opener: Compose's LocalUriHandler under the name the callers use.
 */
public final class LinkOpeners {
    private LinkOpeners() {
    }

    public static UriHandler remember(Composer composer) {
        return (UriHandler) composer.consume(CompositionLocalsKt.getLocalUriHandler());
    }
}
