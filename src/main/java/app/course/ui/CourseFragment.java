package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.models.language.ModelLanguage;

import app.certificate.ClickHandler;
import base.BaseFragment;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * A language's course ("languageId"), with a back control.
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
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            language = realm.where(ModelLanguage.class).g("languageId", requireArguments().getInt("languageId")).j();
        }
        ((TextView) requireView().findViewById(R.id.tvTitle)).setText(language.getName());
    }

    @Override
    public void initListener() {
        ImageView back = requireView().findViewById(R.id.ivAction);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new ClickHandler(this, 3));
    }
}
