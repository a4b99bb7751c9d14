/*
 * Drives the app end to end under Robolectric while a local backend runs. It launches whatever
 * activity the manifest marks as launcher, taps the profile button twice around a sign-up, and
 * prints each opened screen's title and visible text. It asserts nothing; the only checks are the
 * casts and lookups that throw when a screen is not the expected one.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torlania.java.modules.signup.SignUpActivity;

import backend.BackendServer;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import testing.AppTesting;

/**
 * The app's start (see README): runs the backend stand-in, launches the launcher activity as
 * Android does (the Application first) under Robolectric, then goes on as a new user would: sign
 * in, open the profile. Prints what each screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // try-with-resources stops the backend after the walk, even when a step throws.
        try (BackendServer backend = AppTesting.startApp()) {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity home = show(launch);
            home.findViewById(R.id.btnProfile).performClick();
            // The first tap must start SignUpActivity, since the activity it opens is cast to that
            // class below.
            Activity signUp = show(shadowOf(home).getNextStartedActivity());
            ((EditText) signUp.findViewById(R.id.txt_username)).setText("Ada");
            ((SignUpActivity) signUp).binding.button.performClick();
            home.findViewById(R.id.btnProfile).performClick();
            show(shadowOf(home).getNextStartedActivity());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; a null component throws NullPointerException
        // here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + type.getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // Buttons and EditTexts count too, being TextView subclasses; the walk is depth-first in
        // child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
