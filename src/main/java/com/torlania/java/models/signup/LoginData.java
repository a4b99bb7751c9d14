/*
 * An immutable holder of the signed-in user's name, id and token. All three are fixed in the
 * constructor and stored as given, nulls included.
 */
package com.torlania.java.models.signup;

/**
 * The signed-in user.
 */
public class LoginData {
    private final String name;
    private final String userid;
    private final String token;

    public LoginData(String name, String userid, String token) {
        this.name = name;
        this.userid = userid;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
