/*
 * Handles the share request for one pass. On success, a non-empty shareUrl opens the share popup
 * through showPopupWin, and an exposure event is recorded either way. On business failure, a toast
 * shows the response's resultView or a default failure string. Business failures and gateway
 * exceptions are both logged with the pass id through shareUnuseLog.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class SharePassCallback extends RpcResultListener {
    final PassListItem passInfo;
    final BasePassListActivity activity;

    SharePassCallback(BasePassListActivity activity, PassListItem passInfo) {
        this.activity = activity;
        this.passInfo = passInfo;
    }

    @Override
    public final void onRpcSuccess(Object result) {
        // result must be a non-null PassShareResult for the shareUrl read to work.
        PassShareResult response = (PassShareResult) result;
        //分享成功
        if (StringUtils.isNotEmpty(response.shareUrl)) {
            activity.showPopupWin(response, passInfo);
        }
        //SPM
        SpmMonitorWrap.behaviorExpose(activity, "a5.b12.c325", null, new String[0]);
    }

    @Override
    public final void onRpcFailure(RpcExecutor executor, String errorCode, String errorDesc) {
        // The executor may still hold a parsed response on failure. If it does, its resultView
        // text is shown; otherwise the generic string is shown.
        PassShareResult response = (PassShareResult) executor.getResponse();
        if (response != null) {
            SimpleToast.makeToast(activity, Toast.LENGTH_SHORT, response.resultView, Toast.LENGTH_SHORT).show();
        } else {
            SimpleToast.makeToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.alipass_share_pass_failed), Toast.LENGTH_SHORT).show();
        }
        //日志监控
        activity.shareUnuseLog(errorCode, errorDesc, passInfo.passId);
    }

    public final void onGwException(RpcExecutor executor, int code, String desc) {
        //日志监控
        activity.shareUnuseLog(String.valueOf(code), desc, passInfo.passId);
    }
}
