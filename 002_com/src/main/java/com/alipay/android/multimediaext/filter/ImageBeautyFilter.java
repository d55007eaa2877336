/*
 * Beautifies one image file and saves the result as PNG. beautyImage prepares the output file and
 * reads the input's bounds, then rejects targets above the cached texture limit. It then decodes a
 * downsampled, EXIF-rotated bitmap, runs PhotoBeautify on it, writes it out, and returns an
 * APFilterResult with the sizes and elapsed time. The BitmapFactory.Options filled by the bounds
 * read is reused by computeMaxSide and decodeBitmap, so they must run after it. Failures are
 * thrown as BeautyRuntimeException with a negative code rather than returned.
 */
package com.alipay.android.multimediaext.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.multimediaext.AppUtils;
import com.alipay.android.multimediaext.filter.exception.BeautyRuntimeException;
import com.alipay.android.phone.falcon.falconlooks.PhotoBeautify;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageBeautyFilter {
    private static AtomicInteger maxTextureSize;

    public ImageBeautyFilter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
	
	/**
	 * The static field is shared by every instance and is filled once, on first use. The null
	 * check and the creation share the class lock, so concurrent first callers create only one
	 * AtomicInteger, and the get after the block sees it already set.
	 */
	private static int getCachedMaxTextureSize() {
		synchronized (ImageBeautyFilter.class) {
	        if (maxTextureSize == null) {
	            maxTextureSize = new AtomicInteger(AppUtils.getMaxTextureSize());
			}
        }
        return maxTextureSize.get();
	}

    /**
     * Mode 0 takes the longer source side, mode 2 doubles outMaxSide, and mode 1 or any unknown
     * mode uses outMaxSide as is. With the default 1280, mode 2 gives 2560, which is over the 2048
     * limit, so beautyImage rejects it. Mode 0 on a 4000 by 3000 image gives 4000 and is rejected
     * too.
     */
    private static int computeMaxSide(BitmapFactory.Options o, ImageBeautyFilter$APBeautyOptions options) {
        int maxSide;
    	switch (options.scaleType) {
			case 0:
				// SCALE_TYPE_NONE: keep the original size
				maxSide = Math.max(o.outWidth, o.outHeight);
				break;
			case ImageBeautyFilter$APBeautyOptions.SCALE_TYPE_LIMIT_FLOOR:
				maxSide = options.outMaxSide;
				break;
			case ImageBeautyFilter$APBeautyOptions.SCALE_TYPE_LIMIT_CEIL:
				maxSide = options.outMaxSide << 1;
				break;
			default:
				maxSide = options.outMaxSide;
				break;
		}
        LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "getMaxSize o: " + o + ", options: " + options + ", maxSize: " + maxSide);
    	return maxSide;
	}
    
    public ImageBeautyFilter$APFilterResult beautyImage(File input, File output, ImageBeautyFilter$APBeautyOptions options) {
    	final long start = System.currentTimeMillis(); 
    	if (output == null) {
			try {
				// The temp file already exists after this call, and checkArgs deletes and
				// recreates it. If creation fails, output stays null and checkArgs throws
				// IllegalArgumentException.
				output = File.createTempFile("mm_beauty_filter_", ".png");
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "create outputFile failed");
			}
		}
        checkArgs(input, output);
        if (options == null) {
        	options = new ImageBeautyFilter$APBeautyOptions();
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(input.getAbsolutePath(), o);
        
        int cachedMaxTextureSize = getCachedMaxTextureSize();
        int maxTargetSize = computeMaxSide(o, options);
        // Checked before any pixels are decoded, so an oversized request fails without the memory
        // cost of a full decode.
        if (maxTargetSize > cachedMaxTextureSize) {
        	// target size exceeds the max texture size
        	throw new BeautyRuntimeException(-1);
		}
        
        ImageBeautyFilter$APFilterResult result = new ImageBeautyFilter$APFilterResult();
        //set inputFile
        result.inputFile = input;
        //set outputFile
        result.outputFile = output;
        //set request options
        result.options = options;
        //set original image raw size;
        result.originalWidth = o.outWidth;
        result.originalHeight = o.outHeight;
        //process bitmap decode
        Bitmap bitmap = decodeBitmap(input, options, o);
        //process beauty 
        ImageBeautyFilter$ResponseHolder holder = processBeauty(bitmap, input);
        //set output size
        result.width = ((Bitmap)holder.response).getWidth();
        result.height = ((Bitmap)holder.response).getHeight();
        //save bitmap
        saveResponse(holder, output);
        
        final long end = System.currentTimeMillis();
        // Covers the whole call, including output file setup and the PNG write.
        result.costTime = (end - start);
        LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "beautyImage result: " + result);
        return result;
    }

    private ImageBeautyFilter$ResponseHolder processBeauty(Bitmap origin, File input) {
    	// Success and response are set only for a non-null result, and a null result throws. A
    	// returned holder therefore always has success true and a Bitmap response.
    	ImageBeautyFilter$ResponseHolder holder = new ImageBeautyFilter$ResponseHolder(this, (byte) 0);
    	PhotoBeautify instance = new PhotoBeautify();
		Bitmap beautifiedPhoto = instance.getBeautifiedPhoto(origin);
		if (beautifiedPhoto == null) {
			LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "processBeauty beauty process error: " + input);
			// native beauty processing failed
			throw new BeautyRuntimeException(-6);
		} else {
			holder.success = true;
			holder.response = beautifiedPhoto;
		}
		return holder;
	}

	/**
	 * PNG is lossless, so quality 100 has no effect. A failed close clears holder.success and is
	 * thrown as a write failure.
	 */
	private void saveResponse(ImageBeautyFilter$ResponseHolder holder, File output) {
		BufferedOutputStream outputStream = null;
        try {
			// Exceptions from opening the stream or compressing become -7. The close in finally
			// still runs, and if it also fails, its -7 replaces the one already thrown.
			outputStream = new BufferedOutputStream(new FileOutputStream(output));
			((Bitmap)holder.response).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "saveResponse error: " + output + ", exp: " + e);
			// writing the output file failed
			throw new BeautyRuntimeException(-7);
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception e) {
					holder.success = false;
					LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "saveResponse close error: " + output + ", exp: " + e);
					throw new BeautyRuntimeException(-7);
				}
			}
		}
	}

	private Bitmap decodeBitmap(File input, ImageBeautyFilter$APBeautyOptions options, BitmapFactory.Options o) {
    	// Recomputed from the same bounds and options as in beautyImage, so it matches the size
    	// already checked against the texture limit.
    	int maxSide = computeMaxSide(o, options);
    	int beforesampleSize = Math.max(o.outWidth, o.outHeight);
    	int sampleSize = 1;
    	// Doubles sampleSize until the longer side divided by it fits maxSide. For 4000 px and
    	// maxSide 1280, 4000 and 2000 are too big, so it stops at 4, giving 1000.
    	while (beforesampleSize / sampleSize > maxSide) {
    		sampleSize <<= 1;
		}
    	
    	LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "computeSampleSize maxSide: " + maxSide + ", sampleSize: " + sampleSize);
    	
    	o.inJustDecodeBounds = false;
    	o.inDither = true;
        o.inSampleSize = sampleSize;
        try {
			Bitmap bm = BitmapFactory.decodeFile(input.getAbsolutePath(), o);
			if (bm != null && input != null) {
				int orientation = readExifRotation(input);
				LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "fixBitmapOrientation input: " + input + ", orientation: " + orientation);
				// Only 90, 180 and 270 rotate; 0 and any other value keep the bitmap as decoded.
				switch (orientation) {
					case 0:
						break;
					case 90:
					case 180:
					case 270:
						//need to fix
						Matrix matrix = new Matrix();
						matrix.postRotate(orientation);
						// The rotated copy is made before the source is recycled, since
						// createBitmap reads its pixels. For 90 or 270 the width and height swap.
						Bitmap rotateBM = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
						bm.recycle();
						bm = rotateBM;
						break;
					default:
						break;
				}
			}
			return bm;
		} catch (OutOfMemoryError outOfMemoryError) {
			LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "decodeBitmap oom: " + input);
			// out of memory while decoding
			throw new BeautyRuntimeException(-4);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "decodeBitmap error: " + input + ", exp: " + e);
			// image decode failed
			throw new BeautyRuntimeException(-8);
		}
	}

	/**
	 * Converts the EXIF orientation tag into the degrees decodeBitmap rotates by. A missing tag
	 * and the mirrored or transposed orientations give 0.
	 */
	private static int readExifRotation(File input) {
		int degree = 0;
        try {
        	ExifInterface exifInterface = new ExifInterface(input.getAbsolutePath());
        	int orientation = exifInterface.getAttributeInt(
        			ExifInterface.TAG_ORIENTATION,
        			ExifInterface.ORIENTATION_NORMAL);
        	
        	switch (orientation) {
        	case ExifInterface.ORIENTATION_ROTATE_90:
        		degree = 90;
        		break;
        	case ExifInterface.ORIENTATION_ROTATE_180:
        		degree = 180;
        		break;
        	case ExifInterface.ORIENTATION_ROTATE_270:
        		degree = 270;
        		break;
        	default:
        		break;
        	}
        } catch (IOException e) {
        	// unreadable EXIF: a value that triggers no rotation
        	return 1;
        }
        return degree;
	}

	/**
	 * Input must be an existing, non-empty regular file. Any existing output is deleted and an
	 * empty file is created in its place, so each call starts from a fresh file.
	 */
	private void checkArgs(File input, File output) {
		if (input == null || output == null) {
			throw new IllegalArgumentException("input or output is null");
		}
		
		if (!input.exists() || !input.isFile() || input.length() <= 0) {
			LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "checkArgs input: " + input +
					", file?: " + input.isFile() + ", length: " + input.length());
			// input file missing or empty
			throw new BeautyRuntimeException(-2);
		}
		
		// output file create failures are reported as -3
		try {
			// A SecurityException from delete or an IOException from createNewFile lands in the
			// catch below and also becomes -3.
			if (output.exists()) {
				boolean ret = output.delete();
				if (!ret) {
					LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "checkArgs ERR_CODE_OUTPUT_FILE_CREATE_FAIL");
					throw new BeautyRuntimeException(-3);
				}
			}
			boolean ret = output.createNewFile();
			if (!ret) {
				LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "checkArgs ERR_CODE_OUTPUT_FILE_CREATE_FAIL");
				throw new BeautyRuntimeException(-3);
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug("ImageBeautyFilter", "checkArgs 22 ERR_CODE_OUTPUT_FILE_CREATE_FAIL");
			throw new BeautyRuntimeException(-3);
		}
	}
}
