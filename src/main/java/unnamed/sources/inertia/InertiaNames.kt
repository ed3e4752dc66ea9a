package unnamed.sources.inertia

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.parser.model.FilterItem
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.coroutineScope
import unnamed.HttpException
import unnamed.InertiaMangaSource
import unnamed.JsonObject
import unnamed.parseJsonObject

/*
 * InertiaMangaSource's calls of merged helper classes (CollectionUtils, ComposableLambdaFactory,
 * Reflection, LazyAction, ValueSupplier are other things, or Java, in unnamed/): the file imports
 * these under those names. The blocks it runs (SourceBlock 21, SourceAction 4, MangaAction 3,
 * ValueSupplier 6) have no body in the files.
 */

object InertiaCalls {
    suspend fun runInScope(block: suspend () -> Any?): Any? = coroutineScope { block() }

    /** Throws HttpException unless the reply's status is 2xx. */
    fun ensureSuccess(response: HttpResponse) {
        if (response.status.value !in 200..299) throw HttpException(response.status.value, response.status.toString())
    }

    fun parseJsonObject(text: String): JsonObject = text.parseJsonObject()
}

fun <T> lazyAction(initializer: () -> T): Lazy<T> = lazy(initializer)

/** Block 6 (the source's fixed filter options): its body is not in the files, so it gives none. */
@Suppress("UNUSED_PARAMETER")
fun valueSupplier(kind: Int): () -> List<FilterItem> = { emptyList() }

/** Block 21 (the source's resources): its body is not in the files; it does nothing. */
@Suppress("UNUSED_PARAMETER")
fun SourceBlock(kind: Int, continuation: Any?, source: InertiaMangaSource): suspend () -> Any? = { Unit }

/** Block 4 (the genres and the known years): its body is not in the files, so it gives none. */
@Suppress("UNUSED_PARAMETER")
fun SourceAction(kind: Int, continuation: Any?, source: InertiaMangaSource): suspend () -> kotlin.Pair<List<FilterItem>, List<Int>> =
    { kotlin.Pair(emptyList(), emptyList()) }

/** Block 3 (a title's details): its body is not in the files, so it gives null. */
@Suppress("UNUSED_PARAMETER")
fun MangaAction(source: InertiaMangaSource, manga: MangaEntity, continuation: Any?, kind: Int): suspend () -> Any? = { null }
