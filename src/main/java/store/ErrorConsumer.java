package store;

import android.util.Log;

import io.realm.Realm;

/**
 * Logs a store transaction that failed; target names what it was about, when known.
 */
public final class ErrorConsumer implements Realm.Transaction.OnError {

    public final Object target;

    public ErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void onError(Throwable error) {
        Log.e("Store", "Transaction failed for " + target, error);
    }
}
