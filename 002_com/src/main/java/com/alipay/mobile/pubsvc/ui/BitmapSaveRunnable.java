/*
 * Writes a bitmap as a JPEG into the DCIM Camera folder on external storage, registers the file
 * with the media store, and reports the outcome with a toast on the calling card activity. run
 * does not call the media store insert itself. It builds an AspectJ join point from the static
 * part prepared in the static initializer and hands an InsertClosure to the aspect center, and
 * that closure calls back into insertImage. A failure while writing or inserting is logged and
 * shown as a failure toast, and an opened stream is flushed and closed in the finally block.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BitmapSaveRunnable implements Runnable {
	  /**
	   * Describes the ContentResolver.insert(Uri, ContentValues) call site; it is built once when
	   * the class loads and reused by every run.
	   */
	  private static final JoinPoint.StaticPart insertJoinPoint;
	  final Bitmap bitmap;
	  final BaseActivity baseActivity;
	  final PublicCallingCardActivity activity;

	  BitmapSaveRunnable(PublicCallingCardActivity callingCardActivity, Bitmap image, BaseActivity hostActivity)
	  {
	    this.activity = callingCardActivity;
	    this.bitmap = image;
	    this.baseActivity = hostActivity;
	  }

	  static {
		  Factory factory = new Factory("PublicCallingCardActivity.java",
				  BitmapSaveRunnable.class);
		  insertJoinPoint = factory.makeSJP(
				  "method-call",
				  factory.makeMethodSig(
						  "11",
						  "insert",
						  "android.content.ContentResolver",
						  "android.net.Uri:android.content.ContentValues",
						  "url:values",
						  "",
						  "android.net.Uri"), 288);
	  }

	  /**
	   * The call the closure finally performs, so the aspect can wrap it; it returns the row URI
	   * that ContentResolver.insert gives back.
	   */
	  static final Uri insertImage(ContentResolver contentResolver, Uri uri, ContentValues values){
		  return contentResolver.insert(uri, values);
	  }

	  public void run()
	  {
	    // Without mounted external storage nothing is written, and only the failure toast at the
	    // end is shown.
	    if ("mounted".equals(Environment.getExternalStorageState()))
	    {
	      File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	      String dirPath = dcimDir.toString() + File.separator + "Camera" + File.separator;
	      // The file is named by the current time in milliseconds plus .jpg, inside the Camera
	      // folder.
	      String filePath = dirPath + System.currentTimeMillis() + ".jpg";
	      File imageFile = new File(filePath);
	      FileOutputStream outputStream = null;
	      try
	      {
	        File dir = new File(dirPath);
	        // If the folder still does not exist after this, opening the stream throws and the
	        // catch block reports failure.
	        if (!dir.exists())
	          dir.mkdirs();
	        outputStream = new FileOutputStream(imageFile);
	        // Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
	        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
	        ContentResolver contentResolver = this.baseActivity.getContentResolver();
	        ContentValues values = new ContentValues(4);
	        Long takenTime = Long.valueOf(System.currentTimeMillis());
	        values.put("datetaken", takenTime);
	        values.put("mime_type", "image/jpeg");
	        Integer orientation = Integer.valueOf(0);
	        values.put("orientation", orientation);
	        // _data holds the absolute path, so the new media store row points at the file just
	        // written.
	        values.put("_data", filePath);
	        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	        // the MediaStore insert runs through the AspectJ around-advice
	        JoinPoint joinPoint = Factory.makeJP(insertJoinPoint, this, contentResolver, uri, values);
	        // The state array order is this, resolver, uri, values, join point. InsertClosure.run
	        // reads indexes 1 to 3, so the order must not change.
	        AliAspectCenter.aspectOf().doAspect(new InsertClosure(new Object[] { this, contentResolver, uri, values, joinPoint }).linkClosureAndJoinPoint(4112));
	        // Reached when the aspect returns without throwing; the inserted URI is not inspected.
	        PublicCallingCardActivity.showToast(this.activity, 
	          R.drawable.toast_ok, this.baseActivity.getString(StringIds.security_save_success));
	      }
	      catch (Exception exception)
	      {
	        LoggerFactory.getTraceLogger().error("StackTrace", exception);
	        PublicCallingCardActivity.showToast(this.activity, 
	              R.drawable.toast_false, this.baseActivity.getString(StringIds.security_save_error));
	      }
	      finally
	      {
	        // The stream is null when the FileOutputStream constructor threw, so there is nothing
	        // to flush or close.
	        if (outputStream != null)
	          try
	          {
	            outputStream.flush();
	            outputStream.close();
	          }
	          catch (IOException closeException)
	          {
	            LoggerFactory.getTraceLogger().error("StackTrace", closeException);
	          }
	      }
	      return;
	    }
	    PublicCallingCardActivity.showToast(this.activity, 
	      R.drawable.toast_false, this.baseActivity.getString(StringIds.security_save_error));
	  }
	}
