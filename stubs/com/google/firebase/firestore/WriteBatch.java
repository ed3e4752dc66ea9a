// Stand-in for Cloud Firestore's write batch (com.google.firebase:firebase-firestore), which is
// not served here: the writes are kept and applied together on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference reference, Object data) {
        writes.add(() -> reference.set(data));
        return this;
    }

    public WriteBatch delete(DocumentReference reference) {
        writes.add(reference::delete);
        return this;
    }

    public Task<Void> commit() {
        synchronized (firestore) {
            for (Runnable write : writes) write.run();
        }
        return Tasks.forResult(null);
    }
}
