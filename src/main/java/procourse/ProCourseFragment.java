/*
 * Lists the uriKey of each course of one language, in ascending sequence, and routes each row's
 * tap through a ClickHandler built around that row's holder. The hosting activity receives
 * pro-screen requests through ProScreenListener. initListener reads the language that initView
 * loads, so initView must run first.
 */
package procourse;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.language.ModelLanguage;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;
import app.certificate.ClickHandler;
import base.ListScreenFragment;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import store.CourseStore;

/**
 * The pro courses of a language ("languageId"); a tap asks the hosting screen for the pro screen.
 */
public class ProCourseFragment extends ListScreenFragment {

    public interface ProScreenListener {
        void openProScreen(String source, String language);
    }

    public ProScreenListener listener;
    public ModelLanguage language;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement ProScreenListener, or this cast throws ClassCastException when
        // the fragment attaches.
        listener = (ProScreenListener) context;
    }

    @Override
    public void initView() {
        // getLanguage returns null for an unknown id, so the argument must name a stored language
        // or getName throws.
        language = new CourseStore().getLanguage(requireArguments().getInt("languageId"));
        setTitle(getString(R.string.pro_courses, language.getName()));
    }

    @Override
    public void initListener() {
        List<String> courses = new ArrayList<>();
        for (ModelCourse course : new CourseStore().getCourses(language.getLanguageId())) {
            courses.add(course.getUriKey());
        }
        setAdapter(new ItemAdapter(this, courses, (holder, position) -> new ClickHandler(new ProCourseItem(holder), 4)));
    }
}
