/*
 * Converts and prepares camera and album images. It turns NV21-style YUV frames into Bitmaps and
 * maps a rectangle between two frame sizes. It decodes an image file, applies its EXIF rotation
 * and scales the longer side to 1024 before JPEG and Base64 encoding, and it compresses bitmaps to
 * JPEG under a size limit. reszieBitmap stores its last output size in static fields that
 * getAlbumWidth and getAlbumHeight return, so they reflect whichever call ran last.
 * saveSourceImage writes the JPEG quality into UtilApp's static fields.
 */
package com.alipay.android.phone.falcon.zdoccommon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageOperate {

	
	/**
	 * Size of the latest bitmap made by reszieBitmap; 0 until it first runs.
	 */
	static int albumWidth = 0;
	static int albumHeight = 0;

	// 不声明受检异常地重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable th)
			throws T {
		// The unchecked cast lets any Throwable, checked ones included, leave without a throws
		// clause; the RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) th;
	}

	/**
	 * Encodes as JPEG at quality 80 with no size limit, and leaves UtilApp's quality fields alone.
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
		return baos.toByteArray();
	}

	
	/**
	 * offset is the width and stride the height; data must hold width*height luma bytes followed
	 * by at least width*height/2 interleaved chroma bytes, or an index past the array throws.
	 */
	public static Bitmap IntCalrawByteArray2RGBABitmap2(byte[] data, int offset, int stride){
		Bitmap bmout = null;
		try{
			int frameSize = offset * stride;
			int[] rgba = new int[frameSize];
		for (int i = 0; i < stride; i++) 
		     for (int j = 0; j < offset; j++) {
		         int y = (0xff & ((int) data[i * offset + j]));
		         // One chroma pair serves a 2x2 block: j & ~1 picks the even column, v first, u
		         // second, as in NV21.
		         int u = (0xff & ((int) data[frameSize + (i >> 1) * offset + (j & ~1) + 1]));
		         int v = (0xff & ((int) data[frameSize + (i >> 1) * offset + (j & ~1) + 0]));
		         // Lifting luma below 16 to 16 keeps the scaled luma term from going negative.
		         y = y < 16 ? 16 : y;
		         int r=0;
		         int g=0;
		         int b=0;
		         // Fixed-point limited-range YUV to RGB with factors scaled by 1024 (1192 is about
		         // 1.164). Example: y=235, u=v=128 gives (219*1192)>>10 = 254 on all three
		         // channels; y=16 gives 0.
		         r = (y - 16) * 1192 >> 10;
		         r += (v - 128) * 1634 >> 10;
		         r = r < 0 ? 0 : (r > 255 ? 255 : r);
		         g = (y - 16) * 1192 >> 10;
		         g -= (v - 128) * 833 >> 10;
		         g -= (u - 128) * 400 >> 10;                
		         g = g < 0 ? 0 : (g > 255 ? 255 : g);
		         b = (y - 16) * 1192 >> 10;
		         b += (u - 128) * 2066 >> 10;
		         b = b < 0 ? 0 : (b > 255 ? 255 : b);
		         // Each channel is clamped to 0..255, so the shifted sums never overlap, and alpha
		         // is always 0xff.
		         rgba[i * offset + j] = 0xff000000 + (r << 16) + (g << 8) + b;
		     }
		 // RGB_565 drops alpha and the low bits of each channel. A shortage of memory for the
		 // array or bitmap returns null instead of throwing.
		 bmout = Bitmap.createBitmap(offset, stride , Bitmap.Config.RGB_565);
		 bmout.setPixels(rgba , 0 , offset , 0 , 0, offset, stride );
		 return bmout;
		}catch(OutOfMemoryError e){
			return null;
		}
	}
	
	
	/**
	 * Same conversion as IntCalrawByteArray2RGBABitmap2, but into ARGB_8888 with full 8-bit
	 * channels, and an OutOfMemoryError is not caught.
	 */
	public static Bitmap IntCalrawByteArray2RGBABitmaprgba(byte[] data, int offset, int stride){
		int frameSize = offset * stride;
		int[] rgba = new int[frameSize];
	for (int i = 0; i < stride; i++) 
	     for (int j = 0; j < offset; j++) {
	         int y = (0xff & ((int) data[i * offset + j]));
	         int u = (0xff & ((int) data[frameSize + (i >> 1) * offset + (j & ~1) + 1]));
	         int v = (0xff & ((int) data[frameSize + (i >> 1) * offset + (j & ~1) + 0]));
	         y = y < 16 ? 16 : y;
	         int r=0;
	         int g=0;
	         int b=0;
	         r = (y - 16) * 1192 >> 10;
	         r += (v - 128) * 1634 >> 10;
	         r = r < 0 ? 0 : (r > 255 ? 255 : r);
	         g = (y - 16) * 1192 >> 10;
	         g -= (v - 128) * 833 >> 10;
	         g -= (u - 128) * 400 >> 10;                
	         g = g < 0 ? 0 : (g > 255 ? 255 : g);
	         b = (y - 16) * 1192 >> 10;
	         b += (u - 128) * 2066 >> 10;
	         b = b < 0 ? 0 : (b > 255 ? 255 : b);
	         rgba[i * offset + j] = 0xff000000 + (r << 16) + (g << 8) + b;
	     }
	 Bitmap bmout = Bitmap.createBitmap(offset, stride , Bitmap.Config.ARGB_8888);
	 bmout.setPixels(rgba , 0 , offset , 0 , 0, offset, stride );
	 return bmout;
	}
	
	/**
	 * Scales the rectangle from an sw×sh frame to a tw×th frame into out[0..3] as x, y, width,
	 * height. When the aspect ratios differ by 0.05 or more, it shifts the origin by half the gap
	 * left along the target's longer side and shrinks the size by the same amount. Example:
	 * 1280×720 to 1000×1000 gives offset (1000-562)/2 = 219, so y grows and height shrinks by 219.
	 */
	public static void computeRect(int [] out, int x, int y, int width, int height, int sw, int sh, int tw, int th ){
		float sRatio = (float) ((sw * 1.0) / sh);
		float tRatio = (float) ((tw * 1.0) / th);
		float dRatio = tRatio - sRatio;
		
		out[0] = (int) (x / (float) sw * tw);
		out[1] = (int) (y / (float) sh * th);
		out[2] = (int) (width / (float) sw * tw);
		out[3] = (int) (height / (float) sh * th);

		if(dRatio > -0.05 && dRatio < 0.05){
			return;
		}else if(sRatio > tRatio){
			//当前位置调整
			int offset = (th - tw * sh / sw) / 2;
			out[1] += offset;
			out[3] -= offset;
		}else{
			int offset = (tw - th * sw / sh) / 2;
			out[0] += offset;
			out[2] -= offset;
		}
	}
	
	/**
	 * Returns an empty string, not null, when the file can't be decoded. Otherwise it returns the
	 * EXIF-rotated image with the longer side set to 1024, as JPEG quality 80 in Base64 with no
	 * line breaks.
	 */
	public static String genBase64Img(String bi) {
		String result = "";
		Bitmap bt = BitmapFactory.decodeFile(bi);
		bt = rotaingImageView(bi, bt);
		bt = reszieBitmap(bt, 1024);
		if(bt != null){
			byte[] compressBytes = ImageOperate.Bitmap2Bytes(bt);
			if(compressBytes != null){
				result = Base64.encodeToString(compressBytes, Base64.NO_WRAP);
			}
		}
		return result;
	}
	
	/**
	 * Same pipeline as genBase64Img, but returns the raw JPEG bytes, or null when decoding fails.
	 */
	public static byte[] genImgByte(String bi) {
		byte[] compressBytes = null;
		Bitmap bt = BitmapFactory.decodeFile(bi);
		bt = rotaingImageView(bi, bt);
		bt = reszieBitmap(bt, 1024);
		if(bt != null){
			compressBytes = ImageOperate.Bitmap2Bytes(bt);
		}
		return compressBytes;
	}
	
	public static int getAlbumWidth(){
		return albumWidth;
	}
	
	public static int getAlbumHeight(){
		return albumHeight;
	}
	
	public static Bitmap reszieBitmap(Bitmap bitmap, int screenWidth) {
		Bitmap resizedBitmap = null;
		if (bitmap == null)
			return resizedBitmap;
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		
		// The scale sets the longer side to screenWidth and enlarges small images too: 4000×3000
		// with 1024 gives scale 0.256 and 1024×768.
		float scale = ((float) screenWidth)/ (float) Math.max(w, h);
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,w, h, matrix, true);
		albumWidth = resizedBitmap.getWidth();
		albumHeight = resizedBitmap.getHeight();
		return resizedBitmap;
	}

	public static Bitmap rotaingImageView(String imagePath, Bitmap bitmap) {
		ExifInterface exif;
		Bitmap resizedBitmap = null;
		// Stays 0 when the EXIF can't be read or the orientation is normal, missing or flipped, so
		// no turn is applied.
		int rotationAngle = 0;
		try {
			exif = new ExifInterface(imagePath);
			
			int orientation = exif.getAttributeInt(
				ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotationAngle = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotationAngle = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotationAngle = 270;
					break;
				default :
					break;
			}
		} catch (IOException e) {
			LoggerFactory.getTraceLogger().error("falcon", e);
		}
		if (bitmap == null)
			return resizedBitmap;
		
		Matrix matrix = new Matrix();
		matrix.postRotate(rotationAngle);
		resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
			bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}
	
	/**
	 * Takes the angle from the caller instead of EXIF and expects a non-null bitmap.
	 */
	public static Bitmap rotateBmp(Bitmap bmp, int rotateValue){
		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.postRotate( (float) rotateValue);
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),  bmp.getHeight(),  matrix, true);
	}
	
	/**
	 * Compresses at quality 80, then rescales and recompresses while the output is at least 768000
	 * bytes. Each pass cuts both sides to 80%, or to 50% when the output is at least twice the
	 * limit: 1.6 MB is halved, while 1 MB is cut to 80%.
	 */
	public static ByteArrayOutputStream saveSourceImage(Bitmap bitmap){
		try{
		final int baseCompressSize = 1024 * 750;
		UtilApp.quantity = 80;
		UtilApp.resize_quantity = 60;
		ByteArrayOutputStream baos = null;
		try {
			baos	= new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, baos);
			baos.close();
			while(baos.size() >= baseCompressSize){
				// 如果发现文件大小仍然超过预期大小，对图片进行长宽压缩
				int newWidth = (int) (bitmap.getWidth() * 0.8f);
				int newHeight = (int) (bitmap.getHeight() * 0.8f);
				if (baos.size() / baseCompressSize >= 2) {
					newWidth = (int) (bitmap.getWidth() * 0.5f);
					newHeight = (int) (bitmap.getHeight() * 0.5f);
				}
				Bitmap dstBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
				// The bitmap passed in is recycled once a scaled copy replaces it, so callers must
				// not reuse it after a rescale.
				if(dstBitmap != bitmap && !bitmap.isRecycled()){
					bitmap.recycle();
				}
				
				ByteArrayOutputStream baos2	= new ByteArrayOutputStream();
				dstBitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, baos2);
				baos2.close();
				// Swapping in the newer stream makes the loop test the latest output size.
				baos	= baos2;
				bitmap	= dstBitmap;
				// 在经过长宽调整之后，依然没有满足期望的情况下，重新调用长宽调整期望值 
				
			}
		} catch (Exception e) {
			// Any Exception during compression yields null rather than a partial stream.
			if(baos != null){
				try {
					baos.close();
				} catch (IOException in) {
					baos = null;
				}
			}
			baos = null;
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e1) {
					baos = null;
				}
			}
		}
		return baos;
	}catch(Throwable e) {
		// Only Errors reach here, since the inner handler takes every Exception; they are rethrown
		// unchanged.
		throw rethrow(e);
		}
	}
	
	/**
	 * Same as the one-argument overload, but uses quality quan, which stays in UtilApp.quantity
	 * afterwards.
	 */
	public static ByteArrayOutputStream saveSourceImage(Bitmap bitmap, int quan){
		try {
		final int baseCompressSize = 1024 * 750;
		UtilApp.quantity = quan;
		UtilApp.resize_quantity = 60;
		ByteArrayOutputStream baos = null;
		try {
			baos	= new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, baos);
			baos.close();
			while(baos.size() >= baseCompressSize){
				// 如果发现文件大小仍然超过预期大小，对图片进行长宽压缩
				int newWidth = (int) (bitmap.getWidth() * 0.8f);
				int newHeight = (int) (bitmap.getHeight() * 0.8f);
				if (baos.size() / baseCompressSize >= 2) {
					newWidth = (int) (bitmap.getWidth() * 0.5f);
					newHeight = (int) (bitmap.getHeight() * 0.5f);
				}
				Bitmap dstBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
				if(dstBitmap != bitmap && !bitmap.isRecycled()){
					bitmap.recycle();
				}
				
				ByteArrayOutputStream baos2	= new ByteArrayOutputStream();
				dstBitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, baos2);
				baos2.close();
				baos	= baos2;
				bitmap	= dstBitmap;
				// 在经过长宽调整之后，依然没有满足期望的情况下，重新调用长宽调整期望值 
				
			}
		} catch (Exception e) {
			if(baos != null){
				try {
					baos.close();
				} catch (IOException e1) {
					baos = null;
				}
			}
			baos = null;
		} finally {
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e1) {
					baos = null;
				}
			}
		}
		return baos;
	}catch (Throwable e) {
		throw rethrow(e);
	}
	}

}
