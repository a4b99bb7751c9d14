package android.support.v4.media;

import com.torlania.java.models.signup.LoginData;

import ui.UserManager;

public final class e_2 {

    /** The signed-in user's id, "" when nobody is signed in. */
    public static String c() {
        LoginData loginData = UserManager.getInstance().getLoginData();
        return loginData != null && loginData.getUserid() != null ? loginData.getUserid() : "";
    }
}
