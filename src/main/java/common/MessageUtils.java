package common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Messages to the user, and the network check that decides whether to send a request.
 */
public final class MessageUtils {

    /**
     * Shows message in a snackbar. With showRetry it stays until its Retry action runs retry.
     */
    public static void showMessage(Activity activity, String message, boolean showRetry, Runnable retry) {
        if (activity == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message,
                showRetry ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        if (showRetry && retry != null) {
            snackbar.setAction("Retry", view -> retry.run());
        }
        snackbar.show();
    }

    /** Shows message in a snackbar over view's window. */
    public static void showMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
