/*
 * Download callback for the URL source in EditAvatarActivity. Only errors are acted on, and they
 * finish the screen with failure code 2; the loaded image arrives through CropImageDisplayer
 * instead.
 */
package com.alipay.mobile.android.security.avatar.ui;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;

final class LoadFailureCallback
  implements APImageDownLoadCallback
{
  final EditAvatarActivity activity;

  LoadFailureCallback(EditAvatarActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onError(APImageDownloadRsp rsp, Exception exception)
  {
    this.activity.finishOnLoadError();
  }

  @Override
  public final void onProcess(String path, int progress)
  {
  }

  @Override
  public final void onSucc(APImageDownloadRsp rsp)
  {
  }
}
