/*
 * Carries an order id and a trade number to the fragment's refreshMenu when run. It drops them if
 * the activity is gone or finishing, or the fragment is detached, by then.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class OrderStatusNotifyTask implements Runnable {

    final BarcodePayLiteFragment_ fragment;
    final String             orderId;
    final String            tradeNo;

    OrderStatusNotifyTask(BarcodePayLiteFragment_ fragment, String orderId, String tradeNo) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.tradeNo = tradeNo;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
            && !fragment.isDetached()) {
            fragment.refreshMenu(orderId, tradeNo);
        }
    }
}
