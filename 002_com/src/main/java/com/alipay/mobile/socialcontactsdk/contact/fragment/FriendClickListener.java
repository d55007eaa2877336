/*
 * Click listener that starts another micro app with a bundle whose "actionSrc" is "friend", using
 * the application's micro-application context; neither the stored fragment nor the clicked view is
 * read in onClick.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;

/**
 * monitor the click action on friends group items.
 */
final class FriendClickListener implements OnClickListener {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * FriendClickListener constructor
     * @param fragment
     */
    FriendClickListener(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("actionSrc", "friend");
        // The bundle carries only the one key set above.
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20001003", bundle);
    }
}
