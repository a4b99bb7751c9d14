/*
 * Shows the course fragment for the "languageId" extra, with a banner that runs mobile
 * verification. The banner is active while the preference "student.mobile.isVerified" is false.
 * Tapping it opens a sheet whose number is sent to the API, and a successful reply opens a second
 * sheet from the same layout. In that sheet a code is entered and sent for verification while a
 * 60-second countdown runs. The number sheet and the latest countdown are kept in fields.
 */
package com.torlania.java.modules.course;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;

import app.course.ui.CourseFragment;
import app.course.ui.VerifyMobileCallback;
import app.databinding.CourseLearnBinding;
import base.BaseActivity;
import common.AppPreferences;
import common.MessageUtils;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The course screen of the language given as "languageId". Until the learner's mobile number is
 * verified, its banner asks for the number; a code is then sent to it and entered in a sheet
 * while a countdown runs.
 */
public class CourseLearnActivity extends BaseActivity {

    public CourseLearnBinding binding;
    public Dialog mobileDialog;
    public CountDownTimer countDownTimer;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        binding = CourseLearnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The verified flag is read only once, when the view is built, so a verification that
        // finishes later does not change the banner here.
        binding.banner.setActive(!AppPreferences.getPreferences().getBoolean("student.mobile.isVerified", false));
        binding.banner.setOnClickListener(view -> showMobileDialog());
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        // A missing extra gives 0, which is passed on to the fragment unchanged.
        args.putInt("languageId", getIntent().getIntExtra("languageId", 0));
        fragment.setArguments(args);
        addFragment(R.id.container, fragment);
    }

    public final void showMobileDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_mobile_dialog, null);
        mobileDialog = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        mobileDialog.setContentView(view);
        view.findViewById(R.id.btnSend).setOnClickListener(button -> {
            // The number is sent exactly as typed; nothing checks its format here.
            String mobile = ((EditText) view.findViewById(R.id.etInput)).getText().toString();
            PhApplication.instance.getApiRepository().sendMobileCode(mobile).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    // Only a successful HTTP status opens the code sheet. Any other status shows
                    // the generic error message, and a network failure shows the throwable's
                    // message instead.
                    if (response.isSuccessful()) {
                        showCodeSheet(mobile);
                    } else {
                        MessageUtils.showMessage(view.getRootView(), getString(R.string.msg_error));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    MessageUtils.showMessage(view.getRootView(), t.getMessage());
                }
            });
        });
        mobileDialog.show();
    }

    /** The code sheet: the code sent to mobile is entered while the countdown runs. */
    public final void showCodeSheet(String mobile) {
        // Reuses the number-entry layout and changes only the hint and the button text, so both
        // sheets share the same view ids.
        View view = getLayoutInflater().inflate(R.layout.layout_mobile_dialog, null);
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        sheet.setContentView(view);
        EditText code = view.findViewById(R.id.etInput);
        code.setHint(R.string.hint_code);
        TextView timer = view.findViewById(R.id.tvTimer);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView verify = view.findViewById(R.id.btnSend);
        verify.setText(R.string.action_verify);
        // Each tap shows the progress bar and sends a new verify request. VerifyMobileCallback
        // receives the bar, the sheet and the button to deal with the reply.
        verify.setOnClickListener(button -> {
            progressBar.setVisibility(View.VISIBLE);
            PhApplication.instance.getApiRepository().verifyMobile(mobile, code.getText().toString())
                    .enqueue(new VerifyMobileCallback(this, progressBar, sheet, button));
        });
        // Runs for 60 seconds, ticking once per second. Integer division drops the remainder, so
        // 59_400 ms left shows 59. Each call stores its new timer in countDownTimer, replacing the
        // reference to any earlier one.
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(getString(R.string.code_expires_in, millisUntilFinished / 1_000));
            }

            @Override
            public void onFinish() {
                timer.setText(R.string.code_expired);
            }
        }.start();
        sheet.show();
    }
}
