package data;

import com.torlania.java.models.course.ModelQuiz;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Reads quizzes from the store.
 */
public class QuizRepository {

    /** The quiz of the language quizIndex, null when there is none. */
    public ModelQuiz getQuiz(int quizIndex) {
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            return realm.where(ModelQuiz.class).equalTo("languageId", quizIndex).findFirst();
        }
    }
}
