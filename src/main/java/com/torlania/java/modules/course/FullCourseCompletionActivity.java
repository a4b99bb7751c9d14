/*
 * A completion screen. newIntent packs the learner's name and the language id as extras, and
 * initView shows a message built from the name in a single TextView.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Tells the learner that every course of the language is complete.
 */
public class FullCourseCompletionActivity extends BaseActivity {

    /**
     * Both extras are set here, but this activity's own code reads only "name".
     */
    public static Intent newIntent(Context context, String name, int languageId) {
        return new Intent(context, FullCourseCompletionActivity.class)
                .putExtra("name", name)
                .putExtra("languageId", languageId);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView message = new TextView(this);
        // A missing "name" extra passes null into the message's format arguments.
        message.setText(getString(R.string.msg_course_completed, getIntent().getStringExtra("name")));
        setContentView(message);
    }
}
