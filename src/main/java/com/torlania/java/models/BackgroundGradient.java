package com.torlania.java.models;

/**
 * The two colours, as "#RRGGBB", of the app's background gradient.
 */
public class BackgroundGradient {
    private String topcolor;
    private String bottomcolor;

    public String getTopcolor() {
        return topcolor;
    }

    public String getBottomcolor() {
        return bottomcolor;
    }
}
