/*
 * A one-time pro offer screen. It uses OfferActivity's layout with its own title, a close label
 * and click type 13.
 */
package com.torlania.java.modules.pro;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * A one-time offer on pro.
 */
public class SingleTimeOfferActivity extends OfferActivity {

    public SingleTimeOfferActivity() {
        super(R.string.offer_single_time, R.string.action_close, 13);
    }
}
