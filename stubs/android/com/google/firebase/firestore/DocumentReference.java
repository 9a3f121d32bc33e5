// Stand-in for Cloud Firestore (firebase-firestore is not served by the registry): one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, this.collectionPath + "/" + id + "/" + collectionPath);
    }

    /** Replaces the whole document with the given fields. */
    public Task<Void> set(Map<String, Object> data) {
        firestore.write(collectionPath, id, FirebaseFirestore.copyOf(data));
        return Tasks.forResult(null);
    }

    /** Changes one field of an existing document; fails when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        synchronized (firestore) {
            Map<String, Object> current = firestore.read(collectionPath, id);
            if (current == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + collectionPath + "/" + id));
            }
            Map<String, Object> fields = new HashMap<>(current);
            // The field name is taken literally here, whereas Firestore reads dots as a path into
            // nested maps.
            fields.put(field, FirebaseFirestore.stored(value, current.get(field)));
            firestore.write(collectionPath, id, fields);
        }
        return Tasks.forResult(null);
    }
}
