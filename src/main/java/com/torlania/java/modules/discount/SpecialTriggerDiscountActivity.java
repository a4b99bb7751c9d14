package com.torlania.java.modules.discount;

import com.torlania.java.modules.pro.OfferActivity;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * A special discount on pro, for a short time.
 */
public class SpecialTriggerDiscountActivity extends OfferActivity {

    public SpecialTriggerDiscountActivity() {
        super(R.string.offer_special_discount, R.string.action_close, 7);
    }
}
