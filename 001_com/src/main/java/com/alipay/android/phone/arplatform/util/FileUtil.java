/*
 * Static, stateless helpers that turn NV21 camera frames and drawables into bitmaps, convert
 * bitmaps to and from JPEG bytes, delete directory trees, build paths under the app's external
 * files directory, and read or dump files. No method shares state with another, so each can be
 * called on its own. Most of them catch Throwable and signal failure only by returning null or
 * false, or by logging, so callers must check results rather than expect exceptions.
 */
package com.alipay.android.phone.arplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class FileUtil {

	// Converts a YUV 4:2:0 semi-planar camera frame (NV21: V before U) to a bitmap
	public static Bitmap IntCalrawByteArray2RGBABitmaprgb(byte[] data, int width, int height) {
		// Only zero sizes are rejected here. For even sizes, data must hold about width*height*3/2
		// bytes (the luma plane plus the interleaved chroma rows), or indexing throws.
		if (data == null || width == 0 || height == 0)
			return null;
		int frameSize = width * height;
		int[] rgba = new int[frameSize];
		for (int i = 0; i < height; i++)
			for (int j = 0; j < width; j++) {
				int y = (0xff & ((int) data[i * width + j]));
				// Each chroma row serves two luma rows (i>>1) and each V/U pair serves two columns
				// (j&~1), so pixels (0,0), (0,1), (1,0) and (1,1) share one pair.
				int u = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 1]));
				int v = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 0]));
				// Luma below 16 is raised to 16 so the scaled term (y-16) never goes negative.
				y = y < 16 ? 16 : y;

				// Fixed-point math with 10 fractional bits, where 1192/1024 is about 1.164.
				// Example: y=235 and v=128 give (1192*219)>>10 = 254 with a chroma term of 0, so
				// r=254. y=16 with u=v=128 gives 0 in every channel.
				int r = ((1192 * (y - 16)) >> 10) + ((1634 * (v - 128)) >> 10);
				r = (r < 0) ? 0 : r;
				r = (r > 255) ? 255 : r;
				int g = ((1192 * (y - 16)) >> 10) - ((833 * (v - 128)) >> 10) - ((400 * (u - 128)) >> 10);
				g = (g < 0) ? 0 : g;
				g = (g > 255) ? 255 : g;
				int b = ((1192 * (y - 16)) >> 10) + ((2066 * (u - 128)) >> 10);
				b = (b < 0) ? 0 : b;
				b = (b > 255) ? 255 : b;

				// Alpha is fixed at 0xff, red goes in bits 16-23 and blue in the low byte.
				int pixel = 0xff000000 | ((r << 16) & 0xff0000) | ((g << 8) & 0xff00) | (b & 0xff);
				rgba[i * width + j] = pixel;
			}

		// Same pixels as the ARGB_8888 variant below, but stored as RGB_565, which keeps 5, 6 and
		// 5 bits per channel and has no alpha.
		Bitmap bmp = Bitmap.createBitmap (width, height, Bitmap.Config.RGB_565);

		bmp.setPixels(rgba, 0, width, 0, 0, width, height);

		return bmp;
	}

	/**
	 * The conversion is identical to the method above and only the bitmap config differs, so a
	 * change to the color math belongs in both.
	 */
	public static Bitmap IntCalrawByteArray2RGBABitmaprgba(byte[] data, int width, int height) {
		if (data == null || width == 0 || height == 0)
			return null;
		int frameSize = width * height;
		int[] rgba = new int[frameSize];
		for (int i = 0; i < height; i++)
			for (int j = 0; j < width; j++) {
				int y = (0xff & ((int) data[i * width + j]));
				int u = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 1]));
				int v = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 0]));
				y = y < 16 ? 16 : y;

				int r = ((1192 * (y - 16)) >> 10) + ((1634 * (v - 128)) >> 10);
				r = (r < 0) ? 0 : r;
				r = (r > 255) ? 255 : r;
				int g = ((1192 * (y - 16)) >> 10) - ((833 * (v - 128)) >> 10) - ((400 * (u - 128)) >> 10);
				g = (g < 0) ? 0 : g;
				g = (g > 255) ? 255 : g;
				int b = ((1192 * (y - 16)) >> 10) + ((2066 * (u - 128)) >> 10);
				b = (b < 0) ? 0 : b;
				b = (b > 255) ? 255 : b;

				int pixel = 0xff000000 | ((r << 16) & 0xff0000) | ((g << 8) & 0xff00) | (b & 0xff);
				rgba[i * width + j] = pixel;
			}

		Bitmap bmp = Bitmap.createBitmap (width, height, Bitmap.Config.ARGB_8888);

		bmp.setPixels(rgba, 0, width, 0, 0, width, height);

		return bmp;
	}

	/**
	 * Children are deleted recursively, and always removed themselves, and the walk stops at the
	 * first failure. isDeleteDir only decides whether path itself goes, so false empties a
	 * directory but keeps it.
	 */
	public static boolean deleteDir(File path, boolean isDeleteDir) {
        try {
            if (path.isDirectory()) {
                String[] childrenFiles = path.list();
                for (int i = 0; i < childrenFiles.length; i++) {
                    boolean success = deleteDir(new File(path, childrenFiles[i]), true);
                    if (!success) {
                        return false;
                    }
                }
            }
            if (!isDeleteDir) {
                return true;
            }
            // A directory can only be deleted once it is empty, which the loop above ensures.
            return path.delete();
        } catch (Throwable e) {
            // Also covers a null from path.list() when a directory cannot be read.
            return false;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        try {
            // A drawable without an intrinsic size reports -1, which makes createBitmap throw, so
            // the method returns null.
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    public static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // JPEG at quality 70 is lossy and drops alpha. A null bitmap lands in the catch and
            // yields null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
            return out.toByteArray();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("getBitmapByte", e.getMessage());
            return null;
        }
    }

    public static Bitmap getBitmapFromByte(byte[] temp) {
        Bitmap bitmap = null;
        try {
            if (temp != null) {
                // decodeByteArray returns null for bytes it cannot decode, so a null result means
                // either empty input or bad data.
                bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length);//将字节换成Bitmap图片
            }
        } catch (Throwable ex) {
            LoggerFactory.getTraceLogger().warn("getBitmapFromByte", ex);
        }
        return bitmap;
    }

    public static String getFilePath(Context context, String model_unzip_path){
		String filesDir = null;
		if (context != null){
			File f = context.getExternalFilesDir(null);
			if (f != null){
				// The suffix is appended with no separator, so it should start with "/": "/model"
				// gives ".../files/model". The result is null when context is null or external
				// storage is unavailable.
				filesDir = f.getAbsolutePath() + model_unzip_path;
			}
		}
		return filesDir;
	}

    public static boolean isFileExist(String filePath) {

		boolean result = false;

		try {
			// A null path throws here and is reported as false.
			File file = new File(filePath);

			if (file.exists()) {
				result = true;
			}
		} catch (Throwable e) {
			result = false;
		}

		return result;
	}

    public static String loadFileToString(String filePath) {
        BufferedReader reader = null;
        String content  = "";
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so lines are joined with nothing between them
                // and "a\nb" loads as "ab". An empty file gives "", and a read failure gives null.
                content += line;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("loadFile", e.getMessage());
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("loadFile", e.getMessage());
            }
        }
        return content;
    }

 // 保存图片
    public static void saveBitmp(Bitmap bitmap, String name) {
        FileOutputStream bos = null;
        try {
            // Opening, compressing and closing each log their own failure and carry on. Nothing is
            // rethrown, so the caller cannot tell whether the file was written.
            bos = new FileOutputStream(name);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("saveBitmp", e.getMessage());
        }
        if (bitmap != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("saveBitmp", e.getMessage());
            }
        }
        if (bos != null) {
            try {
                bos.flush();
                bos.close();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("saveBitmp", e.getMessage());
            }
        }
    }

    public static void saveByte(String name, byte buf[], int size) {
        File fp = new File(name);
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(fp);
            for (int ii = 0; ii < size; ++ii) {
                byte bs = buf[ii];
                // Each byte is written as signed decimal text followed by a tab, so 0xFF becomes
                // "-1\t". size must not exceed buf.length.
                fileWriter.write(bs + "\t");
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("saveByte", e.getMessage());
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("saveByte", e.getMessage());
            }
        }
    }

}
