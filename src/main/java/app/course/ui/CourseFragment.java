/*
 * Looks up the language from the "languageId" argument, titles the screen with its name, then
 * branches on AppPreferences.isPro(). A pro learner gets the activity-scoped QuizViewModel pointed
 * at this language, and its question texts are listed with no row clicks. Anyone else gets an
 * UnlockProDialog carrying the language name and the "Quiz" key. initListener adds a revert-icon
 * action handled by ClickHandler code 3.
 */
package app.course.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.language.ModelLanguage;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;
import app.certificate.ClickHandler;
import base.ListScreenFragment;
import common.AppPreferences;
import store.CourseStore;

/**
 * A language's course ("languageId"), with a back control. Its quiz is pro content: a pro
 * learner gets the questions, anyone else the sheet that unlocks pro.
 */
public class CourseFragment extends ListScreenFragment {

    public ModelLanguage language;

    @Override
    public void initView() {
        language = new CourseStore().getLanguage(requireArguments().getInt("languageId"));
        setTitle(language.getName());
        if (AppPreferences.isPro()) {
            // Scoped to the activity, so this QuizViewModel, with the quizIndex set on the next
            // line, is the same instance other fragments of that activity get.
            QuizViewModel quiz = new ViewModelProvider(requireActivity()).get(QuizViewModel.class);
            quiz.quizIndex = language.getLanguageId();
            List<String> questions = new ArrayList<>();
            for (InteractionContentData question : quiz.getQuestions()) {
                questions.add(question.getQuestion());
            }
            setAdapter(new ItemAdapter(this, questions, null));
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
        setAction(android.R.drawable.ic_menu_revert, new ClickHandler(this, 3));
    }
}
