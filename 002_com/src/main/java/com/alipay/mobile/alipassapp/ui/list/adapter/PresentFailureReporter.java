/*
 * Receives the outcome of presenting a pass. Errors are logged to the business monitor with the
 * reason, the page and the pass id. Results are forwarded to PassListDelegate2.handlePresentResult
 * together with the owner and the pass.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.PresentResultListener;

import java.util.HashMap;

final class PresentFailureReporter
    implements PresentResultListener
{

    final PassListItem passInfo;

    final PassListDelegate2 owner;

    PresentFailureReporter(PassListDelegate2 passlistdelegate2, PassListItem passlistitem)
    {
        owner = passlistdelegate2;
        passInfo = passlistitem;
    }

    public final void onError(String s, String s1)
    {
        HashMap hashmap = new HashMap();
        hashmap.put("REASON_CODE", s);
        hashmap.put("REASON_MSG", s1);
        // PAGE is PRESENT_LIST for the presentable list and LIST for the current list. It is left
        // out for any other list.
        if (owner.activity.isPresentableList())
        {
            hashmap.put("PAGE", "PRESENT_LIST");
        } else
        if (owner.activity.isCurrentList())
        {
            hashmap.put("PAGE", "LIST");
        }
        // The pass id comes from the item kept at construction, so the log names the pass whose
        // presentation failed.
        hashmap.put("passId", passInfo.passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, hashmap);
    }

    public final void onResult(boolean flag, String s, String s1, String s2, boolean flag1)
    {
        PassListDelegate2.handlePresentResult(owner, passInfo, flag, s, s1, s2, flag1);
    }
}
