/*
 * Shows one program's code as the screen title and sets an action with the revert icon that hands
 * this fragment to a ClickHandler.
 */
package programs;

import android.os.Bundle;

import app.certificate.ClickHandler;
import base.ListScreenFragment;

/**
 * One sample program's code, with a back control.
 */
public class ProgramViewFragment extends ListScreenFragment {

    /**
     * Only the code goes into the arguments, so the program's title and language are not available
     * to this screen.
     */
    public static ProgramViewFragment newInstance(ProgramItem program) {
        ProgramViewFragment fragment = new ProgramViewFragment();
        Bundle args = new Bundle();
        args.putString("code", program.getCode());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setTitle(requireArguments().getString("code"));
    }

    @Override
    public void initListener() {
        setAction(android.R.drawable.ic_menu_revert, new ClickHandler(this, 6));
    }
}
