/*
 * Runs on the UI thread after the switch request fails. It shows a short toast, then calls
 * exit(0L) on the fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.onsitepay.StringIds;

final class AuthFailedRunnable2 implements Runnable {
    final LeftButtonListener listener;

    AuthFailedRunnable2(LeftButtonListener leftButtonListener) {
        this.listener = leftButtonListener;
    }

    public final void run() {
        // The toast uses the fragment's activity and is shown before exit is called.
        AUToast.makeToast(this.listener.fragment.getActivity(), StringIds.payment_pw_auth_failed, 0).show();
        this.listener.fragment.exit(0L);
    }
}
