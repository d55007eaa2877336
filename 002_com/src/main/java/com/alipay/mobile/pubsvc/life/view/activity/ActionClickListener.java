/*
 * Click handler bound to one LifeHomeActivity; every click is passed on to that activity's static
 * openLifeSetting, with the activity as the argument.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener {

    final LifeHomeActivity activity;

    ActionClickListener(LifeHomeActivity lifehomeactivity) {
        activity = lifehomeactivity;
        
    }

    /**
     * Opens the life account settings.
     */
    public final void onClick(View view) {
        LifeHomeActivity.openLifeSetting(activity);
    }
}
