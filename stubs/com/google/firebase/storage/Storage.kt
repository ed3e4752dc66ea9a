// Stand-in for Cloud Storage for Firebase's Kotlin accessor (com.google.firebase:firebase-storage),
// which is not served here.
package com.google.firebase.storage

import com.google.firebase.Firebase

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
