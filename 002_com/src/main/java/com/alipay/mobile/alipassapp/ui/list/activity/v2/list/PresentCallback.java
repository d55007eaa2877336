/*
 * Receives the outcome of presenting one pass from a ticket list. Errors become a monitoring
 * event. Every result, whether it succeeded or not, goes to the activity's onPresentResponse
 * together with the pass item.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.PresentResultListener;

import java.util.HashMap;
import java.util.Map;

final class PresentCallback implements PresentResultListener {
    final BaseTicketListActivity activity;
    final PassListItem shareInfo;

    PresentCallback(BaseTicketListActivity activity, PassListItem shareInfo) {
        this.activity = activity;
        this.shareInfo = shareInfo;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // 监控转赠失败事件
        Map<String, String> extParam = new HashMap<String, String>();
        extParam.put("REASON_CODE", errorCode);
        extParam.put("REASON_MSG", errorMessage);
        // The presentable list is checked first for the page tag; on a list that is neither
        // presentable nor current, no PAGE entry is written.
        if (activity.isPresentableList()) {
            extParam.put("PAGE", "PRESENT_LIST");
        }
        else if (activity.isCurrentList()) {
            extParam.put("PAGE", "LIST");
        }
        extParam.put("passId", shareInfo.passId);
        MonitorBizLogHelper.bizLogMonitor(
                "BIZ_ALIPASS_PRESENT_FALIED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, extParam);
    }

    @Override
    public void onResult(boolean success, String errorCode, String errorMessage, String passId, boolean ignoreResult) {
        // The stored item goes along with the result, so the activity knows which pass the result
        // belongs to.
        activity.onPresentResponse(shareInfo, success, errorCode, errorMessage, passId, ignoreResult);
    }
}
