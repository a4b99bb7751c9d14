/*
 * Static accessors over one private SharedPreferences file, "app.preferences", which is fetched
 * from the application instance on every call. Each getter returns a fixed default when its key is
 * absent: null for strings and false for the flag.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlania.java.PhApplication;

/**
 * The app's settings and the user's stored choices.
 */
public final class AppPreferences {

    public static SharedPreferences getPreferences() {
        // PhApplication.instance must be set before any accessor here is first used.
        return PhApplication.instance.getSharedPreferences("app.preferences", Context.MODE_PRIVATE);
    }

    public static String getAvatarUrl() {
        return getPreferences().getString("avatar.url", null);
    }

    /** -1 while no avatar has been chosen. */
    public static int getAvatarPosition() {
        return getPreferences().getInt("avatar.position", -1);
    }

    public static boolean isPro() {
        return getPreferences().getBoolean("user.isPro", false);
    }

    public static void setUpdatedTime(String updatedTime) {
        // apply saves asynchronously, so the call returns before the value reaches disk.
        getPreferences().edit().putString("progress.updatedTime", updatedTime).apply();
    }

    public static String getUserName() {
        return getPreferences().getString("user.name", null);
    }
}
