package com.torlania.java.modules.getstarted;

import androidx.databinding.DataBindingUtil;

import app.certificate.ClickHandler;
import app.databinding.GraphicBinding;
import base.BaseActivity;
import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Starts a language ("languageId") by showing the certificate it leads to; its button and the
 * certificate open the certificate's preview.
 */
public class GetStartedActivity extends BaseActivity {

    public int languageId;
    public GraphicBinding binding;

    @Override
    public void initData() {
        languageId = getIntent().getIntExtra("languageId", 0);
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.layout_graphic);
        binding.tvDes.setText(R.string.get_started_certificate);
        binding.setClickHandler(new ClickHandler(this, 8));
    }
}
