// Stand-in for Cloud Firestore (firebase-firestore is not served by the registry): snapshot callback.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
