package com.torlania.java.models;

/**
 * The backend's plain answer: a message ("SUCCESS" when done) and the reason to show.
 */
public class BaseResponse {
    private String message;
    private String reason;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }
}
