package links;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Links to read more; a tap opens one.
 */
public class LinksFragment extends BaseFragment implements LinkAdapter.OnItemClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void initView() {
        ((TextView) requireView().findViewById(R.id.tvTitle)).setText(R.string.links);
    }

    @Override
    public void initListener() {
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            ((RecyclerView) requireView().findViewById(R.id.rvItems))
                    .setAdapter(new LinkAdapter(realm.where(LinkItem.class).i(), this));
        }
    }
}
