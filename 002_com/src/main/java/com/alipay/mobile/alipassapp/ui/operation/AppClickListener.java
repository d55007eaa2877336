/*
 * Turns a pass operation's app entry into a click handler. The constructor reads the Android app
 * id, launch and download values from the operation's message and builds one FieldClickListener of
 * type "app" from them, using the factory's context and activity. Each click is then handed to
 * that delegate unchanged.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.FieldClickListener;

public final class AppClickListener implements OnClickListener {

    FieldClickListener clickDelegate;
    final OperationViewFactory factory;

    /**
     * The operation must carry a message, because getMessage() is dereferenced right away. The
     * delegate is built once here, so later changes to operationApp do not reach it.
     */
    public AppClickListener(OperationViewFactory operationViewFactory, AlipassInfo.Operation.OperationApp operationApp) {
        factory = operationViewFactory;
        AlipassInfo.Operation.OperationApp.MessageApp messageApp = operationApp.getMessage();
        clickDelegate = new FieldClickListener(operationViewFactory.context, "app", messageApp.getAndroid_appid(), messageApp.getAndroid_launch(), messageApp.getAndroid_download(), operationViewFactory.activity);
    }

    public final void onClick(View v) {
        clickDelegate.onClick(v);
    }
}
