/*
 * Lists every stored link under the links title, unfiltered and unsorted; the fragment is itself
 * the adapter's click listener, so a tapped row is handed back to it.
 */
package links;

import base.ListScreenFragment;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Links to read more; a tap opens one.
 */
public class LinksFragment extends ListScreenFragment implements LinkAdapter.OnItemClickListener {

    @Override
    public void initView() {
        setTitle(getString(R.string.links));
    }

    @Override
    public void initListener() {
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            setAdapter(new LinkAdapter(realm.where(LinkItem.class).findAll(), this));
        }
    }
}
