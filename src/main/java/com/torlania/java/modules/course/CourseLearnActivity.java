package com.torlania.java.modules.course;

import android.os.Bundle;

import app.course.ui.CourseFragment;
import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The course screen of the language given as "languageId".
 */
public class CourseLearnActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_container);
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putInt("languageId", getIntent().getIntExtra("languageId", 0));
        fragment.setArguments(args);
        addFragment(R.id.container, fragment);
    }
}
