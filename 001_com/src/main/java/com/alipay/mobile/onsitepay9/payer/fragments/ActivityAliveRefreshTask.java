/*
 * Deferred call to the fragment's onActivityAlive. It fires only if the host activity still exists
 * and is not finishing, and the fragment is not detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ActivityAliveRefreshTask implements Runnable {

    final BarcodePayLiteFragment_ fragment;

    ActivityAliveRefreshTask(BarcodePayLiteFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
            && !fragment.isDetached()) {
            fragment.onActivityAlive();
        }
    }

}
