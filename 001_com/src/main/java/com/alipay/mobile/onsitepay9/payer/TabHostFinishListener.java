/*
 * FinishListener that lets other code close the OspTabHostActivity by calling finishSelf, which
 * just finishes it.
 */
package com.alipay.mobile.onsitepay9.payer;

/**
 * listener for self finish request;
 *
 */
final class TabHostFinishListener implements com.alipay.mobile.onsitepay9.utils.FinishListener {
    final OspTabHostActivity activity;

    TabHostFinishListener(OspTabHostActivity tabHostActivity) {
        this.activity = tabHostActivity;
    }

    @Override
    public void finishSelf() {
        this.activity.finish();
    }
}
