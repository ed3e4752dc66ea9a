// Stand-in for Cloud Firestore's document reference (com.google.firebase:firebase-firestore),
// which is not served here: one path in the FirebaseFirestore stand-in's in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + FirebaseFirestore.trim(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public Task<Void> set(Object data) {
        firestore.write(path, FirebaseFirestore.toFields(data));
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> fields = firestore.read(path);
            if (fields == null) {
                return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + path));
            }
            // Keys are stored as given, so a key such as "a.b" becomes one top-level field here,
            // while Firestore's update reads dots as a path into nested fields.
            fields.putAll(data);
            firestore.write(path, fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }
}
