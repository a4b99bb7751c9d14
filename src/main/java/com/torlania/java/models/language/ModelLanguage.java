package com.torlania.java.models.language;

import io.realm.RealmObject;

/**
 * A language the learner is enrolled in, with its progress from 0 to 100.
 */
public class ModelLanguage extends RealmObject {
    private int languageId;
    private String name;
    private int progress;

    public int getLanguageId() {
        return languageId;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }
}
