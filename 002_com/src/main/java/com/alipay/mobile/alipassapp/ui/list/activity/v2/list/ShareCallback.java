/*
 * Handles the reply to a share request for one pass on a ticket list. A success that carries a
 * share URL opens the share popup. Failures show a toast and are reported through the activity's
 * shareUnuseLog.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

final class ShareCallback extends BaseRpcListener {
    final BaseTicketListActivity activity;
    final PassListItem shareInfo;

    ShareCallback(BaseTicketListActivity activity, PassListItem shareInfo) {
        this.activity = activity;
        this.shareInfo = shareInfo;
    }

    /**
     * Gateway exceptions are only logged, with the numeric code as text; no toast is shown.
     */
    public void onGwException(RpcExecutor executor, int errCode, String errMsg) {
        activity.shareUnuseLog(String.valueOf(errCode), errMsg, shareInfo.passId);
    }

    @Override public void onRpcFailed(RpcExecutor rpcExecutor, String errorCode, String errorMessage) {
        // When there is no response body, the generic share-failed text is shown in place of the
        // server's message.
        PassShareResult result = (PassShareResult)rpcExecutor.getResponse();
        if (result != null) {
            SimpleToast.makeToast(activity, 0, result.resultView, Toast.LENGTH_SHORT).show();
        }
        else {
            SimpleToast.makeToast(activity, 0, activity.getString(R.string.alipass_share_pass_failed), Toast.LENGTH_SHORT).show();
        }
        activity.shareUnuseLog(errorCode, errorMessage, shareInfo.passId);
    }

    @Override public void onRpcSucceeded(Object resultObj) {
        PassShareResult result = (PassShareResult) resultObj;
        // An empty or null share URL means no popup, but the exposure event below is still
        // recorded.
        if (StringUtils.isNotEmpty(result.shareUrl)) {
            activity.showPopupWin(result, shareInfo);
        }

        SpmMonitorWrap.behaviorExpose(activity, "a5.b12.c325", null);
    }
}
