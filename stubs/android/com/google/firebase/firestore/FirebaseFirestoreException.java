// Stand-in for Cloud Firestore (firebase-firestore is not served by the registry): the error the in-memory store reports.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    /**
     * Takes no error code, unlike Firestore's, which also needs a Code.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
