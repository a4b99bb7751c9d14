package com.torlania.java.models.response.billing;

import com.torlania.java.PhApplication;

/**
 * What the backend gives pro screens beside the prices: the video on why a certificate matters.
 */
public class ExtraProData {

    private static final ExtraProData INSTANCE = new ExtraProData();

    public static ExtraProData getInstance() {
        return INSTANCE;
    }

    public String getImpOfCertiVideoUrl() {
        return PhApplication.instance.getBaseUrl() + "files/certificate_importance.wav";
    }
}
