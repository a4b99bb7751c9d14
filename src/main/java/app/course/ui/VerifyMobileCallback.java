/*
 * Retrofit callback for a mobile-verification request, holding the activity, a progress bar, a
 * bottom sheet and a view whose root hosts error messages. A 200 reply whose message is SUCCESS
 * turns off the activity's banner, stores a verified flag, shows the server's reason in a
 * snackbar, and closes both dialogs and the activity's countdown timer. Other 200 bodies, and
 * readable 400 or 500 errors, show the server's reason through MessageUtils instead.
 */
package app.course.ui;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import common.AppPreferences;
import common.MessageUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the verify-mobile reply: onResponse inspects status and body, onFailure hides progress
 * and shows the throwable's message.
 */
public final class VerifyMobileCallback implements Callback<BaseResponse> {
    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    public final BottomSheetDialog sheet;
    public final View view;

    public VerifyMobileCallback(CourseLearnActivity courseLearnActivity, ProgressBar progressBar, BottomSheetDialog dialog, View view) {
        this.activity = courseLearnActivity;
        this.progressBar = progressBar;
        this.sheet = dialog;
        this.view = view;
    }

    @Override
    public final void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        int code = response.code();
        // A 200 reply with no body fails this test and also fails the 400/500 test below, so it
        // only hides the progress bar at the end.
        if (code == HttpURLConnection.HTTP_OK && response.body() != null) {
            // The comparison is exact and case-sensitive; any other message takes the else branch
            // and shows the reason instead.
            if (response.body().getMessage().equals("SUCCESS")) {
                this.activity.binding.banner.setActive(false);
                this.activity.binding.banner.setColor(ContextCompat.getColor(this.activity, android.R.color.transparent));
                this.progressBar.setVisibility(View.GONE);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see true.
                AppPreferences.getPreferences().edit().putBoolean("student.mobile.isVerified", true).apply();
                String reason = response.body().getReason();
                if (this.activity != null) {
                    Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), reason, Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(this.activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
                // Each dialog is checked before dismissing, so one already closed is left alone.
                if (this.activity.mobileDialog.isShowing()) {
                    this.activity.mobileDialog.dismiss();
                }
                if (this.sheet.isShowing()) {
                    this.sheet.dismiss();
                }
                // The activity's timer may never have been created; a null one is skipped rather
                // than cancelled.
                CountDownTimer countDownTimer = this.activity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else {
                MessageUtils.showMessage(this.view.getRootView(), response.body().getReason());
            }
        } else if (code == HttpURLConnection.HTTP_BAD_REQUEST || code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
            try {
                if (response.errorBody() != null) {
                    // The error body is parsed into a BaseResponse to show its reason; one that
                    // can't be read or parsed shows the general error.
                    MessageUtils.showMessage(this.view.getRootView(), new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getReason());
                } else {
                    MessageUtils.showMessage(this.view.getRootView(), this.activity.getString(R.string.msg_error));
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                MessageUtils.showMessage(this.view.getRootView(), this.activity.getString(R.string.msg_error));
            }
        }
        // Runs after every response branch, so the bar is hidden even when no message was shown.
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
        // Retrofit calls this when no HTTP response arrives or it can't be processed, and the
        // throwable's own message is shown with no fallback text.
        this.progressBar.setVisibility(View.GONE);
        MessageUtils.showMessage(this.view.getRootView(), throwable.getMessage());
    }
}
