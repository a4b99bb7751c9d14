package store;

import com.torlania.java.models.ModelProgress;

import io.realm.Realm;

/**
 * Stores one progress per language: the stored one is updated, or the new one inserted.
 */
public final class SaveProgressTransaction implements Realm.Transaction {

    public final ModelProgress progress;

    public SaveProgressTransaction(ModelProgress progress) {
        this.progress = progress;
    }

    @Override
    public void execute(Realm realm) {
        ModelProgress stored = realm.where(ModelProgress.class).equalTo("languageId", progress.getLanguageId()).findFirst();
        if (stored == null) {
            realm.insert(progress);
        } else {
            stored.setCourseUri(progress.getCourseUri());
            stored.setSubtopicUri(progress.getSubtopicUri());
        }
    }
}
