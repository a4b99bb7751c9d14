/*
 * A view binding for the course screen. inflate builds the layout's LinearLayout root with no
 * parent and looks up the banner in it once. getRoot returns that same root on every call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torlania.java.custom.view.BannerView;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The views of the course screen's layout.
 */
public final class CourseLearnBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final BannerView banner;

    private CourseLearnBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Looked up once here; the field keeps that view for the life of the binding.
        this.banner = rootView.findViewById(R.id.banner);
    }

    @NonNull
    public static CourseLearnBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not applied at inflation; the
        // caller must attach the root, for example through setContentView.
        return new CourseLearnBinding((LinearLayout) inflater.inflate(R.layout.activity_course_learn, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
