/*
 * Handles taps on the activity entry card by logging an SPM click event and then passing the url
 * captured at bind time to ProfileNavigator to open.
 */
package com.alipay.android.phone.wallet.profileapp.profilecardview;

import android.view.View;

import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;
import com.alipay.mobile.personalbase.util.SpmLogger;

final class ActivityEntryClickListener implements View.OnClickListener {
    final ProfileMyActivityEntryCardView owner;
    /**
     * Fixed for the life of this listener; bindData attaches a new listener on each valid bind.
     */
    final String url;

    ActivityEntryClickListener(ProfileMyActivityEntryCardView owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        SpmLogger.spmClick("a21.b380.c2989.d4244", null, null, null, null);
        ProfileNavigator.processScheme(url);
    }

}
