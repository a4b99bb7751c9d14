/*
 * Gson sends this as a JSON object with one data member, which callers fill through getData.
 */
package com.torlania.java.models.certificate;

/**
 * Body of the create-certificate request.
 */
public class ModelCertificateRequest {
    /**
     * Final and created with the request, so getData never returns null; Gson omits unset strings
     * by default and sends an unset languageId as 0.
     */
    private final Data data = new Data();

    public Data getData() {
        return data;
    }

    public static class Data {
        private String userId;
        private String name;
        private int languageId;
        private String date;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
