package com.torlania.java.modules.certificate;

import android.widget.ImageView;

import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Shows what the certificate of the language given as "languageId" looks like.
 */
public class CertificatePreviewActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ImageView preview = new ImageView(this);
        preview.setImageResource(R.drawable.ic_certificate_mockup);
        setContentView(preview);
    }
}
