package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import common.AppPreferences;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/** Helpers of the app's tests. */
public final class AppTesting {

    /**
     * Starts the backend stand-in and points the app's base-URL setting at it, then starts the
     * content provider that Android starts with the app (Robolectric starts none). The Facebook
     * SDK's background work talks to Facebook's servers, which this machine cannot reach: it is
     * not run. FileProvider keeps the roots of an earlier test's files folder: they are dropped.
     */
    public static BackendServer startApp() throws Exception {
        FacebookSdk.setExecutor(task -> { });
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        BackendServer backend = new BackendServer();
        AppPreferences.getPreferences().edit().putString("api.base_url", backend.baseUrl()).commit();
        return backend;
    }

    /** Runs the main looper until done holds, as answers arrive from other threads. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The text of the snackbar the activity shows, null when none (after a shown one has left). */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text != null ? text.getText().toString() : null;
    }
}
