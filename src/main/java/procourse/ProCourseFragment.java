package procourse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.language.ModelLanguage;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;
import app.certificate.ClickHandler;
import base.BaseFragment;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import store.CourseStore;

/**
 * The pro courses of a language ("languageId"); a tap asks the hosting screen for the pro screen.
 */
public class ProCourseFragment extends BaseFragment {

    public interface ProScreenListener {
        void openProScreen(String source, String language);
    }

    public ProScreenListener listener;
    public ModelLanguage language;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (ProScreenListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void initView() {
        language = new CourseStore().getLanguage(requireArguments().getInt("languageId"));
        ((TextView) requireView().findViewById(R.id.tvTitle)).setText(getString(R.string.pro_courses, language.getName()));
    }

    @Override
    public void initListener() {
        List<String> courses = new ArrayList<>();
        for (ModelCourse course : new CourseStore().getCourses(language.getLanguageId())) {
            courses.add(course.getUriKey());
        }
        ((RecyclerView) requireView().findViewById(R.id.rvItems)).setAdapter(new ItemAdapter(this, courses,
                (holder, position) -> new ClickHandler(new ProCourseItem(holder), 4)));
    }
}
