/*
 * The sync request body is the user's id plus one LanguageItem per language. Both are set through
 * setters, and the class reads neither back.
 */
package com.torlania.java.models.progresssync;

import java.util.ArrayList;

/**
 * Body of the progress-sync request.
 */
public class RequestSyncProgress {
    private String userId;
    private ArrayList<LanguageItem> language;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The list reference is stored as given, not copied, so later changes to that list show up in
     * the request.
     */
    public void setLanguage(ArrayList<LanguageItem> language) {
        this.language = language;
    }
}
