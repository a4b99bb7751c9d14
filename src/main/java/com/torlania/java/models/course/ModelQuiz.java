package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A language's quiz: its questions, and quizStatus 1 once the learner has passed it.
 */
public class ModelQuiz extends RealmObject {
    private int languageId;
    private int quizStatus;
    private RealmList<InteractionContentData> psQuizContentData;

    public int getQuizStatus() {
        return quizStatus;
    }

    public RealmList<InteractionContentData> getPsQuizContentData() {
        return psQuizContentData;
    }
}
