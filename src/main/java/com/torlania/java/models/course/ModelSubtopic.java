package com.torlania.java.models.course;

import io.realm.RealmObject;

/**
 * A subtopic of a course, in its place in the course's sequence.
 */
public class ModelSubtopic extends RealmObject {
    private int sequence;
    private String uriKey;

    public int getSequence() {
        return sequence;
    }

    public String getUriKey() {
        return uriKey;
    }
}
