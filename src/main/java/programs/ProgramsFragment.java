/*
 * Builds a language from the arguments, lists the titles of its stored programs and sets a search
 * action. Tapping a row swaps this list for a ProgramViewFragment of the program at that position,
 * in the same container. The swap goes on the back stack, so popping it returns here.
 */
package programs;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemAdapter;
import app.certificate.ClickHandler;
import base.ListScreenFragment;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import language.LanguageItem;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The sample programs of a language ("languageId", "language"), with a search control; a tap shows
 * the program in place of the list.
 */
public class ProgramsFragment extends ListScreenFragment {

    public LanguageItem languageItem;

    @Override
    public void initView() {
        // Both arguments are read here; initListener depends on languageItem, so this must run
        // first.
        languageItem = new LanguageItem(requireArguments().getInt("languageId"), requireArguments().getString("language"));
        setTitle(getString(R.string.programs, languageItem.getName()));
    }

    @Override
    public void initListener() {
        setAction(android.R.drawable.ic_menu_search, new ClickHandler(this, 5));
        List<ProgramItem> programs;
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            programs = realm.where(ProgramItem.class).equalTo("languageId", languageItem.languageId).findAll();
        }
        List<String> titles = new ArrayList<>();
        for (ProgramItem program : programs) {
            titles.add(program.getTitle());
        }
        // Row positions index titles and programs alike, because titles was built from programs in
        // the same order.
        setAdapter(new ItemAdapter(this, titles,
                (holder, position) -> view -> getParentFragmentManager().beginTransaction()
                        .replace(getId(), ProgramViewFragment.newInstance(programs.get(position)))
                        .addToBackStack(null)
                        .commit()));
    }
}
