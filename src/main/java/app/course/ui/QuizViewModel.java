package app.course.ui;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import data.QuizRepository;

/**
 * Picked questions stay in this field, so once 12 (or all of a smaller quiz) are held, later calls
 * return the same selection without drawing again.
 */
public final class QuizViewModel extends ViewModel {
    public int quizIndex = -1;
    public String answer = null;
    public final ArrayList<InteractionContentData> questions;
    public final QuizRepository repository;

    public QuizViewModel() {
        io.realm.Realm.Q();
        this.repository = new QuizRepository();
        this.questions = new ArrayList<>();
    }

    public final List<InteractionContentData> getQuestions() {
        ModelQuiz modelQuiz = this.repository.getQuiz(this.quizIndex);
        if (modelQuiz != null) {
            Random rd = new Random();
            io.realm.RealmList<InteractionContentData> dataList = modelQuiz.getPsQuizContentData();
            // Pick 12 distinct random questions from the quiz, or all of them when it holds fewer.
            while (true) {
                if (this.questions.size() >= Math.min(12, dataList.size())) {
                    break;
                }
                int index = rd.nextInt(dataList.size());
                // Duplicates are detected with equals and skipped, so a repeated draw just loops
                // and draws again.
                if (!this.questions.contains(dataList.get(index))) {
                    this.questions.add(dataList.get(index));
                }
            }
        }
        return this.questions;
    }

    public final ModelQuiz getQuiz() {
        return this.repository.getQuiz(this.quizIndex);
    }
}
