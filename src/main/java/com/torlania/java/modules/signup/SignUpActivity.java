/*
 * A sign-in screen built with data binding, where the layout routes clicks to onClick. Only the
 * binding's button signs in, using the typed name. Every click, whether it signs in or not, closes
 * the screen.
 */
package com.torlania.java.modules.signup;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.LoginBinding;
import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import signin.SignInService;
import ui.UserManager;

/**
 * Signs the user in with the name typed; skip closes the screen.
 */
public class SignUpActivity extends BaseActivity {

    public LoginBinding binding;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Variable 2 is the layout's clickHandler.
        binding.setVariable(2, this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.button) {
            // The name is taken as typed, including empty text.
            String name = ((TextView) findViewById(R.id.txt_username)).getText().toString();
            // The result of signIn replaces the login data held by UserManager.
            UserManager.getInstance().setLoginData(SignInService.signIn(name));
        }
        finish();
    }
}
