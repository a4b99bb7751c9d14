package base;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A click listener of the app's dialogs, chosen by type.
 */
public final class BaseClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public BaseClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 5:
                // A dialog's close control.
                ((DialogFragment) target).dismiss();
                break;
        }
    }
}
