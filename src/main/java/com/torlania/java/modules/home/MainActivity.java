/*
 * The home screen. initData reads the language with the lowest languageId from the default Realm,
 * and initView needs that language. It feeds the course view and the arguments shared by the
 * programs, pro-course and links fragments. The profile button reaches handleClick through
 * ClickHandler type 10, and the pro-course fragment calls openProScreen through ProScreenListener.
 */
package com.torlania.java.modules.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.pro.ProMemberActivity;
import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import app.certificate.ClickHandler;
import app.course.ui.CourseView;
import base.BaseActivity;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;
import links.LinksFragment;
import procourse.ProCourseFragment;
import programs.ProgramsFragment;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import ui.UserManager;

/**
 * The app's home: the profile, the course to go on with, and the first language's programs, pro
 * courses and links.
 */
public class MainActivity extends BaseActivity implements ProCourseFragment.ProScreenListener {

    public ModelLanguage language;

    @Override
    public void initData() {
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            // findFirst gives null when no language is stored, so initView needs at least one
            // stored language before it runs.
            language = realm.where(ModelLanguage.class).sort(new String[]{"languageId"}, new Sort[]{Sort.ASCENDING}).findFirst();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnProfile).setOnClickListener(new ClickHandler(this, 10));
        CourseView courseView = findViewById(R.id.courseView);
        courseView.setLanguage(language);
        courseView.setOnClickListener(new ClickHandler(courseView, 1));
        Bundle args = new Bundle();
        args.putInt("languageId", language.getLanguageId());
        args.putString("language", language.getName());
        // The fragments and containers arrays pair up by index, so they must keep the same length
        // and order.
        Fragment[] fragments = {new ProgramsFragment(), new ProCourseFragment(), new LinksFragment()};
        int[] containers = {R.id.programsContainer, R.id.proCoursesContainer, R.id.linksContainer};
        for (int i = 0; i < fragments.length; i++) {
            // The same Bundle instance is given to all three fragments.
            fragments[i].setArguments(args);
            addFragment(containers[i], fragments[i]);
        }
    }

    /** Opens the profile, or sign-up first for a user who is not signed in. */
    public void handleClick() {
        // Sign-in state is checked at each tap, not cached, so signing in elsewhere takes effect
        // on the next tap.
        startActivity(new Intent(this, UserManager.getInstance().isLoggedIn() ? ProfileActivity.class : SignUpActivity.class));
    }

    @Override
    public void openProScreen(String source, String language) {
        // The source and language are passed through unchanged as extras.
        startActivity(new Intent(this, ProMemberActivity.class).putExtra("source", source).putExtra("language", language));
    }
}
