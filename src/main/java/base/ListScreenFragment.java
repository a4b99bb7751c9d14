/*
 * Inflates the fragment_list layout and gives subclasses setters for its title, action icon with
 * listener, and list adapter, each finding its view by id.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * A fragment of the fragment_list layout: an action control, a title and a list.
 */
public abstract class ListScreenFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    /**
     * Like the other setters, this calls requireView, so it works only while the view exists;
     * called earlier, for example from onAttach, it throws IllegalStateException.
     */
    public final void setTitle(CharSequence title) {
        ((TextView) requireView().findViewById(R.id.tvTitle)).setText(title);
    }

    public final void setAction(int icon, View.OnClickListener listener) {
        ImageView action = requireView().findViewById(R.id.ivAction);
        action.setImageResource(icon);
        action.setOnClickListener(listener);
    }

    public final void setAdapter(RecyclerView.Adapter<?> adapter) {
        ((RecyclerView) requireView().findViewById(R.id.rvItems)).setAdapter(adapter);
    }
}
