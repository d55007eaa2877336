/*
 * Requests a share code over RPC for GenerateZhiCodeActivity and hands the returned segments to
 * ShareTokenService. It holds the activity weakly and stops at once if the activity has been
 * collected. A failed or null result shows a toast. Whatever happens after the lookup, including a
 * rethrown RpcException, the finally block dismisses the progress dialog and finishes the
 * activity, so the screen closes after a single attempt.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilerelation.rpc.ZhiCodeRpc;
import com.alipay.mobilerelation.rpc.protobuf.request.CodeGetType;
import com.alipay.mobilerelation.rpc.protobuf.request.GetZhiCodeReq;
import com.alipay.mobilerelation.rpc.protobuf.result.GetZhiCodeResult;

import java.lang.ref.WeakReference;

final class GetZhiCodeRunnable
  implements Runnable
{
  /**
   * A weak reference, so a pending run does not keep a closed activity in memory.
   */
  private WeakReference activityRef;

  public GetZhiCodeRunnable(GenerateZhiCodeActivity activity)
  {
    this.activityRef = new WeakReference(activity);
  }

  public final void run()
  {
    if (this.activityRef == null)
      return;
    GenerateZhiCodeActivity activity = (GenerateZhiCodeActivity)this.activityRef.get();
    if (activity == null)
      return;
    GetZhiCodeReq request = new GetZhiCodeReq();
    // FORCE_GET is the request type sent with every call.
    request.getType = CodeGetType.FORCE_GET;
    RpcService rpcService = (RpcService)activity.mApp.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
    try
    {
      GetZhiCodeResult result = rpcService.getRpcProxy(ZhiCodeRpc.class).getZhiCode(request);
      // A null result shows the generic operation-failed string; a result with success false shows
      // its resultDesc.
      if ((result == null) || (!result.success))
      {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "GetZhiCodeRunnable onFail");
        String message;
        if (result == null)
          message = activity.getString(R.string.operator_fail);
        else
          message = result.resultDesc;
        activity.toast(message, 0);
      }
      else
      {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "GetZhiCodeRunnable onSuccess");
        ShareTokenService shareTokenService = (ShareTokenService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ShareTokenService.class.getName());
        // TextUtils.isEmpty is true for null too, so any null segment is passed to shareToken as
        // an empty string.
        String middleSegment = TextUtils.isEmpty(result.middleSegment) ? "" : result.middleSegment;
        String frontSegment = TextUtils.isEmpty(result.frontSegment) ? "" : result.frontSegment;
        String behindSegment = TextUtils.isEmpty(result.behindSegment) ? "" : result.behindSegment;
        shareTokenService.shareToken(result.title, frontSegment, middleSegment, behindSegment);
      }
    }
    catch (RpcException rpcException)
    {
      LoggerFactory.getTraceLogger().error("ContactsApp", rpcException);
      throw rpcException;
    }
    catch (Exception exception)
    {
      LoggerFactory.getTraceLogger().error("ContactsApp", exception);
    }
    finally
    {
      activity.dismissProgressDialog();
      activity.finish();
    }
  }
}
