/*
 * Reports a trade number to the fragment's onCashierPaySuccess when run. It is skipped if, at that
 * moment, the activity is null or finishing or the fragment is detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class TradeNoNotifyTask implements Runnable {

    final BarcodePayLiteFragment_ fragment;
    final String             tradeNo;

    TradeNoNotifyTask(BarcodePayLiteFragment_ fragment, String tradeNo) {
        this.fragment = fragment;
        this.tradeNo = tradeNo;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
            && !fragment.isDetached()) {
            fragment.onCashierPaySuccess(tradeNo);
        }
    }
}
