/*
 * Forwards a click on the app group header to the edit click listener of the hosting
 * AppGroupActivity, passing the clicked view along.
 */
package com.alipay.android.phone.home.appgroup;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class HeaderClickListener implements View.OnClickListener {
    final  AppGroupHeaderHolder holder;

     HeaderClickListener(AppGroupHeaderHolder holder) {
        super();
        // Never true; only keeps a reference to ClassVerifier.
        if(!(!Boolean.FALSE)) {
            ClassVerifier.class.toString();
        }
        this.holder = holder;
    }

    /**
     * The holder's context must be an AppGroupActivity, or the cast throws ClassCastException.
     */
    public final void onClick(View view) {
        ((AppGroupActivity)this.holder.context).editClickListener.onClick(view);
    }
}
