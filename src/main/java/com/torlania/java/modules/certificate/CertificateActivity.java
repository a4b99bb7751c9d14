package com.torlania.java.modules.certificate;

import com.torlania.java.models.language.ModelLanguage;

import app.certificate.CertificateDownloadFragment;
import base.BaseActivity;
import common.AppPreferences;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * The certificate of the language given as "languageId": shown, downloaded and shared.
 */
public class CertificateActivity extends BaseActivity {

    public ModelLanguage currentLanguage;

    @Override
    public void initData() {
        int languageId = getIntent().getIntExtra("languageId", 0);
        try (Realm realm = Realm.getInstance(new RealmConfiguration.Builder().build())) {
            currentLanguage = realm.where(ModelLanguage.class).g("languageId", languageId).j();
        }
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
