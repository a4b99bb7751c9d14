/*
 * Declares the profile layout's views as final fields and its click handler as a bindable
 * variable. ProfileBindingImpl fills the fields from its mapped slots and implements
 * setClickHandler, which stores the handler, sets dirty flag 0x1 and requests a rebind. At the
 * next rebind, executeBindings wraps the handler in one reused delegate and attaches it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.custom.view.CircleImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * Base for the profile layout (activity_profile_v2), under the names ProfileActivity reads. The
 * edit-avatar and back controls take the bindable click handler.
 */
public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written through setClickHandler; assigning the field directly sets no dirty flag, so the
     * views keep their old listener until some other rebind runs.
     */
    @Bindable
    public View.OnClickListener clickHandler;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final FrameLayout imgBack;
    @NonNull
    public final CircleImageView imgAvatar;
    @NonNull
    public final ImageView imgEditAvatar;
    @NonNull
    public final ImageView imgCertificate;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final RecyclerView rvCertificates;
    @NonNull
    public final RecyclerView rvCourses;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvAchievedCertifications;
    @NonNull
    public final TextView tvTotalCertifications;
    @NonNull
    public final TextView tvUserName;

    /**
     * ProfileBindingImpl passes its mapped slots in this order; for example imgBack comes from
     * slot 2 and imgEditAvatar from slot 1, the two views that have expressions.
     */
    public ProfileBinding(Object _bindingComponent, View _root
            , BlurView blurView, FrameLayout imgBack, CircleImageView imgAvatar, ImageView imgEditAvatar
            , ImageView imgCertificate, LinearLayout layoutProgress, RecyclerView rvCertificates
            , RecyclerView rvCourses, NestedScrollView scrollView, TextView tvAchievedCertifications
            , TextView tvTotalCertifications, TextView tvUserName) {
        // The 0 is the count of observed local fields, which matches onFieldChange in
        // ProfileBindingImpl returning false for every change.
        super(_bindingComponent, _root, 0);
        this.blurView = blurView;
        this.imgBack = imgBack;
        this.imgAvatar = imgAvatar;
        this.imgEditAvatar = imgEditAvatar;
        this.imgCertificate = imgCertificate;
        this.layoutProgress = layoutProgress;
        this.rvCertificates = rvCertificates;
        this.rvCourses = rvCourses;
        this.scrollView = scrollView;
        this.tvAchievedCertifications = tvAchievedCertifications;
        this.tvTotalCertifications = tvTotalCertifications;
        this.tvUserName = tvUserName;
    }

    /**
     * Passing null leaves the delegate null in executeBindings, so both controls lose their
     * listener at the next rebind.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
