// Stand-in for Compose foundation internal PlatformSelectionBehaviorsImpl (TextClassifierHelper): its merged copy
// src/main/java/unnamed/TextClassifierHelper.kt is not built (its closure is the library's own internals); only the
// members BackgroundTaskCoroutine kind 16 calls.
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

/** Holds the context, the selected text's type and the classifier session made for them. */
public final class TextClassifierHelper {
    private final Context context;
    private final Object cacheStore;
    private TextClassifier classifier;

    public TextClassifierHelper(Context context, Object cacheStore) {
        this.context = context;
        this.cacheStore = cacheStore;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Object getCacheStore() {
        return this.cacheStore;
    }

    public final void setClassifier(TextClassifier classifier) {
        this.classifier = classifier;
    }
}
