// Stand-in for Cloud Firestore (firebase-firestore is not served by the registry): field transforms applied by the in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public abstract class FieldValue {

    abstract Object apply(Object current);

    /** Adds each element to the array field unless it is already there; a missing or non-array field becomes the array. */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                ArrayList<Object> array = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object element : elements) {
                    Object value = FirebaseFirestore.stored(element, null);
                    if (!array.contains(value)) {
                        array.add(value);
                    }
                }
                return array;
            }
        };
    }
}
