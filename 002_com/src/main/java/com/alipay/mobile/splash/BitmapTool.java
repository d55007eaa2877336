/*
 * Bitmap helpers that shrink an image file in place. scaleBitmapToFile reads the stored size,
 * decodes the image and rescales it to the requested width and height. It then writes JPEG at
 * quality 80 to a "_temp" sibling and renames that file over the original. saveBitmapToFile always
 * recycles the bitmap it was given, so callers must not use it afterwards.
 */
package com.alipay.mobile.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具类
 */
public class BitmapTool
{
	static private final String TAG = BitmapTool.class.getSimpleName(); 

	/**
	 * 保存bitmpa至文件
	 * @param bitmap
	 * @param format
	 * @param quality
	 * @param file
	 */
	public static boolean saveBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File file) {
		boolean result = false;
		// A null bitmap only logs and returns false.
		if (bitmap != null) {
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				result = bitmap.compress(format, quality, fileOutputStream);
				if (!result) {
					LoggerFactory.getTraceLogger().error(TAG, "the bitmap compress error");
				}
			} catch (Exception ex) {
				LoggerFactory.getTraceLogger().error(TAG, ex);
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.flush();
						fileOutputStream.close();
					} catch (IOException ex) {
						LoggerFactory.getTraceLogger().error(TAG, ex);
					}
				}
				// Recycling sits in finally, so it also runs when opening the file or compressing
				// fails.
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		} else {
			LoggerFactory.getTraceLogger().error(TAG, "the bitmap to be savefile is null");
		}
		return result;
	}
	
	/**
	 * 根据传入的长宽值缩放图片
	 * @param bitmap
	 * @param scaleWidth
	 * @param scaleHeight
	 */
	public static Bitmap scale(Bitmap bitmap, int scaleWidth, int scaleHeight) {
		if (bitmap == null) {
			LoggerFactory.getTraceLogger().error(TAG, "the bitmap to be scaled is null");
			return null;
		}
		float width = (float) bitmap.getWidth();
		float height = (float) bitmap.getHeight();
		Matrix matrix = new Matrix();
		// Width and height are scaled separately, so the aspect ratio is not kept: 400x200 to
		// 100x100 gives factors 0.25 and 0.5.
		float scale_width = ((float) scaleWidth) / width;
		float scale_height = ((float) scaleHeight) / height;
		matrix.postScale(scale_width, scale_height);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
		return bitmap;
	}
	
	/**
	 * 缩放文件并覆盖它
	 * @param bitmapFile
	 * @param width
	 * @param height
	 */
	public static void scaleBitmapToFile(File bitmapFile, int width, int height) {
		BitmapFactory.Options opts=new BitmapFactory.Options();
	    opts.inJustDecodeBounds=true; //这可以控制bitmap只获得图片尺寸
	    BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), opts); 
	    // Nothing is done when both dimensions already fit, as with a 300x200 file and limits of
	    // 400x400. If only one dimension is too big, both are rescaled to the exact limits.
	    if (width >= opts.outWidth && height >= opts.outHeight) {
	    	return;
	    }
	    opts.inJustDecodeBounds=false;
	    Bitmap bitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), opts);
	    bitmap = BitmapTool.scale(bitmap, width, height);
	    File tempBitmapFile = new File(bitmapFile.getAbsolutePath() + "_temp");
	    // If the save fails, the original file is left untouched.
	    if (BitmapTool.saveBitmapToFile(bitmap, Bitmap.CompressFormat.JPEG, 80, tempBitmapFile)) {
	    	if (tempBitmapFile.exists() && tempBitmapFile.isFile()) {
	    		if (!tempBitmapFile.renameTo(bitmapFile)) LoggerFactory.getTraceLogger().error(TAG, "tempBitmapFile rename failed");
	    	} 
	    	else  LoggerFactory.getTraceLogger().error(TAG, "tempBitmapFile is not a file or exits");
	    }
	}
}
