/*
 * Inflates a set of data-binding layouts under the app theme. Each must yield its exact generated
 * binding class, and the views listed for it must get click listeners from one binding variable.
 * Every layout goes through walk, which sets the shared listener, clicks the listed views and then
 * clears the variable again.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final List<View> clicked = new ArrayList<>();
    private final View.OnClickListener listener = clicked::add;

    private <T extends ViewDataBinding> void walk(int layout, Class<T> type, Function<T, View[]> wired) {
        // Inflation goes through a context themed with AppTheme instead of the bare application.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        assertEquals(type, binding.getClass());
        T typed = type.cast(binding);
        // setVariable returns false when the layout has no variable with id 2; that is allowed
        // only for layouts whose list of wired views is empty.
        assertTrue(binding.setVariable(2, listener) || wired.apply(typed).length == 0);
        // Bindings are applied lazily, so they are executed now, before any click.
        binding.executePendingBindings();
        clicked.clear();
        for (View view : wired.apply(typed)) {
            // performClick returns true only when a listener is attached, so an unwired view fails
            // here.
            assertTrue(view.performClick());
        }
        // Each listed view must reach the listener exactly once, in the listed order; extra or
        // repeated clicks make the lists differ.
        assertEquals(List.of(wired.apply(typed)), clicked);

        binding.setVariable(2, null);
        binding.executePendingBindings();
        for (View view : wired.apply(typed)) {
            // Setting the variable to null must detach every listener again.
            assertFalse(view.hasOnClickListeners());
        }
    }

    @Test
    public void everyBindingInflatesAndWiresItsClicks() {
        walk(R.layout.activity_profile_v2, ProfileBindingImpl.class, b -> new View[]{b.imgBack, b.imgEditAvatar});
        walk(R.layout.layout_blur_card, BlurCardBinding.class, b -> new View[]{b.retryButton, b.graphicView});
        walk(R.layout.layout_code_editor, CodeEditorBinding.class, b -> new View[]{b.runButton});
        walk(R.layout.layout_countdown, CountdownBinding.class, b -> new View[]{b.button, b.ivBackground});
        walk(R.layout.layout_graphic, GraphicBinding.class, b -> new View[]{b.btnLaunchPathType, b.img});
        walk(R.layout.layout_lifetime_offer, LifetimeOfferBinding.class,
                b -> new View[]{b.buyButton, b.closeButton, b.upgradeButton});
        walk(R.layout.layout_locked_content, LockedContentBinding.class, b -> new View[0]);
        walk(R.layout.activity_login, LoginBinding.class, b -> new View[]{b.button, b.txtSkip});
        walk(R.layout.activity_onboarding, OnboardingBinding.class, b -> new View[0]);
        walk(R.layout.layout_quiz_pager, QuizPagerBinding.class, b -> new View[0]);
        walk(R.layout.layout_video_overlay, VideoOverlayBinding.class, b -> new View[]{
                b.replayButton, b.continueButton, b.pauseButton, b.lottieView, b.muteButton});
        walk(R.layout.layout_web_view, WebViewBinding.class, b -> new View[0]);
    }
}
