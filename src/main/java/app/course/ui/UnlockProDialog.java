/*
 * A bottom sheet that names one course in its header text, built from that course's name and key
 * passed in the arguments. onCreate reads those arguments, onCreateView inflates the layout, and
 * onViewCreated fills the header, applies the app-wide gradient when one exists, and attaches the
 * close and preview click listeners, each given this fragment and a fixed number.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import base.BaseClickListener;
import course.CourseClickListener;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import utils.GradientUtils;

public class UnlockProDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_STATE = 0;
    public UnlockListener listener;
    public String courseName;
    public String unlockKey;

    public interface UnlockListener {
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // With cancelable off, back press and taps outside the sheet no longer dismiss it.
        setCancelable(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Each lookup defaults to the field's current value, so a missing key keeps what was
            // there before, which is null on a fresh instance.
            this.courseName = arguments.getString("name", this.courseName);
            this.unlockKey = arguments.getString("key", this.unlockKey);
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_unlock_pro, viewGroup, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.tvHeader)).setText(String.format(getString(R.string.unlock_all_courses_including), this.courseName));
        BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
        // The gradient is optional; when it is null, the header background and shadow from the
        // layout stay as inflated.
        if (backgroundGradient != null) {
            view.findViewById(R.id.layoutHeader).setBackground(GradientUtils.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor()));
            view.findViewById(R.id.shadow).setBackground(GradientUtils.createShadow(backgroundGradient.getBottomcolor()));
        }
        view.findViewById(R.id.ivClose).setOnClickListener(new BaseClickListener(this, 5));
        view.findViewById(R.id.btnPreview).setOnClickListener(new CourseClickListener(this, 3));
    }
}
