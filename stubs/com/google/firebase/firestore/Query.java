// Stand-in for Cloud Firestore's query (com.google.firebase:firebase-firestore), which is not
// served here: all documents directly under one collection path of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = path + "/";
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.tailMap(prefix).entrySet()) {
                String key = entry.getKey();
                if (!key.startsWith(prefix)) break;
                if (key.indexOf('/', prefix.length()) >= 0) continue;
                result.add(new DocumentSnapshot(new DocumentReference(firestore, key), firestore.read(key)));
            }
        }
        // The task is returned already complete, while Firestore's task completes later, once the
        // server or the local cache has answered.
        return Tasks.forResult(new QuerySnapshot(result));
    }
}
