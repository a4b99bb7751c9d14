package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.language.ModelLanguage;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;
import app.certificate.ClickHandler;
import base.BaseFragment;
import common.AppPreferences;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import store.CourseStore;

/**
 * A language's course ("languageId"), with a back control. Its quiz is pro content: a pro
 * learner gets the questions, anyone else the sheet that unlocks pro.
 */
public class CourseFragment extends BaseFragment {

    public ModelLanguage language;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void initView() {
        language = new CourseStore().getLanguage(requireArguments().getInt("languageId"));
        ((TextView) requireView().findViewById(R.id.tvTitle)).setText(language.getName());
        if (AppPreferences.isPro()) {
            QuizViewModel quiz = new ViewModelProvider(requireActivity()).get(QuizViewModel.class);
            quiz.quizIndex = language.getLanguageId();
            List<String> questions = new ArrayList<>();
            for (InteractionContentData question : quiz.getQuestions()) {
                questions.add(question.getQuestion());
            }
            ((RecyclerView) requireView().findViewById(R.id.rvItems)).setAdapter(new ItemAdapter(this, questions, null));
        } else {
            UnlockProDialog dialog = new UnlockProDialog();
            Bundle args = new Bundle();
            args.putString("name", language.getName());
            args.putString("key", "Quiz");
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), "unlock");
        }
    }

    @Override
    public void initListener() {
        ImageView back = requireView().findViewById(R.id.ivAction);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new ClickHandler(this, 3));
    }
}
