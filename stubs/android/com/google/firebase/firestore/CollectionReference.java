// Stand-in for Cloud Firestore (firebase-firestore is not served by the registry): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(firestore, collectionPath, documentId);
    }

    /** Stores the fields as a new document under a fresh 20-character id. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        // These ids are hex only, whereas Firestore auto-ids mix letters and digits.
        DocumentReference document = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        firestore.write(collectionPath, document.getId(), FirebaseFirestore.copyOf(data));
        return Tasks.forResult(document);
    }
}
