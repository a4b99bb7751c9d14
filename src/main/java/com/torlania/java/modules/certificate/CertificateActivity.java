package com.torlania.java.modules.certificate;

import com.torlania.java.models.language.ModelLanguage;

import app.certificate.CertificateDownloadFragment;
import base.BaseActivity;
import common.AppPreferences;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;
import store.CourseStore;

/**
 * The certificate of the language given as "languageId": shown, downloaded and shared.
 */
public class CertificateActivity extends BaseActivity {

    public ModelLanguage currentLanguage;

    @Override
    public void initData() {
        currentLanguage = new CourseStore().getLanguage(getIntent().getIntExtra("languageId", 0));
    }

    @Override
    public void initView() {
        setContentView(R.layout.layout_container);
        setTitle(currentLanguage.getName());
        // The name saved in the preferences goes first; without one the fragment takes the
        // signed-in user's.
        CertificateDownloadFragment fragment = CertificateDownloadFragment.newInstance(
                currentLanguage.getLanguageId(), currentLanguage.getName(), AppPreferences.getUserName());
        fragment.isFromShowCertificate = getIntent().getBooleanExtra("isFromShowCertificate", false);
        addFragment(R.id.container, fragment);
    }
}
