package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A course of a language, in its place in the language's sequence, with its subtopics.
 */
public class ModelCourse extends RealmObject {
    private int languageId;
    private int sequence;
    private String uriKey;
    private RealmList<ModelSubtopic> modelSubtopics;

    public int getSequence() {
        return sequence;
    }

    public String getUriKey() {
        return uriKey;
    }

    public RealmList<ModelSubtopic> getModelSubtopics() {
        return modelSubtopics;
    }
}
