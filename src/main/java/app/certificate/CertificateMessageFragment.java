/*
 * A fragment created through newInstance, which stores the language id, name and course flag in
 * its arguments; initView reads them back. initView fills the message text with the language name,
 * and initListener wires the video button to ClickHandler with code 0. Both call requireView, so
 * they must run only after onCreateView has produced the view.
 */
package app.certificate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseFragment;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Tells the learner what the certificate of a language still needs, with a video on why it
 * matters.
 */
public class CertificateMessageFragment extends BaseFragment {

    public int languageId;
    public String languageName;
    public boolean isFromCourse;

    /**
     * The values travel in the arguments Bundle rather than only in fields because arguments are
     * kept when the system recreates the fragment.
     */
    public static CertificateMessageFragment newInstance(int languageId, String languageName, boolean isFromCourse) {
        CertificateMessageFragment fragment = new CertificateMessageFragment();
        Bundle args = new Bundle();
        args.putInt("languageId", languageId);
        args.putString("languageName", languageName);
        args.putBoolean("isFromCourse", isFromCourse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_certificate_message, container, false);
    }

    @Override
    public void initView() {
        Bundle args = requireArguments();
        // A missing key reads back as 0, null or false, with no error.
        languageId = args.getInt("languageId");
        languageName = args.getString("languageName");
        isFromCourse = args.getBoolean("isFromCourse");
        ((TextView) requireView().findViewById(R.id.tvMessage)).setText(getString(R.string.msg_certificate_locked, languageName));
    }

    @Override
    public void initListener() {
        requireView().findViewById(R.id.btnVideo).setOnClickListener(new ClickHandler(this, 0));
    }
}
