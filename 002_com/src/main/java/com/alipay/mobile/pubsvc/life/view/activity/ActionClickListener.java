package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener {

    final LifeHomeActivity activity;

    ActionClickListener(LifeHomeActivity lifehomeactivity) {
        activity = lifehomeactivity;
        
    }

    /**
     * Hands the click to access$10000.
     */
    public final void onClick(View view) {
        LifeHomeActivity.access$10000(activity);
    }
}
