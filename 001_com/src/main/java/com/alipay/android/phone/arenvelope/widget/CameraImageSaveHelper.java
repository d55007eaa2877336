/*
 * Saves a bitmap as a full-quality JPEG in the Camera folder under external DCIM. saveFile creates
 * the folder if needed, asks generateCameraName for a name, writes the image and returns the File.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.SneakyThrows;

public class CameraImageSaveHelper
{
  /**
   * Resolved once, when the class is loaded.
   */
  public static final String DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
  public static final String DIRECTORY = DCIM + "/Camera";
  private static final String POSTFIX_JPG = ".jpg";
  private static final String PREFIX_IMG = "IMG";
  private static final String TIME_STAMP_NAME = "_yyyyMMdd_HHmmss";

  public CameraImageSaveHelper()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  /**
   * A null or blank name gives IMG plus the current time in _yyyyMMdd_HHmmss form and .jpg. A name
   * such as "gift" becomes gift.jpg. If that file already exists, the name becomes gift followed
   * by the current milliseconds and .jpg, and that suffixed name is not checked again.
   */
  public static String generateCameraName(String name)
  {
    if ((TextUtils.isEmpty(name)) || (TextUtils.isEmpty(name.trim())))
      return "IMG" + new SimpleDateFormat("_yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis())) + ".jpg";
    File existingFile = new File(DIRECTORY + "/" + name + ".jpg");
    String fileName;
    if (existingFile.exists())
      fileName = name + System.currentTimeMillis() + ".jpg";
    else
      fileName = name + ".jpg";
    LoggerFactory.getTraceLogger().debug("CameraImageSaveHelper", "filename:" + fileName);
    return fileName;
  }

  @SneakyThrows
  public static File saveFile(Bitmap bitmap, String name)
  {
    File directory = new File(DIRECTORY);
    if (!directory.exists())
      directory.mkdirs();
    String fileName = generateCameraName(name);
    LoggerFactory.getTraceLogger().debug("CameraImageSaveHelper", "savefileName:" + fileName);
    File file = new File(DIRECTORY + "/" + fileName);
    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
    try
    {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      outputStream.flush();
    }
    finally
    {
      outputStream.close();
    }
    return file;
  }
}
