/*
 * Stores and loads the signed-in user's favourites text in Firestore, and reads shared banned and
 * licensed lists plus per-user permission flags. The favourites text is split into numbered chunk
 * documents under the user's favorite collection, and each chunk records its index and the chunk
 * total. refreshFavorites and saveFavoriteChunks share documentRefs and lastText. Calling
 * refreshFavorites before the first save lets the save delete chunks beyond its new count. Read
 * failures are printed and turned into false, null or empty results, while cancellation still
 * propagates.
 */
package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.prinonor.cloudDb.FirestoreBannedList
import com.prinonor.cloudDb.FirestoreLicensedList
import unnamed.CloudRepository as UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class CloudUserRepository(private val session: SessionHolder) : UserRepository {

    @JvmField
    val firestoreLazy = lazy { FirebaseFirestore.getInstance() }

    @JvmField val documentRefs = mutableListOf<DocumentReference>()
    @JvmField var lastText = ""

    // dispatch: the favourites text the last refreshFavorites read (the backup screen's cloud import restores it).
    val favoritesText: String
        get() = lastText

    // The first initialization of Firestore is moved off the caller's thread
    private suspend fun firestore(): FirebaseFirestore {
        // Once the instance exists it is returned directly; only the first call runs getInstance
        // on the IO dispatcher.
        if (firestoreLazy.isInitialized()) {
            return firestoreLazy.value
        }
        return withContext(Dispatchers.IO) { firestoreLazy.value }
    }

    private suspend fun favoritesCollection(userId: String) =
        firestore().collection("users/$userId/favorite")

    override suspend fun refreshFavorites(): Boolean {
        // With no signed-in user nothing is read, and the cached references and text keep their
        // previous values.
        val userId = session.getState()?.userId ?: return false

        val result = runCatchingCancellable {
            favoritesCollection(userId).get().await().documents
        }
        result.exceptionOrNull()?.printStackTrace()
        // A failed read returns false and leaves documentRefs and lastText untouched.
        val docs = result.getOrNull() ?: return false

        // These references let the next saveFavoriteChunks find stored chunks that its new,
        // shorter split no longer covers.
        documentRefs.clear()
        documentRefs.addAll(docs.map { it.reference })
        // The chunk count comes from the first document: with three documents whose total is 2,
        // only the first two data strings are joined. Without the field, every document is used,
        // and a missing or non-string data field adds nothing.
        val total = docs.firstOrNull()?.getLong("total")?.toInt() ?: docs.size
        lastText = docs.take(total).joinToString("") { doc ->
            doc["data"] as? String ?: ""
        }
        // An empty collection yields an empty string and false.
        return lastText.isNotEmpty()
    }

    override suspend fun fetchBannedList(): List<BannedEntry> {
        val result = runCatchingCancellable {
            firestore().document("report/banned").get().await()
                .toObject(FirestoreBannedList::class.java)
        }
        result.exceptionOrNull()?.printStackTrace()
        // A missing document or a failed read gives an empty list, and a null url or name becomes
        // an empty string.
        return result.getOrNull()?.items.orEmpty()
            .map { BannedEntry(it.id, it.url.orEmpty(), it.name.orEmpty()) }
    }

    override suspend fun fetchLicensedList(): List<PiracyRecordId> {
        val result = runCatchingCancellable {
            firestore().document("report/licensed").get().await()
                .toObject(FirestoreLicensedList::class.java)
        }
        result.exceptionOrNull()?.printStackTrace()
        return result.getOrNull()?.items.orEmpty()
            .map { PiracyRecordId(it.id, it.names, it.dirs) }
    }

    override suspend fun fetchUserPermissions(): UserPermissions? {
        // No user gives NONE, a failed read gives null, and a missing document gives NONE below.
        val userId = session.getState()?.userId ?: return UserPermissions.NONE
        val result = runCatchingCancellable {
            firestore().document("users/$userId").get().await()
        }
        result.exceptionOrNull()?.printStackTrace()
        val snapshot = result.getOrNull() ?: return null
        return snapshot
            .takeIf { it.data != null }
            ?.let {
                UserPermissions(
                    isAdmin = it.get("admin", Boolean::class.java) ?: false,
                    isFullAccess = it.get("isFullAccess", Boolean::class.java) ?: false
                )
            } ?: UserPermissions.NONE
    }

    override suspend fun saveFavoriteChunks(text: String): Boolean {
        // For example, 450,000 characters become chunks of 200,000, 200,000 and 50,000, and empty
        // text yields no chunks.
        val chunkSize = 200_000
        val parts = text.chunked(chunkSize)

        val userId = session.getState()?.userId ?: return false
        val collection = favoritesCollection(userId)
        val batch = collection.firestore.batch()

        // Stored chunks beyond the new chunk count are no longer needed
        documentRefs.drop(parts.size).forEach {
            batch.delete(it)
        }

        val newRefs = mutableListOf<DocumentReference>()
        parts.forEachIndexed { index, chunk ->
            val docRef = collection.document(index.toString())
            val data = mapOf(
                "data" to chunk,
                "index" to index,
                "total" to parts.size
            )
            batch.set(docRef, data)
            newRefs.add(docRef)
        }

        val result = runCatchingCancellable {
            batch.commit().await()
        }
        // The cache changes only after a successful commit, so after a failure documentRefs still
        // matches what is stored.
        if (result.isSuccess) {
            lastText = text
            documentRefs.clear()
            documentRefs.addAll(newRefs)
        }
        result.exceptionOrNull()?.printStackTrace()
        return result.isSuccess
    }

    // Like runCatching, but cancellation and interruption are rethrown
    private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The Throwable branch would otherwise catch interruption, so it is checked and
            // rethrown here.
            if (e is InterruptedException) throw e
            Result.failure(e)
        }
}
