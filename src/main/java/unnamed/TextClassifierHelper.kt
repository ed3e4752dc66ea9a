/*
 * Classifies a selected text range with an Android TextClassifier and keeps the latest result,
 * with its action icons loaded, in resultState. classifyAndStore checks the stored result under
 * the mutex, classifies outside the lock, then publishes under the lock again. buildLocaleList
 * supplies the request locales and buildResult packs the result. updateClassification and
 * fetchClassification skip empty text and collapsed ranges; otherwise they run their task in the
 * scope context.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.compose.ui.text.TextRange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Classifies selected text with a [TextClassifier] and keeps the latest result,
 * together with the icons of its actions.
 */
class TextClassifierHelper(
    val scope: CoroutineContext,
    val context: Context,
    val cacheStore: TextClassificationCacheStore,
    val userLocales: TextLocales?
) : SelectionClassifier {
    var classifier: TextClassifier? = null
    /**
     * The mutex guards reads and writes of resultState inside classifyAndStore.
     */
    val mutex = Mutex()
    val resultState = MutableStateFlow<ClassificationResult?>(null)
    val lock = Any()

    suspend fun classifyAndStore(
        text: CharSequence,
        range: TextRange,
        classifierInstance: TextClassifier
    ) {
        mutex.withLock {
            // This return leaves classifyAndStore entirely; withLock still releases the mutex.
            resultState.value?.let { existing ->
                // Nothing to do when this text and range are already classified
                if (range == existing.range && text == existing.text) return
            }
        }

        val localeList = buildLocaleList()
        val request = TextClassification.Request.Builder(text, range.min, range.max)
            .setDefaultLocales(localeList)
            .build()

        // Classification runs without the lock, so two calls for different ranges can both
        // classify, and the one that finishes last sets resultState.
        val classification = classifierInstance.classifyText(request)
        val result = buildResult(text, range, classification)

        mutex.withLock {
            resultState.value = result
        }
    }

    /**
     * Builds the result for a classification, loading the icon of the first action
     * and of every other action that asks for its icon to be shown.
     */
    fun buildResult(
        sequence: CharSequence,
        range: TextRange,
        classification: TextClassification
    ): ClassificationResult {
        val actions = classification.actions
        val drawables = ArrayList<Drawable?>(actions.size)

        for (i in actions.indices) {
            val action = actions[i]
            // For actions [a0, a1, a2] where only a2 asks for its icon, drawables becomes [icon0,
            // null, icon2], so indices stay aligned with actions.
            val remoteAction: RemoteAction? = if (i == 0 || action.shouldShowIcon()) action else null
            val drawable = remoteAction?.icon?.loadDrawable(context)
            drawables.add(drawable)
        }

        return ClassificationResult(sequence, range, classification, drawables)
    }

    fun buildLocaleList(): LocaleList {
        val locales = userLocales
        return if (locales != null) {
            // The user's locales are used in their given order; without them, only the current
            // primary locale is used.
            LocaleList(*locales.locales.map { it.platformLocale }.toTypedArray())
        } else {
            LocaleList(LocaleSource.current().primary().locale)
        }
    }

    suspend fun updateClassification(sequence: CharSequence, range: TextRange): Any? {
        // For empty text or a collapsed range, this returns Unit, while fetchClassification
        // returns null.
        if (sequence.length != 0 && !range.collapsed) {
            val task = UpdateClassificationTask(range, null, this, sequence)
            return withContext(scope, ClassifierScopeTask(this, task, null, 10))
        }
        return Unit
    }

    suspend fun fetchClassification(sequence: CharSequence, range: TextRange): Any? {
        if (sequence.length != 0 && !range.collapsed) {
            val task = FetchClassificationTask(range, null, this, sequence)
            return withContext(scope, ClassifierScopeTask(this, task, null, 10))
        }
        return null
    }
}
