package com.torlania.java.modules.home;

import android.content.Intent;

import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import ui.UserManager;

/**
 * The app's home screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnProfile).setOnClickListener(view -> handleClick());
    }

    /** Opens the profile, or sign-up first for a user who is not signed in. */
    public void handleClick() {
        startActivity(new Intent(this, UserManager.getInstance().isLoggedIn() ? ProfileActivity.class : SignUpActivity.class));
    }
}
