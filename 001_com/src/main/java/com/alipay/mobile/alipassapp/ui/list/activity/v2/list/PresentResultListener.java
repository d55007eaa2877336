/*
 * Receives the outcome of presenting one pass. On success it hands every share field from the
 * callback, plus the pass, to onPresentResponse. On failure it only reports a monitoring event
 * with the reason code and message, the page the request came from, and the pass id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum.ErrorCode;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.PresentPassCallback;

import java.util.HashMap;
import java.util.Map;

final class PresentResultListener implements PresentPassCallback {
    final PassListItem passInfo;
    final BasePassListActivity activity;

    PresentResultListener(BasePassListActivity activity, PassListItem passInfo) {
        this.activity = activity;
        this.passInfo = passInfo;
    }

    @Override
    public final void onSuccess(boolean shortUrl, String shareUrl, String imgUcid, String shareContent, boolean isAutoSend) {
        //赠送回调处理
        activity.onPresentResponse(passInfo, shortUrl, shareUrl, imgUcid, shareContent, isAutoSend);
    }

    @Override
    public final void onFailure(String code, String msg) {
        // Nothing is shown to the user on this path; it only logs.
        Map<String, String> extInfos = new HashMap<String, String>();
        extInfos.put("REASON_CODE", code);
        extInfos.put("REASON_MSG", msg);
        // The presentable list is checked first. If the activity is neither the presentable list
        // nor the current list, no PAGE entry is added.
        if (activity.isPresentableList()) {
            extInfos.put("PAGE", "PRESENT_LIST");
        } else if (activity.isCurrentList()) {
            extInfos.put("PAGE", "LIST");
        }
        extInfos.put("passId", passInfo.passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED", ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, extInfos);
    }
}
