package androidx.room.rxjava3;

import com.torlania.java.models.ModelProgress;

import io.realm.Realm;

/**
 * A store transaction, chosen by type.
 */
public final class b implements Realm.Transaction {

    public final Object target;
    public final int type;

    public b(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void execute(Realm realm) {
        switch (type) {
            case 5: {
                // One progress per language: the stored one is updated, or the new one inserted.
                ModelProgress progress = (ModelProgress) target;
                ModelProgress stored = realm.where(ModelProgress.class).equalTo("languageId", progress.getLanguageId()).findFirst();
                if (stored == null) {
                    realm.insert(progress);
                } else {
                    stored.setCourseUri(progress.getCourseUri());
                    stored.setSubtopicUri(progress.getSubtopicUri());
                }
                break;
            }
        }
    }
}
