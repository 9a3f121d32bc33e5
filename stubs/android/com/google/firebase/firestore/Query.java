// Stand-in for Cloud Firestore (firebase-firestore is not served by the registry): queries and snapshot listeners over the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A collection narrowed by filters, ordered by fields (documents lacking an order field are left
 * out, as in Firestore; ties go by document id) and cut to a limit.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
    private long limit = Long.MAX_VALUE;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query query = new Query(firestore, collectionPath);
        query.filters.addAll(filters);
        query.orderFields.addAll(orderFields);
        query.order = order;
        query.limit = limit;
        return query;
    }

    public Query whereArrayContains(String field, Object value) {
        Object wanted = FirebaseFirestore.stored(value, null);
        Query query = copy();
        query.filters.add(fields -> fields.get(field) instanceof List && ((List<?>) fields.get(field)).contains(wanted));
        return query;
    }

    /**
     * No check is made on the list here: Firestore throws for an empty list of values, while this
     * stub accepts it and then matches no document.
     */
    public Query whereArrayContainsAny(String field, List<?> values) {
        Object wanted = FirebaseFirestore.stored(values, null);
        Query query = copy();
        query.filters.add(fields -> {
            if (!(fields.get(field) instanceof List)) {
                return false;
            }
            for (Object value : (List<?>) wanted) {
                if (((List<?>) fields.get(field)).contains(value)) {
                    return true;
                }
            }
            return false;
        });
        return query;
    }

    public Query whereLessThan(String field, Object value) {
        Query query = copy();
        query.filters.add(fields -> {
            Integer c = compare(fields.get(field), value);
            return c != null && c < 0;
        });
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderFields.add(field);
        // Documents whose order field holds values of different types tie here and keep document
        // id order, while Firestore sorts them by a fixed order of types; NaN also sorts after
        // every number through Double.compare, whereas Firestore puts it before them.
        Comparator<QueryDocumentSnapshot> byField = (a, b) -> {
            Integer c = compare(a.get(field), b.get(field));
            return c == null ? 0 : c;
        };
        query.order = order.thenComparing(direction == Direction.DESCENDING ? byField.reversed() : byField);
        return query;
    }

    /**
     * Firestore rejects a limit of zero or less with an IllegalArgumentException; this stub keeps
     * any value, so zero gives an empty result and a negative limit fails later, in run.
     */
    public Query limit(long limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        return Tasks.forResult(new QuerySnapshot(documents, changes));
    }

    /**
     * The listener gets the current result on the main thread, then a snapshot with the changes
     * after every write that alters the result, until the registration is removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(this, listener);
        firestore.register(registration);
        return registration;
    }

    List<QueryDocumentSnapshot> run() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.documents(collectionPath)) {
            boolean matches = true;
            for (Predicate<Map<String, Object>> filter : filters) {
                matches &= filter.test(document.data);
            }
            for (String field : orderFields) {
                matches &= document.contains(field);
            }
            if (matches) {
                result.add(document);
            }
        }
        result.sort(order);
        return result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }

    /** Numbers with numbers, strings with strings, booleans with booleans; null for other pairs. */
    private static Integer compare(Object a, Object b) {
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        return null;
    }

    static final class Registration implements ListenerRegistration {
        final Query query;
        private final EventListener<QuerySnapshot> listener;
        private Map<String, QueryDocumentSnapshot> last;
        private volatile boolean removed;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /** Runs the query again and hands the listener what changed since its last snapshot. */
        void refresh() {
            if (removed) {
                return;
            }
            List<QueryDocumentSnapshot> documents = query.run();
            Map<String, QueryDocumentSnapshot> current = new LinkedHashMap<>();
            List<DocumentChange> changes = new ArrayList<>();
            for (QueryDocumentSnapshot document : documents) {
                current.put(document.getId(), document);
                QueryDocumentSnapshot before = last == null ? null : last.get(document.getId());
                if (before == null) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                } else if (!before.data.equals(document.data)) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                }
            }
            if (last != null) {
                for (QueryDocumentSnapshot before : last.values()) {
                    if (!current.containsKey(before.getId())) {
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, before));
                    }
                }
                if (changes.isEmpty()) {
                    return;
                }
            }
            last = current;
            listener.onEvent(new QuerySnapshot(documents, changes), null);
        }

        @Override
        public void remove() {
            removed = true;
            query.firestore.unregister(this);
        }
    }
}
