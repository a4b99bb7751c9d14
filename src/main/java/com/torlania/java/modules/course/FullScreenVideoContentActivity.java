package com.torlania.java.modules.course;

import app.certificate.ClickHandler;
import app.course.ui.MediaPlayerScreen;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Plays a course's video content full screen, with a close control.
 */
public class FullScreenVideoContentActivity extends MediaPlayerScreen {

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ivClose).setOnClickListener(new ClickHandler(this, 2));
    }

    /** The close control: back to the course. */
    public void handleClick() {
        finish();
    }
}
