/*
 * Handles the write-off RPC: on success it reloads the voucher and, if a jump URL was given, opens
 * it; on failure it shows the server's message or a default.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;

final class WriteOffCallback extends BaseRpcListener {
    final String jumpUrl;
    final PassDetailActivity activity;
    
    WriteOffCallback(PassDetailActivity pda, String str) {
        this.activity = pda;
        this.jumpUrl = str;
    }

    public final void onGwException(RpcExecutor executor, int code, String msg) {
    }

    @Override
    public final void onRpcFailed(RpcExecutor executor, String code, String msg) {
        // Prefers the server's message and uses the default exchange-fail text only when msg is
        // empty.
        if (StringUtils.isNotEmpty(msg)) {
            this.activity.toast(msg, 0);
        } else {
            this.activity.toast(this.activity.getString(R.string.kb_pass_default_exchange_fail), 0);
        }
    }

    @Override
    public final void onRpcSucceeded(Object obj) {
        this.activity.log.debug("WriteOff RPC onBizSuccess.");
        // Reloads before jumping so the pass state is refreshed even when the URL opens another
        // page.
        this.activity.fetchVoucher();
        // A null or empty URL ends the flow after the reload.
        if (TextUtils.isEmpty(this.jumpUrl)) {
            this.activity.log.debug("No valid url, finish writeOff.");
            return;
        }
        TagLogger tagLogger = this.activity.log;
        tagLogger.debug(new StringBuilder("Jump url = ").append(this.jumpUrl).toString());
        AlipayUtils.executeUrl(this.jumpUrl);
    }
}
