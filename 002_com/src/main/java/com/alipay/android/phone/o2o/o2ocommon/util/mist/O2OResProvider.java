/*
 * Supplies remote MIST resources by delegating to AlipayResProvider. It also holds a gif path in
 * which a download callback shows the saved file in an ImageView through an APMGifRender. When the
 * callback arrives off the main thread, it posts the display to the view first.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.mist;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.PutiLog;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.APMGifRender;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.provider.AlipayResProvider;

import java.io.File;

public class O2OResProvider extends AlipayResProvider
{
  @Override
  public void obtainRemote(String url, Config.ResProvider.ResParam resParam, Config.ResProvider.Callback callback, boolean flag)
  {
    super.obtainRemote(url, resParam, callback, flag);
  }

  /**
   * Does nothing if the saved file is absent. Otherwise it reuses a render stored on the view
   * under the tag key, or builds a new one, then loads the file and starts animating.
   */
  private void displayGif(ImageView imageView, String url, APFileDownloadRsp downloadRsp)
  {
    String savePath = downloadRsp.getFileReq().getSavePath();
    if (new File(savePath).exists())
    {
      // view tag key under which an APMGifRender may already be attached
      int tagKey = 33554432;
      // Any Throwable from reading the tag, building the render or starting it is logged with the
      // url and not rethrown.
      try
      {
        Object tag = imageView.getTag(tagKey);
        APMGifRender render;
        if (tag instanceof APMGifRender)
        {
          render = (APMGifRender) tag;
        }
        else
        {
          render = new APMGifRender(imageView);
        }
        render.init(savePath);
        render.startAnimation(true);
      }
      catch (Throwable e)
      {
        PutiLog.e("Error occur while build GifDrawable with url '" + url + "'", e);
      }
    }
  }

  class GifDownloadCallback extends ImageLoader.FileDownloadCallback
  {
    final ImageView imageView;
    final String url;

    GifDownloadCallback(ImageView imageView, String url)
    {
      this.imageView = imageView;
      this.url = url;
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel taskModel, final APFileDownloadRsp downloadRsp)
    {
      // The superclass handler runs first, before the gif is displayed.
      super.onDownloadFinished(taskModel, downloadRsp);
      // Requires a response with a request and a non-empty save path; otherwise nothing is shown.
      if (downloadRsp != null && downloadRsp.getFileReq() != null && !TextUtils.isEmpty(downloadRsp.getFileReq().getSavePath()))
      {
        // Compares the current thread id with the main looper's thread. Off the main thread, the
        // display is posted to the view so the render touches it on the UI thread.
        if (Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId())
        {
          PutiLog.e("fileService >> onDownloadFinished was not called in main-thread! post display.");
          this.imageView.post(new Runnable()
          {
            @Override
            public void run()
            {
              displayGif(imageView, url, downloadRsp);
            }
          });
        }
        else
        {
          displayGif(this.imageView, this.url, downloadRsp);
        }
      }
    }
  }
}
