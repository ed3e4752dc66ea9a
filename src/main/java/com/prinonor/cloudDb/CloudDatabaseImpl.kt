/*
 * Stores the user's favourites in Firestore under users/<id>/favorite, with one document per list
 * position, and reads a per-user boolean that the premium check uses. getFavoritesList loads that
 * collection into the in-memory lists. export then deletes the documents remembered from that
 * load, removes any document whose numeric id lies past the new list's end, and writes each entry
 * at its index. These steps share plain mutable lists that are filled inside Firestore success
 * callbacks.
 */
package com.prinonor.cloudDb

import android.content.Context

import com.google.firebase.Firebase
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.firestore
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.settingsActivity.export.model.FirestoreFavoriteAndManga
import com.prinonor.ui.settingsActivity.export.model.toEntity
import com.prinonor.ui.settingsActivity.export.model.toFirestore

import kotlinx.coroutines.tasks.await

class CloudDatabaseImpl(
    private val sharedPrefHelper: SharedPrefHelper,
    private val authentication: Authentication,
    context: Context
) : CloudDatabase {

    val db: FirebaseFirestore = Firebase.firestore

    val localeFavoriteList = mutableListOf<FavoriteAndManga>()
    private val localReferenceList = mutableListOf<DocumentReference>()
    private val localReportList = mutableListOf<DocumentReference>()
    val localPiracyList = mutableListOf<DocumentReference>()

    override suspend fun checkPremium(): Boolean {
        return db.document("users/${(authentication as AuthenticationImpl).localeUser?.id}").get().await().let {
            if (!it.exists()) {
                false
            } else {
                // A missing document or a missing "admin" field both give false.
                it.getBoolean("admin") ?: false
            }
        }
    }

    override fun export(favoriteList: List<FavoriteAndManga>) {
        // These deletes, the read below and the writes are started without awaiting them, so
        // export returns before any of them has finished.
        localReferenceList.forEach {
            it.delete()
        }
        // The last read may be missing or older than an export since, so the documents are read
        // afresh and those past the new list's end are removed.
        db.collection("users/${(authentication as AuthenticationImpl).localeUser?.id}/favorite").get()
            .addOnSuccessListener { snapshot ->
                snapshot.documents.filter { (it.id.toIntOrNull() ?: -1) >= favoriteList.size }.forEach { it.reference.delete() }
            }
        // The list index becomes the document id, so the order can be restored from the ids.
        favoriteList.forEachIndexed { index, manga ->
            db.document("users/${(authentication as AuthenticationImpl).localeUser?.id}/favorite/$index")
                .set(manga.toFirestore())
        }
    }

    /**
     * Reads the user's exported favourites into localeFavoriteList (their documents into
     * localReferenceList, which the next export removes) and tells isExist whether there are any.
     */
    override fun getFavoritesList(isExist: (Boolean) -> Unit) {
        db.collection("users/${(authentication as AuthenticationImpl).localeUser?.id}/favorite").get()
            .addOnSuccessListener { snapshot ->
                localeFavoriteList.clear()
                localReferenceList.clear()
                snapshot.documents.forEach { document ->
                    document.toObject(FirestoreFavoriteAndManga::class.java)?.let { localeFavoriteList.add(it.toEntity()) }
                    // The reference is kept even when toObject gives null, so the next export also
                    // deletes documents that could not be converted.
                    localReferenceList.add(document.reference)
                }
                // False covers both an empty collection and one where no document converted; on a
                // failed read isExist is never called.
                isExist(localeFavoriteList.isNotEmpty())
            }
    }
}
