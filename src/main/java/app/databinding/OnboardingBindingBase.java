/*
 * Holds the onboarding layout's subscribe button, LinearLayout and ViewPager as final fields, each
 * set once by the constructor; the 0 passed to ViewDataBinding means the binding observes no
 * fields and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class OnboardingBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Button btnSubscribe;
    @NonNull
    public final LinearLayout llOnboarding;
    @NonNull
    public final ViewPager vp;

    public OnboardingBindingBase(Object _bindingComponent, View _root
            , Button btnSubscribe, LinearLayout llOnboarding, ViewPager vp) {
        super(_bindingComponent, _root, 0);
        this.btnSubscribe = btnSubscribe;
        this.llOnboarding = llOnboarding;
        this.vp = vp;
    }

}
