package store;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Reads the languages, courses and subtopics of the store.
 */
public class CourseStore {

    public final Realm realm;

    public CourseStore() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.allowQueriesOnUiThread(true);
        realm = Realm.getInstance(builder.build());
    }

    /** null when no language has this id. */
    public ModelLanguage getLanguage(int languageId) {
        return realm.where(ModelLanguage.class).equalTo("languageId", languageId).findFirst();
    }

    /** The language's courses in their sequence. */
    public RealmResults<ModelCourse> getCourses(int languageId) {
        return realm.where(ModelCourse.class)
                .equalTo("languageId", languageId)
                .sort(new String[]{"sequence"}, new Sort[]{Sort.ASCENDING})
                .findAll();
    }

    /** 0 when no course has this uri. */
    public int getCourseSequence(String uriKey) {
        ModelCourse course = realm.where(ModelCourse.class).equalTo("uriKey", uriKey).findFirst();
        return course != null ? course.getSequence() : 0;
    }

    /** 0 when no subtopic has this uri. */
    public int getSubtopicSequence(String uriKey) {
        ModelSubtopic subtopic = realm.where(ModelSubtopic.class).equalTo("uriKey", uriKey).findFirst();
        return subtopic != null ? subtopic.getSequence() : 0;
    }
}
