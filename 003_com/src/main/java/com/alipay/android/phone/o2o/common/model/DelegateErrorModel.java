/*
 * Plain MVP data holder for an error state: whether to show an error page, message, code, action
 * flag, tip type and retry handler.
 */
package com.alipay.android.phone.o2o.common.model;

import android.view.View;

import com.alipay.mobile.android.mvp.IModel;

public class DelegateErrorModel implements IModel {
    public boolean showErrorPage;

    public String errorMsg;
    public int errorCode;

    public boolean hasAction;
    public int flowTipType;
    public View.OnClickListener reTryListener;
}
