/*
 * Stored by Realm with plain accessors; on a managed instance the setters must run inside a write
 * transaction, or Realm throws IllegalStateException.
 */
package com.torlania.java.models;

import io.realm.RealmObject;

/**
 * The course and subtopic a language's learner has reached; one per language.
 */
public class ModelProgress extends RealmObject {
    private int languageId;
    private String courseUri;
    private String subtopicUri;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCourseUri() {
        return courseUri;
    }

    public void setCourseUri(String courseUri) {
        this.courseUri = courseUri;
    }

    public String getSubtopicUri() {
        return subtopicUri;
    }

    public void setSubtopicUri(String subtopicUri) {
        this.subtopicUri = subtopicUri;
    }
}
