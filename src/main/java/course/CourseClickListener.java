package course;

import android.content.Intent;
import android.view.View;

import com.torlania.java.modules.pro.ProMemberActivity;

import app.course.ui.UnlockProDialog;

/**
 * A click listener of the course screens, chosen by type.
 */
public final class CourseClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public CourseClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 3: {
                // The unlock sheet's preview: what pro gives, for the locked content (key) of the
                // course.
                UnlockProDialog dialog = (UnlockProDialog) target;
                dialog.startActivity(new Intent(dialog.requireContext(), ProMemberActivity.class)
                        .putExtra("source", dialog.unlockKey)
                        .putExtra("language", dialog.courseName));
                break;
            }
        }
    }
}
