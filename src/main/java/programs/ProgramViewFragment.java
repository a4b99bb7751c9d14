package programs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.certificate.ClickHandler;
import base.BaseFragment;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * One sample program's code, with a back control.
 */
public class ProgramViewFragment extends BaseFragment {

    public static ProgramViewFragment newInstance(ProgramItem program) {
        ProgramViewFragment fragment = new ProgramViewFragment();
        Bundle args = new Bundle();
        args.putString("code", program.getCode());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void initView() {
        ((TextView) requireView().findViewById(R.id.tvTitle)).setText(requireArguments().getString("code"));
    }

    @Override
    public void initListener() {
        ImageView back = requireView().findViewById(R.id.ivAction);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(new ClickHandler(this, 6));
    }
}
