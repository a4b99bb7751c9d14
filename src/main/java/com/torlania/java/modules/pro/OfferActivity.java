package com.torlania.java.modules.pro;

import android.widget.Button;
import android.widget.TextView;

import app.certificate.ClickHandler;
import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * A pro screen: its title, and one control that goes to the shared click handler as clickType.
 */
public abstract class OfferActivity extends BaseActivity {

    public final int title;
    public final int action;
    public final int clickType;

    protected OfferActivity(int title, int action, int clickType) {
        this.title = title;
        this.action = action;
        this.clickType = clickType;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_screen);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        Button control = findViewById(R.id.btnAction);
        control.setText(action);
        control.setOnClickListener(new ClickHandler(this, clickType));
    }

    /** The offer's close control. */
    public void handleClick() {
        finish();
    }
}
