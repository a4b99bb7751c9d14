package programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;
import app.certificate.ClickHandler;
import base.BaseFragment;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import language.LanguageItem;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The sample programs of a language ("languageId", "language"), with a search control; a tap shows
 * the program in place of the list.
 */
public class ProgramsFragment extends BaseFragment {

    public LanguageItem languageItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void initView() {
        languageItem = new LanguageItem(requireArguments().getInt("languageId"), requireArguments().getString("language"));
        ((TextView) requireView().findViewById(R.id.tvTitle)).setText(getString(R.string.programs, languageItem.getName()));
    }

    @Override
    public void initListener() {
        ImageView search = requireView().findViewById(R.id.ivAction);
        search.setImageResource(android.R.drawable.ic_menu_search);
        search.setOnClickListener(new ClickHandler(this, 5));
        List<ProgramItem> programs;
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            programs = realm.where(ProgramItem.class).g("languageId", languageItem.languageId).i();
        }
        List<String> titles = new ArrayList<>();
        for (ProgramItem program : programs) {
            titles.add(program.getTitle());
        }
        ((RecyclerView) requireView().findViewById(R.id.rvItems)).setAdapter(new ItemAdapter(this, titles,
                (holder, position) -> view -> getParentFragmentManager().beginTransaction()
                        .replace(getId(), ProgramViewFragment.newInstance(programs.get(position)))
                        .addToBackStack(null)
                        .commit()));
    }
}
