package com.alipay.android.phone.home.appgroup;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Notified with the new ViewState each time the view's state changes.
 */
interface ViewStateListener {
    // Always String.class; only keeps a reference to ClassVerifier.
    Class VERIFY_CLASS = Boolean.TRUE?String.class:ClassVerifier.class;

    void onViewStateChanged(ViewState state);
}
