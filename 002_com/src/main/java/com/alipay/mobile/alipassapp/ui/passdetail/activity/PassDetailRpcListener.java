/*
 * Handles the pass-detail request. Success and business failure both record whether the pass is
 * invalid, pass the detail result to handlePassDetailResult and then call access$9000 with false.
 * A gateway exception calls access$9000 first and passes null to handlePassInfoResult instead.
 * Both failure paths log a BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED monitor event with the page and pass
 * id.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPassDetailResult;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.HashMap;
import java.util.Map;

final class PassDetailRpcListener extends BaseRpcListener
{
  final TelviLixActivity activity;

  PassDetailRpcListener(TelviLixActivity paramTelviLixActivity)
  {
    this.activity = paramTelviLixActivity;
  }

  public final void onGwException(RpcExecutor paramRpcExecutor, int paramInt, String paramString)
  {
    TelviLixActivity.access$9000(this.activity, false);
    this.activity.handlePassInfoResult(null);
    // The gateway error code is stored as text under REASON_CODE; an int of 2000, for example,
    // becomes "2000".
    Map localHashMap = new HashMap();
    localHashMap.put("REASON_CODE", String.valueOf(paramInt));
    localHashMap.put("REASON_MSG", paramString);
    localHashMap.put("PAGE", this.activity.passBizType);
    localHashMap.put("passId", this.activity.passId);
    MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED.value, localHashMap);
  }

  @Override
  public final void onRpcFailed(RpcExecutor paramRpcExecutor, String paramString1, String paramString2)
  {
    SimpleToast.makeToast(this.activity, 0, paramString2, 1).show();
    // The response can be null on this path, so the result code, description and invalid flag are
    // read only when it exists; handlePassDetailResult is still called, with null in that case.
    AlipassPassDetailResult localAlipassPassDetailResult = (AlipassPassDetailResult)paramRpcExecutor.getResponse();
    Map localHashMap = new HashMap();
    if (localAlipassPassDetailResult != null)
    {
      localHashMap.put("REASON_CODE", localAlipassPassDetailResult.resultCode);
      localHashMap.put("REASON_MSG", localAlipassPassDetailResult.resultDesc);
    }
    localHashMap.put("PAGE", this.activity.passBizType);
    localHashMap.put("passId", this.activity.passId);
    MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED.value, localHashMap);
    if (localAlipassPassDetailResult != null)
      this.activity.passUnavailable = localAlipassPassDetailResult.isInvalid;
    this.activity.handlePassDetailResult(localAlipassPassDetailResult);
    TelviLixActivity.access$9000(this.activity, false);
  }

  @Override
  public final void onRpcSucceeded(Object paramObject)
  {
    AlipassPassDetailResult localAlipassPassDetailResult = (AlipassPassDetailResult)paramObject;
    // Unlike the failure path, this path reads isInvalid without a check, so it expects a non-null
    // response.
    this.activity.passUnavailable = localAlipassPassDetailResult.isInvalid;
    this.activity.handlePassDetailResult(localAlipassPassDetailResult);
    TelviLixActivity.access$9000(this.activity, false);
  }
}
