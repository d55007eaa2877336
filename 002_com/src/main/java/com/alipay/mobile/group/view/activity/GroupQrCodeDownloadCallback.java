/*
 * Download callback for the QR code image at picPath. Each stage is logged with the path. An error
 * closes the progress dialog, and success calls the activity's onQrCodeLoaded.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class GroupQrCodeDownloadCallback
  implements APImageDownLoadCallback
{
  final GroupQrCodeActivity activity;
  final String picPath;
  
  GroupQrCodeDownloadCallback(GroupQrCodeActivity paramGroupQrCodeActivity, String paramString)
  {
    this.activity = paramGroupQrCodeActivity;
    this.picPath = paramString;
  }
  
  public final void onError(APImageDownloadRsp paramAPImageDownloadRsp, Exception paramException)
  {
    LoggerFactory.getTraceLogger().debug("GroupQrCodeActivity", "picPath = " + this.picPath + " onError");
    // The dialog is closed so it does not stay up after a failed download. The response and the
    // exception are not logged.
    this.activity.dismissProgressDialog();
  }
  
  public final void onProcess(String paramString, int paramInt)
  {
    // The progress value is not used; only the fact that progress occurred is logged.
    LoggerFactory.getTraceLogger().debug("GroupQrCodeActivity", "picPath = " + this.picPath + " onProcess");
  }
  
  public final void onSucc(APImageDownloadRsp paramAPImageDownloadRsp)
  {
    LoggerFactory.getTraceLogger().debug("GroupQrCodeActivity", "picPath = " + this.picPath + " onSucc");
    this.activity.onQrCodeLoaded();
  }
}
