/*
 * Prepares chat images for sending. Bitmaps are reduced using the smaller of width/480 and
 * height/800. They are then either Base64-uploaded as JPEG through an RPC proxy (uploadChatImage)
 * or saved as a JPEG temp file, first in external storage and then internal (saveScaledBitmap).
 * Deletes go through AliAspectCenter: a closure holding the File and a join point built from the
 * static descriptors is passed in, and its run calls back into deleteFile or deleteFileQuietly.
 * The only mutable shared state is the lazily cached thumbnail size.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.image;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.android.phone.mobilesdk.storage.utils.AlipayStorageUtil;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobileinno.biz.outservice.rpc.api.SFSResourceRpcService;
import com.alipay.mobileinno.biz.outservice.rpc.request.SFSUploadReq;
import com.alipay.mobileinno.biz.outservice.rpc.response.SFSUploadResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ChatImageHelper
{
  /**
   * Thumbnail edge in pixels; 0 means not yet computed.
   */
  private static int thumbSize = 0;
  private static final JoinPoint.StaticPart deleteFilePoint;
  private static final JoinPoint.StaticPart deleteParentPoint;
  private static final String tag = PpChatUtils.getLogTag(ChatImageHelper.class);

  /**
   * Builds the static descriptors for the two File.delete() call sites used with the aspect
   * center; both carry the same boolean delete signature and differ only in their position value.
   */
  static
  {
    Factory localFactory = new Factory("ChatImageHelper.java", ChatImageHelper.class);
    deleteParentPoint = localFactory.makeSJP("method-call", localFactory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 291);
    deleteFilePoint = localFactory.makeSJP("method-call", localFactory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 456);
    thumbSize = 0;
  }

  /**
   * Converts 125 density-independent pixels to pixels once and caches the result; density 2.0
   * gives 250, and density 1.5 gives 187 after truncation.
   */
  public static int getThumbSize()
  {
    if (thumbSize == 0)
    {
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      ((WindowManager)AlipayApplication.getInstance().getApplicationContext().getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);
      thumbSize = (int)(125.0F * localDisplayMetrics.density);
    }
    return thumbSize;
  }

  /**
   * Maps the EXIF Orientation tag of the image at the path to degrees: 6→90, 3→180, 8→270. A
   * missing tag reads as 1, and any other value or a read error gives 0, with the error logged.
   */
  public static int getExifRotation(String paramString)
  {
    int i = 0;
    try
    {
      switch (new ExifInterface(paramString).getAttributeInt("Orientation", 1))
      {
      default:
        i = 0;
        break;
      case 6:
        i = 90;
        break;
      case 3:
        i = 180;
        break;
      case 8:
        i = 270;
      }
    }
    catch (IOException localIOException)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", localIOException);
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", localException);
    }
    return i;
  }

  /**
   * Decodes in two passes: a bounds-only pass reads the size, then the real decode uses
   * min(floor(width/480), floor(height/800)) as sample size, raised to 1 when it is 0. Returns
   * null if the Uri cannot be opened or the decoder returns null.
   */
  public static Bitmap decodeSampledBitmap(ContentResolver paramContentResolver, Uri paramUri)
  {
    Bitmap localBitmap = null;
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    try
    {
      localOptions.inJustDecodeBounds = true;
      // A fresh stream is needed for the second pass because the bounds pass consumes this one;
      // each stream is closed in its own finally.
      InputStream localInputStream = paramContentResolver.openInputStream(paramUri);
      try
      {
        BitmapFactory.decodeStream(localInputStream, null, localOptions);
      }
      finally
      {
        IOUtil.closeStream(localInputStream);
      }
      int i = (int)(localOptions.outWidth / 480.0F);
      int j = (int)(localOptions.outHeight / 800.0F);
      BitmapFactory.Options localOptions2 = new BitmapFactory.Options();
      // Example: 2000x3000 gives 4 and 3, so 3; 400x900 gives 0 and 1, so 0, clamped to 1 below.
      if (i >= j)
        i = j;
      localOptions2.inSampleSize = i;
      if (localOptions2.inSampleSize <= 0)
        localOptions2.inSampleSize = 1;
      InputStream localInputStream2 = paramContentResolver.openInputStream(paramUri);
      try
      {
        localBitmap = BitmapFactory.decodeStream(localInputStream2, null, localOptions2);
      }
      finally
      {
        IOUtil.closeStream(localInputStream2);
      }
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      LoggerFactory.getTraceLogger().error(tag, "sampleImageToBitmap:" + localFileNotFoundException);
    }
    return localBitmap;
  }

  /**
   * Decodes the file at paramString1 with the same sampling as decodeSampledBitmap, uploads it,
   * and returns the server path plus the sampled bitmap's size; paramString2 becomes the request
   * reference. Returns null when decoding fails, the result or its path is empty, or the RPC
   * throws. The bitmap is recycled in finally either way.
   */
  public static ChatImagePayload uploadChatImage(String paramString1, String paramString2)
  {
    LoggerFactory.getTraceLogger().debug(tag, "uploadChatImage: in");
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(paramString1, localOptions);
    int i = (int)(localOptions.outWidth / 480.0F);
    int j = (int)(localOptions.outHeight / 800.0F);
    BitmapFactory.Options localOptions2 = new BitmapFactory.Options();
    if (i >= j)
      i = j;
    localOptions2.inSampleSize = i;
    if (localOptions2.inSampleSize <= 0)
      localOptions2.inSampleSize = 1;
    Bitmap localBitmap = BitmapFactory.decodeFile(paramString1, localOptions2);
    if (localBitmap == null)
      return null;
    ChatImagePayload localObject = null;
    ChatImagePayload localChatImagePayload = new ChatImagePayload();
    localChatImagePayload.width = localBitmap.getWidth();
    localChatImagePayload.height = localBitmap.getHeight();
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    localBitmap.compress(Bitmap.CompressFormat.JPEG, 70, localByteArrayOutputStream);
    // Flag 2 is Base64.NO_WRAP, so the content has no line breaks.
    String str = Base64.encodeToString(localByteArrayOutputStream.toByteArray(), 2);
    try
    {
      LoggerFactory.getTraceLogger().debug(tag, "uploadChatImage: before RpcService");
      SFSResourceRpcService localSFSResourceRpcService = ((RpcService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(SFSResourceRpcService.class);
      SFSUploadReq localSFSUploadReq = new SFSUploadReq();
      localSFSUploadReq.bizScene = "chat";
      localSFSUploadReq.scope = "PULBICID";
      localSFSUploadReq.content = str;
      localSFSUploadReq.reference = paramString2;
      SFSUploadResult localSFSUploadResult = localSFSResourceRpcService.sfsUpload(localSFSUploadReq);
      // Only a non-null result with a non-empty path counts as success; otherwise localObject
      // stays null.
      if ((localSFSUploadResult != null) && (!StringUtils.isEmpty(localSFSUploadResult.path)))
      {
        LoggerFactory.getTraceLogger().debug(tag, "uploadChatImage:[ result=" + localSFSUploadResult + " ][ path=" + localSFSUploadResult.path + " ]");
        localChatImagePayload.path = localSFSUploadResult.path;
        localObject = localChatImagePayload;
      }
    }
    catch (Throwable localThrowable)
    {
      LoggerFactory.getTraceLogger().error(tag, "uploadChatImage:" + localThrowable);
    }
    finally
    {
      localBitmap.recycle();
    }
    return localObject;
  }

  /**
   * Shrinks the bitmap so its smaller ratio, width/480 or height/800, becomes 1, then saves it as
   * a JPEG temp file and returns the path or null. For example, 1440x2400 scales by 1/3 to
   * 480x800, and 960x1000 (ratios 2.0 and 1.25) scales by 0.8 to 768x800. Ratios of 1 or less keep
   * the identity matrix. The input is not recycled.
   */
  public static String saveScaledBitmap(Bitmap paramBitmap)
  {
    if ((paramBitmap == null) || (paramBitmap.isRecycled()))
      return null;
    int i = paramBitmap.getWidth();
    int j = paramBitmap.getHeight();
    float f1 = i / 480.0F;
    float f2 = j / 800.0F;
    if (f1 >= f2)
      f1 = f2;
    Matrix localMatrix = new Matrix();
    if (f1 > 1.0F)
      localMatrix.setScale(1.0F / f1, 1.0F / f1);
    // With an identity matrix this may return the source object itself, which is why the save
    // methods never recycle the scaled bitmap when it equals the input.
    Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, i, j, localMatrix, true);
    if (localBitmap == null)
      return null;
    String str = saveToExternalTmp(paramBitmap, localBitmap);
    if (str == null)
      str = null;
    return str;
  }

  /**
   * Writes paramBitmap2 as a quality-70 JPEG to tmp/<millis>.jpg.tmp under the external chat image
   * folder and returns that path, or null if compress fails. On an I/O exception it retries in
   * internal storage. That retry runs before this finally, so the bitmap is still usable, and the
   * isRecycled check below prevents a second recycle.
   */
  private static String saveToExternalTmp(Bitmap paramBitmap1, Bitmap paramBitmap2)
  {
    FileOutputStream localFileOutputStream = null;
    StringBuilder localStringBuilder = new StringBuilder();
    File localFile;
    String str2;
    if ("mounted".equals(Environment.getExternalStorageState())
        && (localFile = AlipayStorageUtil.getAppExternalFile(AlipayApplication.getInstance().getApplicationContext())) != null)
      str2 = localFile.getAbsolutePath() + "/files/" + AlipayApplication.getInstance().getPackageName() + "/chat/img/";
    else
      str2 = null;
    String str3 = localStringBuilder.append(str2).append("tmp/").append(new Date().getTime()).append(".jpg.tmp").toString();
    File localFile1 = new File(str3);
    String str1;
    try
    {
      if (!localFile1.exists())
      {
        localFile1.getParentFile().mkdirs();
        localFile1.createNewFile();
      }
      localFileOutputStream = new FileOutputStream(localFile1);
      if (paramBitmap2.compress(Bitmap.CompressFormat.JPEG, 70, localFileOutputStream))
      {
        localFileOutputStream.flush();
        str1 = str3;
      }
      else
      {
        str1 = null;
      }
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      // external storage not writable: fall back to the app's internal files dir
      str1 = saveToInternalTmp(paramBitmap1, paramBitmap2);
    }
    catch (IOException localIOException)
    {
      str1 = saveToInternalTmp(paramBitmap1, paramBitmap2);
    }
    finally
    {
      // Recycles only a scaled copy distinct from the caller's bitmap, so the caller's bitmap
      // stays valid.
      if ((paramBitmap2 != null) && (paramBitmap2 != paramBitmap1) && (!paramBitmap2.isRecycled()))
        paramBitmap2.recycle();
      if (localFileOutputStream != null)
      {
        try
        {
          localFileOutputStream.close();
        }
        catch (IOException localIOException1)
        {
          LoggerFactory.getTraceLogger().error("ChatImageHelper", localIOException1);
        }
      }
    }
    return str1;
  }

  /**
   * Same naming, JPEG quality and cleanup as saveToExternalTmp, but errors are logged and give
   * null with no further fallback.
   */
  private static String saveToInternalTmp(Bitmap paramBitmap1, Bitmap paramBitmap2)
  {
    FileOutputStream localFileOutputStream = null;
    String str1 = AlipayApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + "/chat/img/" + "tmp/" + new Date().getTime() + ".jpg.tmp";
    File localFile2 = new File(str1);
    String str2;
    try
    {
      // When the tmp directory already exists, its parent directory is first passed to delete
      // through the aspect center; the boolean result is discarded.
      if (localFile2.getParentFile().exists())
      {
        // the delete call goes through the aspect center
        File localFile1 = localFile2.getParentFile().getParentFile();
        ChatImageDeleteClosure localChatImageDeleteClosure = new ChatImageDeleteClosure(new Object[] { localFile1, Factory.makeJP(deleteParentPoint, null, localFile1) });
        AliAspectCenter localAliAspectCenter = AliAspectCenter.aspectOf();
        Conversions.booleanValue(localAliAspectCenter.doAspect(localChatImageDeleteClosure.linkClosureAndJoinPoint(16)));
      }
      if (!localFile2.exists())
      {
        localFile2.getParentFile().mkdirs();
        localFile2.createNewFile();
      }
      localFileOutputStream = new FileOutputStream(localFile2);
      if (paramBitmap2.compress(Bitmap.CompressFormat.JPEG, 70, localFileOutputStream))
      {
        localFileOutputStream.flush();
        str2 = str1;
      }
      else
      {
        str2 = null;
      }
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      LoggerFactory.getTraceLogger().error(tag, "sampleBitmapToPath:" + localFileNotFoundException);
      str2 = null;
    }
    catch (IOException localIOException1)
    {
      LoggerFactory.getTraceLogger().error(tag, "sampleBitmapToPath:" + localIOException1);
      str2 = null;
    }
    finally
    {
      if ((paramBitmap2 != null) && (paramBitmap2 != paramBitmap1) && (!paramBitmap2.isRecycled()))
        paramBitmap2.recycle();
      if (localFileOutputStream != null)
      {
        try
        {
          localFileOutputStream.close();
        }
        catch (IOException localIOException2)
        {
          LoggerFactory.getTraceLogger().error("ChatImageHelper", localIOException2);
        }
      }
    }
    return str2;
  }

  /**
   * Downscales without filtering by the integer factor min(floor(width/480), floor(height/800)),
   * and only when that factor exceeds 1; otherwise the same bitmap is returned. For example,
   * 1920x2560 gives factors 4 and 3, so 640x853. The input is not recycled.
   */
  public static Bitmap scaleBitmap(Bitmap paramBitmap)
  {
    Bitmap localBitmap = paramBitmap;
    int i = paramBitmap.getWidth();
    int j = paramBitmap.getHeight();
    int k = (int)(i / 480.0F);
    int m = (int)(j / 800.0F);
    if (k >= m)
      k = m;
    if (k > 1)
    {
      localBitmap = Bitmap.createScaledBitmap(paramBitmap, i / k, j / k, false);
      if (localBitmap == null)
        localBitmap = null;
    }
    return localBitmap;
  }

  /**
   * Blank paths and absent files are ignored; otherwise the delete goes through the aspect center
   * via FileDeleteClosure, and its result is ignored.
   */
  public static void deletePathIfExists(String paramString)
  {
    if (!StringUtils.isBlank(paramString))
    {
      File localFile = new File(paramString);
      if (localFile.exists())
      {
        FileDeleteClosure localFileDeleteClosure = new FileDeleteClosure(new Object[] { localFile, Factory.makeJP(deleteFilePoint, null, localFile) });
        AliAspectCenter localAliAspectCenter = AliAspectCenter.aspectOf();
        Conversions.booleanValue(localAliAspectCenter.doAspect(localFileDeleteClosure.linkClosureAndJoinPoint(16)));
      }
    }
  }

  /**
   * Package-private call target for ChatImageDeleteClosure, used by saveToInternalTmp.
   */
  static final boolean deleteFile(File paramFile)
  {
    return paramFile.delete();
  }

  /**
   * Call target for FileDeleteClosure, used by deletePathIfExists.
   */
  static final boolean deleteFileQuietly(File paramFile)
  {
    return paramFile.delete();
  }
}
