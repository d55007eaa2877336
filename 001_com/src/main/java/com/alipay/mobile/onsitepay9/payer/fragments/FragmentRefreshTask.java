/*
 * Deferred refresh that calls onFragmentRefresh only while the fragment's activity exists and is
 * not finishing, and the fragment is still attached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class FragmentRefreshTask implements Runnable {

    final BarcodePayLiteFragment_ fragment;

    FragmentRefreshTask(BarcodePayLiteFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
            && !fragment.isDetached()) {
            fragment.onFragmentRefresh();
        }
    }

}
