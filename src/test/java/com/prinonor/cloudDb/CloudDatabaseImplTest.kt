/*
 * Checks that CloudDatabaseImpl writes favourites into the Firestore collection users/<user
 * id>/favorite, one document per list position, and that a later, shorter export removes the
 * documents a longer one left behind. Each test signs in through FirebaseAuth, builds an
 * AuthenticationImpl whose localeUser supplies the id in the collection path, and reads the
 * collection back with a blocking get().
 */
package com.prinonor.cloudDb

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.settingsActivity.export.model.FirestoreFavoriteAndManga
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudDatabaseImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Starts an email sign-in on the shared FirebaseAuth instance before building
     * AuthenticationImpl; the result of the sign-in task is not awaited, and the tests rely on
     * localeUser being non-null when they read it with !!.
     */
    private fun signedIn(email: String): AuthenticationImpl {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret")
        return AuthenticationImpl(context)
    }

    /**
     * Each call builds a new CloudDatabaseImpl over the "test" shared preferences file; the second
     * test keeps one instance for both of its exports.
     */
    private fun cloud(authentication: AuthenticationImpl) = CloudDatabaseImpl(
        SharedPrefHelper(context.getSharedPreferences("test", Context.MODE_PRIVATE)), authentication, context
    )

    @Test
    fun exportWritesEachFavouriteUnderTheSignedInUser() {
        val authentication = signedIn("export@example.com")
        // Index 0 gives favourite id 1, mangaId 10 and imgUrl img0; index 1 gives id 2 and mangaId
        // 11, so each favourite points at a manga of its own.
        val favourites = listOf("One", "Two").mapIndexed { i, name ->
            FavoriteAndManga(
                FavoriteMangaEntity(id = i + 1L, mangaId = i + 10L, collectionId = "reading"),
                MangaEntity(mangaId = i + 10L, name = name, imgUrl = "img$i", urlManga = "/m/$i", source = "src")
            )
        }

        cloud(authentication).export(favourites)

        val documents = FirebaseFirestore.getInstance()
            .collection("users/${authentication.localeUser!!.id}/favorite").get().result.documents
        // Document ids are the list positions as strings, "0" and "1", not the favourite ids (1,
        // 2) or the manga ids (10, 11).
        assertEquals(listOf("0", "1"), documents.map { it.id })
        val second = documents[1].toObject(FirestoreFavoriteAndManga::class.java)!!
        assertEquals("Two", second.manga.name)
        // The Firestore model exposes the collection as favoriteManga.collection, while the entity
        // that was passed in set collectionId.
        assertEquals("reading", second.favoriteManga.collection)
    }

    @Test
    fun aShorterSecondExportLeavesNoOldFavourite() {
        val authentication = signedIn("shorter@example.com")
        val favourites = listOf("One", "Two", "Three").mapIndexed { i, name ->
            FavoriteAndManga(
                FavoriteMangaEntity(id = i + 1L, mangaId = i + 10L, collectionId = "reading"),
                MangaEntity(mangaId = i + 10L, name = name, imgUrl = "img$i", urlManga = "/m/$i", source = "src")
            )
        }

        // Two exports in one session, with no read of the favourites before them.
        val cloud = cloud(authentication)
        cloud.export(favourites)
        cloud.export(favourites.take(1))
        // Runs the tasks the two exports queued on the main looper before the read, so the removal
        // of documents "1" and "2" gets its chance to complete.
        shadowOf(Looper.getMainLooper()).idle()

        val documents = FirebaseFirestore.getInstance()
            .collection("users/${authentication.localeUser!!.id}/favorite").get().result.documents
        // Three documents are written first and then one, so only "0" may remain.
        assertEquals(listOf("0"), documents.map { it.id })
    }
}
