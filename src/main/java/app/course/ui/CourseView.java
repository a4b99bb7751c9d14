/*
 * A text view that shows a continue-course string built from the language set on it. handleClick
 * starts CourseLearnActivity with that language's id as the "languageId" extra.
 */
package app.course.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CourseLearnActivity;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The course the learner goes on with; a click opens it.
 */
public class CourseView extends AppCompatTextView {

    public ModelLanguage language;

    public CourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLanguage(ModelLanguage language) {
        this.language = language;
        setText(getContext().getString(R.string.continue_course, language.getName()));
    }

    /**
     * setLanguage must run first; until it does, language is null and this throws a
     * NullPointerException.
     */
    public void handleClick() {
        getContext().startActivity(new Intent(getContext(), CourseLearnActivity.class)
                .putExtra("languageId", language.getLanguageId()));
    }
}
