/*
 * Forwards every click on an app operation to a PassLinkClickListener of kind "app", built once in
 * the constructor from the operation's Android app id, launch and download values plus the
 * factory's context and activity.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp.MessageApp;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;

public final class AppClickListener implements OnClickListener {
    PassLinkClickListener clickHandler;

    final OperationViewFactory factory;

    public AppClickListener(OperationViewFactory operationViewFactory, OperationApp operationApp) {
        this.factory = operationViewFactory;
        MessageApp message = operationApp.getMessage();
        // The operation's message is dereferenced unchecked, so an OperationApp passed here must
        // carry a message.
        this.clickHandler = new PassLinkClickListener(operationViewFactory.context, "app", message.getAndroid_appid(), message.getAndroid_launch(), message.getAndroid_download(), operationViewFactory.activity);
    }

    public final void onClick(View view) {
        this.clickHandler.onClick(view);
    }
}
