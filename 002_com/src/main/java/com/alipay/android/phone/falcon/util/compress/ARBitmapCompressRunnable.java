/*
 * Compresses one bitmap and reports the bytes or an error to a callback, picking the method from
 * the FALCON_AR_COMPRESS_SWITCH JSON config. When its cType is "i", the image processor service
 * encodes with a quality taken from cLevel. Any other cType, including a missing one, selects
 * plain JPEG at a quality derived from cLevel. Each config read fetches and parses the JSON again
 * and falls back to a default when the service or key is absent or parsing throws.
 */
package com.alipay.android.phone.falcon.util.compress;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeResult;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.ByteArrayOutputStream;

public class ARBitmapCompressRunnable
  implements Runnable
{
  /**
   * JPEG quality used when the config is absent or can't be read.
   */
  private static int DEFAULT_COMPRESS_FIXED_Q = 80;
  
  private static int DEFAULT_SMART_COMPRESS_LEVEL = 1;
  /**
   * Error code passed to onError for each failure that the image processor does not report itself,
   * including scheduling failures in ARBitmapCompress.
   */
  public static int ERR_COMPRESS = -1;
  private String TAG = ARBitmapCompressRunnable.class.getSimpleName();
  private ARBitmapCompressCallback callback;
  private Bitmap currtenBitmap;
  
  public ARBitmapCompressRunnable(Bitmap currtenBitmap, ARBitmapCompressCallback callback)
  {
    this.currtenBitmap = currtenBitmap;
    this.callback = callback;
  }
  
  /**
   * Returns cLevel as an integer, which is passed straight to the image processor as its quality.
   */
  private int getCompressLevel(ConfigService configService)
  {
    try
    {
      if ((configService != null) && (configService.getConfig("FALCON_AR_COMPRESS_SWITCH") != null)) {
        return JSON.parseObject(configService.getConfig("FALCON_AR_COMPRESS_SWITCH")).getIntValue("cLevel");
      }
      return DEFAULT_SMART_COMPRESS_LEVEL;
    }
    catch (Throwable e)
    {
      LogUtil.logError(this.TAG, "getCompressLevel err", e);
      return DEFAULT_SMART_COMPRESS_LEVEL;
    }
  }
  
  private int getCompressQ(ConfigService configService)
  {
    try
    {
      if ((configService != null) && (configService.getConfig("FALCON_AR_COMPRESS_SWITCH") != null)) {
        // cLevel is read as a fraction of 100 and truncated, so 0.8 gives 80 and 0.755 gives 75.
        return (int)(JSON.parseObject(configService.getConfig("FALCON_AR_COMPRESS_SWITCH")).getDoubleValue("cLevel") * 100.0D);
      }
      return DEFAULT_COMPRESS_FIXED_Q;
    }
    catch (Throwable e)
    {
      LogUtil.logError(this.TAG, "getCompressQ err", e);
      return DEFAULT_COMPRESS_FIXED_Q;
    }
  }
  
  private String getCompressType(ConfigService configService)
  {
    try
    {
      if ((configService != null) && (configService.getConfig("FALCON_AR_COMPRESS_SWITCH") != null)) {
        return JSON.parseObject(configService.getConfig("FALCON_AR_COMPRESS_SWITCH")).getString("cType");
      }
      // Without config, the image processor path is the default.
      return "i";
    }
    catch (Throwable e)
    {
      LogUtil.logError(this.TAG, "getCompressType err", e);
      return "i";
    }
  }
  
  public void run()
  {
    ConfigService configService = null;
    // Stays null if looking up the config service throws, which sends the bitmap down the JPEG
    // path at the default quality 80.
    String compressType = null;
    try
    {
      configService = (ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
      compressType = getCompressType(configService);
    }
    catch (Throwable e)
    {
      LogUtil.logError(this.TAG, e);
    }
    LogUtil.logInfo(this.TAG, "getCompressType:" + compressType);
    // Also false when cType is missing from the config, so anything other than exactly "i" uses
    // JPEG.
    if ("i".equals(compressType))
    {
      try
      {
        MultimediaImageProcessor processor = (MultimediaImageProcessor)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageProcessor.class.getName());
        APEncodeOptions options = new APEncodeOptions();
        options.quality = getCompressLevel(configService);
        LogUtil.logInfo(this.TAG, "opts.quality:" + options.quality);
        APEncodeResult result = processor.compress(this.currtenBitmap, options);
        // A failed result passes on the processor's own code, while a success with no data is
        // mapped to ERR_COMPRESS.
        if (result.isSuccess())
        {
          if (result.encodeData != null)
          {
            LogUtil.logInfo(this.TAG, "智能压缩callback.onSucc:" + result.encodeData.length);
            this.callback.onSucc(result.encodeData);
            return;
          }
          LogUtil.logError(this.TAG, "智能压缩result.encodeData null");
          this.callback.onError(ERR_COMPRESS);
          return;
        }
        LogUtil.logError(this.TAG, "智能压缩result.isSuccess false");
        this.callback.onError(result.code);
      }
      catch (Throwable e)
      {
        LogUtil.logError(this.TAG, "智能压缩processor.compress err", e);
        this.callback.onError(ERR_COMPRESS);
      }
      return;
    }
    try
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // The bitmap itself is not changed or recycled; only the encoded bytes in the stream go to
      // the callback.
      this.currtenBitmap.compress(Bitmap.CompressFormat.JPEG, getCompressQ(configService), stream);
      LogUtil.logInfo(this.TAG, "定Q压缩callback.onSucc");
      this.callback.onSucc(stream.toByteArray());
    }
    catch (Throwable e)
    {
      LogUtil.logError(this.TAG, "定Q压缩callback.onError incatch", e);
      this.callback.onError(ERR_COMPRESS);
    }
  }
}
