/*
 * Handles the RPC that loads a pass for the preview activity. On success it wraps the response's
 * passInfo in a new AlipassInfo, stores it in mAlipassInfo and calls displayContainer with the
 * response's success flag. Failures show the server message, or the default failure toast when
 * there is none, and gateway exceptions do nothing.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.response.PassInfoResultCopyAlt;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class AlipassSMAddCallback extends RpcResultListener {
    final AlipassSMPreviewActivity activity;

    AlipassSMAddCallback(AlipassSMPreviewActivity aactivity) {
        super();
        this.activity = aactivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String code, String message) {
        if(StringUtils.isNotBlank(message)) {
            SimpleToast.makeToast(this.activity, 0, message, 0).show();
        } else {
            this.activity.showAddFailToast();
        }
    }

    @Override
    public final void onRpcSuccess(Object object) {
        // The cast assumes the RPC returned a PassInfoResultCopyAlt; any other type throws
        // ClassCastException here.
        PassInfoResultCopyAlt result = (PassInfoResultCopyAlt)object;
        this.activity.mAlipassInfo = new AlipassInfo(result.passInfo);
        this.activity.displayContainer(result.success);
    }

    public final void onGwException(RpcExecutor executor, int code, String message) {
    }
}
