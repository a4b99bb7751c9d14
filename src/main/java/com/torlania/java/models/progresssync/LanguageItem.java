/*
 * Holds one language's progress for the sync request: the current course and the current subtopic,
 * each as a sequence number and a URI, plus three int flags. The class has setters only, and
 * nothing in it reads the fields back.
 */
package com.torlania.java.models.progresssync;

/**
 * A language's progress as the sync request reports it.
 */
public class LanguageItem {
    private int languageId;
    private int currentCourseSequence;
    private String currentCourseUri;
    private int currentSubtopicSequence;
    private String currentSubtopicUri;
    /**
     * languagePursuing, courseCompleted and wasPro are plain ints, and the class puts no range on
     * them; any value passed to their setters is stored.
     */
    private int languagePursuing;
    private int courseCompleted;
    private int wasPro;

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setCurrentCourseSequence(int currentCourseSequence) {
        this.currentCourseSequence = currentCourseSequence;
    }

    public void setCurrentCourseUri(String currentCourseUri) {
        this.currentCourseUri = currentCourseUri;
    }

    public void setCurrentSubtopicSequence(int currentSubtopicSequence) {
        this.currentSubtopicSequence = currentSubtopicSequence;
    }

    public void setCurrentSubtopicUri(String currentSubtopicUri) {
        this.currentSubtopicUri = currentSubtopicUri;
    }

    public void setLanguagePursuing(int languagePursuing) {
        this.languagePursuing = languagePursuing;
    }

    public void setCourseCompleted(int courseCompleted) {
        this.courseCompleted = courseCompleted;
    }

    public void setWasPro(int wasPro) {
        this.wasPro = wasPro;
    }
}
