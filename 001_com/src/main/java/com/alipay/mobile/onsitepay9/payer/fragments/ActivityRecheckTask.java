/*
 * Runnable that calls recheckActivity on the fragment. It skips the call when, by the time it
 * runs, the activity is gone or finishing or the fragment has been detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ActivityRecheckTask implements Runnable {

    final BarcodePayLiteFragment_ fragment;

    ActivityRecheckTask(BarcodePayLiteFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
            && !fragment.isDetached()) {
            fragment.recheckActivity();
        }

    }

}
