// Stand-in for Cloud Firestore (firebase-firestore is not served by the registry): an in-memory document store.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds every document of the process, by collection path and then by id. Writes are applied at
 * once; snapshot listeners of the written collection are refreshed on the main thread, as the
 * real client delivers its events there.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike Firestore, which throws IllegalStateException when the default FirebaseApp has not
     * been initialised, this stub makes its store on the first call.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Copies of the collection's documents, in document id order. */
    synchronized List<QueryDocumentSnapshot> documents(String collectionPath) {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        TreeMap<String, Map<String, Object>> collection = collections.get(collectionPath);
        if (collection != null) {
            for (Map.Entry<String, Map<String, Object>> e : collection.entrySet()) {
                documents.add(new QueryDocumentSnapshot(e.getKey(), copyOf(e.getValue())));
            }
        }
        return documents;
    }

    /** The stored fields of one document, or null when it does not exist. */
    synchronized Map<String, Object> read(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> collection = collections.get(collectionPath);
        return collection == null ? null : collection.get(id);
    }

    void write(String collectionPath, String id, Map<String, Object> fields) {
        synchronized (this) {
            TreeMap<String, Map<String, Object>> collection = collections.get(collectionPath);
            if (collection == null) {
                collection = new TreeMap<>();
                collections.put(collectionPath, collection);
            }
            collection.put(id, fields);
            for (Query.Registration registration : registrations) {
                if (registration.query.collectionPath.equals(collectionPath)) {
                    mainHandler.post(registration::refresh);
                }
            }
        }
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
        mainHandler.post(registration::refresh);
    }

    synchronized void unregister(Query.Registration registration) {
        registrations.remove(registration);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyOf(Map<String, Object> fields) {
        return (Map<String, Object>) stored(fields, null);
    }

    /**
     * The value as Firestore keeps it: maps become HashMaps, lists ArrayLists, whole numbers
     * Longs and floats Doubles; a FieldValue is applied to the current value.
     */
    static Object stored(Object value, Object current) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(current);
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), stored(e.getValue(), null));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(stored(element, null));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }
}
