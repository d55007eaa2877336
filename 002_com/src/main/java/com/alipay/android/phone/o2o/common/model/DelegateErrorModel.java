/*
 * Plain data holder for an error state: message, code, retry listener, and flags for action, error
 * page and flow tip.
 */
package com.alipay.android.phone.o2o.common.model;

import android.view.View;

import com.alipay.mobile.android.mvp.IModel;

public class DelegateErrorModel implements IModel {
    public String errorMsg;
    public int errorCode;
    public boolean hasAction;
    public View.OnClickListener reTryListener;
    public boolean showErrorPage;
    public int flowTipType;
}
