package ui;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torlania.java.models.signup.LoginData;

import common.AppPreferences;

/**
 * The signed-in user, kept in the app's preferences.
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** null while nobody is signed in. */
    public LoginData getLoginData() {
        String json = AppPreferences.getPreferences().getString("user.login", null);
        return json != null ? new Gson().fromJson(json, LoginData.class) : null;
    }

    public void setLoginData(LoginData loginData) {
        AppPreferences.getPreferences().edit().putString("user.login", new Gson().toJson(loginData)).apply();
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public String getUserId() {
        LoginData loginData = getLoginData();
        return loginData != null && loginData.getUserid() != null ? loginData.getUserid() : "";
    }

    public boolean isLoggedIn() {
        LoginData loginData = getLoginData();
        return loginData != null && !TextUtils.isEmpty(loginData.getToken());
    }
}
