package com.torlania.java.modules.home;

import app.certificate.ClickHandler;
import app.course.ui.MediaPlayerScreen;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Plays a video of the app, such as why a certificate matters, with a close control.
 */
public class FullScreenVideoActivity extends MediaPlayerScreen {

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ivClose).setOnClickListener(new ClickHandler(this, 9));
    }

    /** The close control. */
    public void handleClick() {
        finish();
    }
}
