/*
 * Routes the outcome of a present request to the activity. onResult calls onPresentResponseSuccess
 * with the last flag or onPresentResponseFailed with the three strings. onError logs a
 * BIZ_ALIPASS_PRESENT_FALIED monitor event.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.ui.list.PresentResultListener;

import java.util.HashMap;
import java.util.Map;

final class PresentResultCallback
  implements PresentResultListener
{
  final TelviLixActivity activity;

  PresentResultCallback(TelviLixActivity paramTelviLixActivity)
  {
    this.activity = paramTelviLixActivity;
  }

  public final void onError(String paramString1, String paramString2)
  {
    Map localHashMap = new HashMap();
    localHashMap.put("REASON_CODE", paramString1);
    localHashMap.put("REASON_MSG", paramString2);
    // PAGE is fixed to ALIPASS_DETAIL; the pass id is read from mPassId, not from the passId field
    // the other listeners use.
    localHashMap.put("PAGE", "ALIPASS_DETAIL");
    localHashMap.put("passId", this.activity.mPassId);
    MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_PRESENT_FALIED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_PRESENT_FALIED.value, localHashMap);
  }

  public final void onResult(boolean paramBoolean1, String paramString1, String paramString2, String paramString3, boolean paramBoolean2)
  {
    // Only the first flag decides the branch; the second flag is passed on only for success, and
    // the strings only for failure.
    if (paramBoolean1)
      this.activity.onPresentResponseSuccess(paramBoolean2);
    else
      this.activity.onPresentResponseFailed(paramString1, paramString2, paramString3);
  }
}
