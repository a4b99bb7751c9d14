package com.torlania.java.models.course;

import io.realm.RealmObject;

/**
 * One quiz question and its answer.
 */
public class InteractionContentData extends RealmObject {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }
}
