package androidx.room.rxjava3;

import android.util.Log;

import io.realm.Realm;

/**
 * Told when a store transaction succeeded, chosen by type.
 */
public final class f_2 implements Realm.Transaction.OnSuccess {

    public final Object target;
    public final int type;

    public f_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 8:
                // The progress is stored; nothing on screen depends on it.
                Log.d("Store", "Progress stored");
                break;
        }
    }
}
