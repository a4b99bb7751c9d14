/*
 * Turns a view inflated from one of thirteen binding layouts into its binding object. First it
 * checks that the root's tag names the same layout as the id asked for. getLayoutId maps a tag
 * string to its layout id and is what getDataBinder uses for that check; getDataBinder then picks
 * the binding class by layout id. Only single-root layouts are served, and only one variable id
 * gets a name.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.BlurCardBinding;
import app.databinding.CertificateDownloadBindingImpl;
import app.databinding.CodeEditorBinding;
import app.databinding.CountdownBinding;
import app.databinding.GraphicBinding;
import app.databinding.LifetimeOfferBinding;
import app.databinding.LockedContentBinding;
import app.databinding.LoginBinding;
import app.databinding.OnboardingBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.QuizPagerBinding;
import app.databinding.VideoOverlayBinding;
import app.databinding.WebViewBinding;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Created by DataBindingUtil: maps each binding layout (root tag "layout/NAME_0") to its binding
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Example: a root tagged "layout/layout_graphic_0" and asked for R.layout.layout_graphic
     * passes the check and yields a GraphicBinding. The same root asked for
     * R.layout.activity_login throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // tag.toString() lets any tag object be checked. An unknown tag maps to 0, so it gets past
        // this check only when layoutId is also 0, and then no case below matches and null is
        // returned.
        if (tag == null || getLayoutId(tag.toString()) != layoutId) {
            throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case R.layout.activity_profile_v2:
                return new ProfileBindingImpl(component, view);
            case R.layout.layout_blur_card:
                return new BlurCardBinding(component, view);
            case R.layout.fragment_certificate_download:
                return new CertificateDownloadBindingImpl(component, view);
            case R.layout.layout_code_editor:
                return new CodeEditorBinding(component, view);
            case R.layout.layout_countdown:
                return new CountdownBinding(component, view);
            case R.layout.layout_graphic:
                return new GraphicBinding(component, view);
            case R.layout.layout_lifetime_offer:
                return new LifetimeOfferBinding(component, view);
            case R.layout.layout_locked_content:
                return new LockedContentBinding(component, view);
            case R.layout.activity_login:
                return new LoginBinding(component, view);
            case R.layout.activity_onboarding:
                return new OnboardingBinding(component, view);
            case R.layout.layout_quiz_pager:
                return new QuizPagerBinding(component, view);
            case R.layout.layout_video_overlay:
                return new VideoOverlayBinding(component, view);
            case R.layout.layout_web_view:
                return new WebViewBinding(component, view);
        }
        // An id whose tag matched but that has no case here returns null rather than throwing.
        // Each layout added to getLayoutId needs a matching case in this switch too.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same as an unknown tag, and no generated layout resource id is
        // 0.
        if (tag == null) {
            return 0;
        }
        // Names are matched exactly, including the "layout/" prefix and the "_0" suffix; any other
        // string falls through and returns 0.
        switch (tag) {
            case "layout/activity_profile_v2_0":
                return R.layout.activity_profile_v2;
            case "layout/layout_blur_card_0":
                return R.layout.layout_blur_card;
            case "layout/fragment_certificate_download_0":
                return R.layout.fragment_certificate_download;
            case "layout/layout_code_editor_0":
                return R.layout.layout_code_editor;
            case "layout/layout_countdown_0":
                return R.layout.layout_countdown;
            case "layout/layout_graphic_0":
                return R.layout.layout_graphic;
            case "layout/layout_lifetime_offer_0":
                return R.layout.layout_lifetime_offer;
            case "layout/layout_locked_content_0":
                return R.layout.layout_locked_content;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_onboarding_0":
                return R.layout.activity_onboarding;
            case "layout/layout_quiz_pager_0":
                return R.layout.layout_quiz_pager;
            case "layout/layout_video_overlay_0":
                return R.layout.layout_video_overlay;
            case "layout/layout_web_view_0":
                return R.layout.layout_web_view;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Variable id 2 is the click listener (clickHandler or mClickListener) of every layout.
        return id == 2 ? "clickListener" : null;
    }
}
