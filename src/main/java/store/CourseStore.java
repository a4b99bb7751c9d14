package store;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.h0_2;

/**
 * Reads the languages, courses and subtopics of the store.
 */
public class CourseStore {

    public final Realm realm;

    public CourseStore() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.k = true;
        realm = Realm.getInstance(builder.build());
    }

    /** null when no language has this id. */
    public ModelLanguage getLanguage(int languageId) {
        return realm.where(ModelLanguage.class).g("languageId", languageId).j();
    }

    /** The language's courses in their sequence. */
    public h0_2<ModelCourse> getCourses(int languageId) {
        return realm.where(ModelCourse.class)
                .g("languageId", languageId)
                .n(new String[]{"sequence"}, new int[]{1})
                .i();
    }

    /** 0 when no course has this uri. */
    public int getCourseSequence(String uriKey) {
        ModelCourse course = realm.where(ModelCourse.class).g("uriKey", uriKey).j();
        return course != null ? course.getSequence() : 0;
    }

    /** 0 when no subtopic has this uri. */
    public int getSubtopicSequence(String uriKey) {
        ModelSubtopic subtopic = realm.where(ModelSubtopic.class).g("uriKey", uriKey).j();
        return subtopic != null ? subtopic.getSequence() : 0;
    }
}
