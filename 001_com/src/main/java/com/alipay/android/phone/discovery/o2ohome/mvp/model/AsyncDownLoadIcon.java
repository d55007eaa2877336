/*
 * Starts an asynchronous image load for one url through the multimedia image service and hands the
 * result back to a tab name model. The displayer callback passes only bitmap results to the
 * model's downLoadSuccess, keyed by the url the service reports; other results are only logged.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.model;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;

public class AsyncDownLoadIcon
{
  TabNameContract.Model mModel;
  
  public AsyncDownLoadIcon(TabNameContract.Model model, String url)
  {
    // A null model or an empty url starts no load and leaves mModel null.
    if ((model != null) && (StringUtils.isNotEmpty(url))) {
      mModel = model;
      setDownloadTask(url);
    }
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  private void setDownloadTask(String url)
  {
    // The custom displayer built here is where the loaded drawable arrives, rather than being
    // returned from loadImage.
    DisplayImageOptions options = new DisplayImageOptions.Builder().width(2147483647).height(2147483647).imageScaleType(CutScaleType.NONE).displayer(new APDisplayer()
    {
      @Override
      public void display(View view, Drawable drawable, String imageUrl)
      {
        // A null drawable also fails this check, so a failed load never reaches the model.
        if ((drawable instanceof BitmapDrawable))
        {
          AsyncDownLoadIcon.this.mModel.downLoadSuccess(imageUrl, drawable);
          LogCatLog.d("TabNameContract", "download success: " + imageUrl);
          return;
        }
        LogCatLog.d("TabNameContract", "download failed: " + imageUrl);
      }
    }).build();
    ((MultimediaImageService)AlipayUtils.getExtServiceByInterface(MultimediaImageService.class)).loadImage(url, null, options, null, "O2O_home");
  }
}
