// Stand-in for Realm (its native library cannot load on a desktop JVM): an in-memory object store
// with the members the app calls. One store serves every configuration; it lives as long as the
// process.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    static final Map<Class<?>, List<Object>> STORE = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Initialises the library: the in-memory store needs nothing set up. */
    public static void Q() {
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    /** Refreshes the instance: the in-memory store is always current. */
    public void refresh() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        synchronized (STORE) {
            List<E> rows = new ArrayList<>();
            for (Object row : STORE.getOrDefault(type, new ArrayList<>())) {
                rows.add(type.cast(row));
            }
            return new RealmQuery<>(rows);
        }
    }

    /** Copies query results out of the store into a plain list. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> results) {
        List<E> copy = new ArrayList<>();
        results.forEach(copy::add);
        return copy;
    }

    /** Copies one object out of the store: stored objects are plain objects here. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return object;
    }

    /** Runs the transaction, then reports its outcome on the main looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            synchronized (STORE) {
                transaction.execute(this);
            }
            handler.post(onSuccess::onSuccess);
        } catch (RuntimeException e) {
            handler.post(() -> onError.onError(e));
        }
    }

    /** Stores the object and, as Realm does, the objects of its lists. */
    public void insert(RealmObject object) {
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), type -> new ArrayList<>()).add(object);
            for (Field field : object.getClass().getDeclaredFields()) {
                Object value = RealmQuery.read(object, field.getName());
                if (value instanceof RealmList) {
                    for (Object item : (RealmList<?>) value) {
                        if (item instanceof RealmObject) {
                            insert((RealmObject) item);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void close() {
    }
}
