package com.alipay.mobile.beehive.photo.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.alipay.mobile.beehive.rpc.RpcUiProcessor;

/**
 * Confirming the network error of an empty remote grid leaves the page, as the back key would.
 */
final class CustomConfirmBackPressListener implements DialogInterface.OnClickListener {
    final PhotoGridRpcSubscriber subscriber;
    final RpcUiProcessor uiProcessor;

    CustomConfirmBackPressListener(PhotoGridRpcSubscriber subscriber, RpcUiProcessor uiProcessor) {
        this.subscriber = subscriber;
        this.uiProcessor = uiProcessor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = this.uiProcessor.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
