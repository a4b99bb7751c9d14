/*
 * Shows a single search field whose hint names the language taken from the "language" extra. The
 * activity's own code runs no search.
 */
package com.torlania.java.modules.course.programs;

import android.widget.EditText;

import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Searches the programs of the language given as "languageId" and "language".
 */
public class SearchProgramActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EditText query = new EditText(this);
        // A missing "language" extra passes null into the hint's format arguments.
        query.setHint(getString(R.string.search_programs, getIntent().getStringExtra("language")));
        setContentView(query);
    }
}
