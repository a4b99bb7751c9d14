package com.torlania.java.modules.pro;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Lifetime access to every course, for one payment.
 */
public class LifetimeOfferActivity extends OfferActivity {

    public LifetimeOfferActivity() {
        super(R.string.offer_lifetime, R.string.action_close, 11);
    }
}
