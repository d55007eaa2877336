/*
 * Handles the result of an add-pass RPC for the preview activity. On failure it shows the server's
 * message if it has text, and otherwise the activity's own failure toast. On success it shows a
 * success toast and then calls PassUtils.startApp2 with the id "20000001".
 */
package com.alipay.mobile.alipassapp.ui;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class AddPassResultCallback extends RpcResultListener {

    final AlipassSMPreviewActivity activity;

    AddPassResultCallback(AlipassSMPreviewActivity aactivity) {
        super();
        this.activity = aactivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String code, String message) {
        // A message that isNotBlank rejects falls through to showAddFailToast, so a failure always
        // ends in some toast.
        if(StringUtils.isNotBlank(message)) {
            SimpleToast.makeToast(this.activity, 0, message, 0).show();
        } else {
            this.activity.showAddFailToast();
        }
    }

    @Override
    public final void onRpcSuccess(Object object) {
        SimpleToast.makeToast(this.activity, 0, this.activity.getString(R.string.alipass_obtain_succucess_msg), 0).show();
        PassUtils.startApp2((String)null, "20000001", (Bundle)null);
    }

    /**
     * Gateway exceptions are ignored here, so no toast appears for them.
     */
    public final void onGwException(RpcExecutor executor, int code, String message) {
    }
}
