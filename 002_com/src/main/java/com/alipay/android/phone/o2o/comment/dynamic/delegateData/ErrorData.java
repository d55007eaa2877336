package com.alipay.android.phone.o2o.comment.dynamic.delegateData;

import android.view.View;

import com.lorrezo.android.block.IDelegateData;

/**
 * The error row of the comment list, copied from a DelegateErrorModel: the tip type and text,
 * and the retry action when there is one.
 */
public class ErrorData implements IDelegateData {
    public boolean showErrorPage;
    public String errorMsg;
    public int errorCode;
    public int flowTipType;
    public boolean hasAction;
    public View.OnClickListener reTryListener;

    /**
     * No key, so the row matches any error delegate.
     */
    @Override
    public String uniqueKey() {
        return null;
    }
}
