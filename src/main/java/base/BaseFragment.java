package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: activity is the hosting screen, and initView then initListener run
 * once the view exists.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public BaseActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    public abstract void initView();

    public abstract void initListener();

    @Override
    public void onClick(View v) {
    }
}
