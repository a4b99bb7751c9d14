package com.torlania.java.models.progresssync;

/**
 * The backend's answer to a progress sync: "SUCCESS" and the time it stored the progress.
 */
public class SyncToServer {
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String updated_time;

        public String getUpdated_time() {
            return updated_time;
        }
    }
}
