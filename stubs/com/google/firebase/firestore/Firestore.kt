// Stand-in for Cloud Firestore's Kotlin accessor (com.google.firebase:firebase-firestore), which
// is not served here.
package com.google.firebase.firestore

import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
