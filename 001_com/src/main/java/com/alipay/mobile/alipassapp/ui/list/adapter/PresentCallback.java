/*
 * Receives the outcome of presenting a pass from one list row. Success is forwarded with its
 * arguments unchanged to the static PassListAdapterDelegate.onPresentResult, along with the
 * presenter and pass this callback was built with. Failure is only reported to the business
 * monitor, tagged with the result code, message, pass id and the list page in use.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.PresentPassCallback;

import java.util.HashMap;
import java.util.Map;

final class PresentCallback implements PresentPassCallback {
    final PassListAdapterDelegate presenter;
    final PassListItem             passModel;

    PresentCallback(PassListAdapterDelegate presenter, PassListItem passModel) {
        this.presenter = presenter;
        this.passModel = passModel;
    }

    @Override
    public void onSuccess(boolean successTag, String resultCode, String desc, String galleryUrl,
                          boolean hasTemplate) {
        PassListAdapterDelegate.onPresentResult(presenter, passModel, successTag, resultCode, desc, galleryUrl, hasTemplate);
    }

    @Override
    public void onFailure(String resultCode, String desc) {
        Map<String, String> tags = new HashMap<String, String>();
        tags.put("REASON_CODE", resultCode);
        tags.put("REASON_MSG", desc);
        // The presentable list is checked first; when neither list type applies, the PAGE tag is
        // left out.
        if (presenter.activity.isPresentableList()) {
            tags.put("PAGE", "PRESENT_LIST");
        } else if (presenter.activity.isCurrentList()) {
            tags.put("PAGE", "LIST");
        }
        tags.put("passId", passModel.passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED",
            O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, tags);
    }

}
