package com.torlania.java.modules.pro;

import react.development.crossplatform.appdevelopment.app.learn.coding.programming.web.ios.androidapp.R;

/**
 * Pro membership: every course, quiz and certificate.
 */
public class ProMemberActivity extends OfferActivity {

    public ProMemberActivity() {
        super(R.string.pro_membership, R.string.action_back, 12);
    }
}
