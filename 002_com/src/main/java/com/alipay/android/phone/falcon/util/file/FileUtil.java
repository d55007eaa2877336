/*
 * Static helpers that move bytes between bundle assets, files, strings and bitmaps, plus a
 * converter from an NV21 camera frame to a Bitmap. Most methods catch Throwable, log it through
 * LogUtil and return null or false instead of throwing; CopyData instead lets its exceptions
 * escape unchecked through SneakyThrows. The static initializer builds deleteCallPart, which
 * deleteFile needs before it can route File.delete() through AliAspectCenter. That routing uses
 * DeleteFileClosure, which calls back into deleteFileBody to do the actual delete.
 */
package com.alipay.android.phone.falcon.util.file;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;

import lombok.SneakyThrows;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FileUtil {
    /**
     * Log tag, assigned in the static initializer.
     */
    private static String TAG;
    /**
     * Static description of the File.delete call site, built once by initJoinPoints and reused for
     * every join point that deleteFile creates.
     */
    private static JoinPoint.StaticPart deleteCallPart;

    public FileUtil() {
    }

    /**
     * Copies an asset from the named bundle's resources to targetDir + "/" + assetName,
     * overwriting any existing file, and returns the asset stream's available() count taken before
     * the copy rather than a count of bytes written. The target directory must already exist.
     * IOExceptions escape unchecked.
     */
    @SneakyThrows
    public static int CopyData(String assetName, String targetDir, String bundleName) {
        Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(bundleName);
        File file = new File((new StringBuilder()).append(targetDir).append("/").append(assetName).toString());
        InputStream inputStream = resources.getAssets().open(assetName);
        // available() only estimates how many bytes can be read without blocking, so the returned
        // value may differ from the size actually copied.
        int available = inputStream.available();
        LogUtil.logInfo(TAG, (new StringBuilder()).append("datalen:").append(available).toString());
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                byte buffer[] = new byte[8192];
                while(true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream; a return of 0 also ends the copy.
                    if(read <= 0)
                        break;
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            // The nested finally blocks close the input stream even when opening the output file
            // fails.
            inputStream.close();
        }
        return available;
    }

    // Converts a YUV 4:2:0 semi-planar camera frame (NV21: Y plane followed by interleaved V/U) using fixed-point coefficients.
    public static Bitmap IntCalrawByteArray2RGBABitmaprgb(byte data[], int width, int height) {
        Bitmap bitmap = null;
        // Null data or a zero width or height skips the conversion and returns null.
        if(data != null && width != 0 && height != 0) {
            // data must hold at least frameSize * 3 / 2 bytes. For a 4x2 frame, frameSize is 8 and
            // the chroma row spans bytes 8 to 11; pixel (row 1, col 3) reads V at 8 + 2 = 10 and U
            // at 11.
            int frameSize = width * height;
            try {
                int pixels[] = new int[frameSize];
                for(int row = 0; row < height; row++) {
                    for(int col = 0; col < width; col++) {
                        int y = data[row * width + col] & 0xff;
                        // Each pair of rows shares a chroma row (row >> 1), and col & ~1 picks the
                        // pair's even column: V at +0, U at +1.
                        int u = data[(row >> 1) * width + frameSize + (col & ~1) + 1] & 0xff;
                        int v = data[(row >> 1) * width + frameSize + (col & ~1) + 0] & 0xff;
                        // Y is clamped up to 16, so luma below 16 maps to black and never goes
                        // negative.
                        if(y < 16)
                            y = 16;
                        // The factor 1192/1024 (about 1.164) stretches Y from the 16..235 range to
                        // 0..255. For example, y = 235 gives 219 * 1192 >> 10 = 254.
                        int luma = (y - 16) * 1192 >> 10;
                        // The chroma factors 1634, 833, 400 and 2066, each divided by 1024, come
                        // to about 1.596, 0.813, 0.391 and 2.018. For neutral chroma (u = v =
                        // 128), every channel equals luma, giving gray.
                        int red = ((v - 128) * 1634 >> 10) + luma;
                        int green = luma - ((v - 128) * 833 >> 10) - ((u - 128) * 400 >> 10);
                        int blue = luma + ((u - 128) * 2066 >> 10);
                        // Each channel is clamped to 0..255 so that it stays inside its 8-bit
                        // field when shifted into the packed pixel.
                        if(red < 0)
                            red = 0;
                        else
                        if(red > 255)
                            red = 255;
                        if(green < 0)
                            green = 0;
                        else
                        if(green > 255)
                            green = 255;
                        if(blue < 0)
                            blue = 0;
                        else
                        if(blue > 255)
                            blue = 255;
                        // -16777216 is 0xFF000000 as a signed int, so alpha is opaque; red lands
                        // in bits 16-23 and blue in bits 0-7, as Android color ints expect.
                        pixels[row * width + col] = (red << 16) - 16777216 + (green << 8) + blue;
                    }
                }
                // RGB_565 keeps only 5, 6 and 5 bits for red, green and blue, so the low bits of
                // each computed channel are dropped.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            } catch(Throwable throwable) {
                bitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Builds the join-point static part for the File.delete() call that deleteFile intercepts. The
     * static initializer calls it before deleteFile can run.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FileUtil.java", FileUtil.class);
        deleteCallPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 180);
    }

    /**
     * Returns true whenever the file existed and the delete was dispatched, even if File.delete()
     * itself returned false. Returns false for a null or empty path, for a missing file, or when
     * an error is caught.
     */
    public static boolean deleteFile(String path) {
        boolean result = false;
        if(!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                boolean exists = file.exists();
                if(exists) {
                    // File.delete() runs through the AliAspectCenter around-advice; its result is not used.
                    JoinPoint joinPoint = Factory.makeJP(deleteCallPart, null, file);
                    // The state array order, file first and join point second, must match the
                    // indexes read in DeleteFileClosure.run.
                    Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect((new DeleteFileClosure(new Object[] {
                        file, joinPoint
                    })).linkClosureAndJoinPoint(16)));
                    result = true;
                } else {
                    LogUtil.logError(TAG, "file not Exist");
                }
            } catch(Throwable throwable) {
                LogUtil.logError(TAG, throwable);
            }
        }
        return result;
    }

    /**
     * Called from DeleteFileClosure.run when the advice proceeds; returns File.delete()'s own
     * result.
     */
    static final boolean deleteFileBody(File file, JoinPoint joinPoint) {
        return file.delete();
    }

    /**
     * A null path makes the File constructor throw, and that exception is caught and turned into
     * false.
     */
    public static boolean fileIsExists(String path) {
        boolean exists;
        try {
            exists = (new File(path)).exists();
        } catch(Exception exception) {
            return false;
        }
        return exists;
    }

    /**
     * Reads the whole file into memory. Returns null if the file is missing or any read error is
     * caught.
     */
    public static byte[] getDataFromFile(String path) {
        byte data[] = null;
        ByteArrayOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        try {
            File file = new File(path);
            if(!file.exists())
                return data;
            // The buffer is presized to the file length, so writes seldom need to grow it.
            outputStream = new ByteArrayOutputStream((int)file.length());
            inputStream = new BufferedInputStream(new FileInputStream(file));
            byte buffer[] = new byte[1024];
            do {
                int read = inputStream.read(buffer, 0, 1024);
                if(-1 == read)
                    break;
                outputStream.write(buffer, 0, read);
            } while(true);
            data = outputStream.toByteArray();
        } catch(Throwable throwable) {
            LogUtil.logError(TAG, throwable);
        } finally {
            try {
                if(inputStream != null)
                    inputStream.close();
                if(outputStream != null)
                    outputStream.close();
            } catch(Throwable throwable) {
                LogUtil.logError(TAG, throwable);
            }
        }
        return data;
    }

    /**
     * Falls back to the cache directory when getFilesDir() returns null. Returns null if resolving
     * the path throws, for example when both directories are null.
     */
    public static String getFileDir(Context context) {
        String path;
        try {
            File dir = context.getFilesDir();
            if(dir == null)
                dir = context.getCacheDir();
            path = dir.getAbsolutePath();
        } catch(Throwable throwable) {
            path = null;
            LogUtil.logError(TAG, throwable);
            return path;
        }
        // Logging is wrapped separately, so a logging failure does not discard the path already
        // resolved.
        try {
            LogUtil.logInfo(TAG, (new StringBuilder()).append("getFileDir = ").append(path).toString());
        } catch(Throwable throwable) {
            LogUtil.logError(TAG, throwable);
        }
        return path;
    }

    /**
     * readLine strips line terminators and the lines are joined with no separator, so a file
     * holding "a\nb" yields "ab". An empty file yields "", and any error yields null.
     */
    public static String loadFileToString(String path) {
        String content = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF8"));
            String text = "";
            do {
                String line = reader.readLine();
                if(line == null)
                    break;
                text = (new StringBuilder()).append(text).append(line).toString();
            } while(true);
            content = text;
        } catch(Throwable throwable) {
            LogUtil.logError(TAG, throwable);
        } finally {
            if(reader != null)
                try {
                    reader.close();
                } catch(Throwable throwable) {
                    LogUtil.logError(TAG, throwable);
                }
        }
        return content;
    }

    /**
     * Writes the bitmap as JPEG at quality 70. Opening, compressing and closing each log their own
     * errors. Opening the stream truncates an existing file, so a null bitmap leaves an empty file
     * behind.
     */
    public static void saveBitmp(Bitmap bitmap, String path) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
        } catch(Throwable throwable) {
            LogUtil.logError(TAG, throwable);
        }
        if(bitmap != null)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            } catch(Throwable throwable) {
                LogUtil.logError(TAG, throwable);
            }
        if(outputStream != null)
            try {
                outputStream.flush();
                outputStream.close();
            } catch(Throwable throwable) {
                LogUtil.logError(TAG, throwable);
            }
    }

    /**
     * Writes the first count bytes as signed decimal text, each followed by a tab; for example,
     * {-1, 7} becomes "-1\t7\t". If count exceeds data.length, the exception is logged and the
     * file keeps only what was written before it.
     */
    public static void saveByte(String path, byte data[], int count) {
        File file = new File(path);
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            for(int index = 0; index < count; index++) {
                byte value = data[index];
                writer.write((new StringBuilder()).append(value).append("\t").toString());
            }
        }
        catch(Throwable throwable) {
            LogUtil.logError("saveByte", throwable.getMessage());
        }
        finally {
            if(writer != null)
                try {
                    writer.close();
                } catch(Throwable throwable) {
                    LogUtil.logError("saveByte", throwable.getMessage());
                }
        }
    }

    /**
     * fileName is appended to dirPath with no separator, so dirPath must end with "/", as in
     * "/data/x/" + "a.bin". Returns true only if the write finished without an exception.
     */
    public static boolean saveByteArray2File(byte data[], String dirPath, String fileName) {
        boolean result = false;
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File dir = new File(dirPath);
            // The mkdirs result is not checked; if the directory still does not exist, opening the
            // file throws and the method returns false.
            if(!dir.exists() && !dir.isDirectory())
                dir.mkdirs();
            File file = new File((new StringBuilder()).append(dirPath).append(fileName).toString());
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(data);
            result = true;
        } catch(Throwable throwable) {
            LogUtil.logError(TAG, throwable);
        } finally {
            try {
                // Closing the buffered stream first flushes its pending bytes into
                // fileOutputStream before that stream is closed.
                if(bufferedOutputStream != null)
                    bufferedOutputStream.close();
                if(fileOutputStream != null)
                    fileOutputStream.close();
            } catch(Throwable throwable) {
                LogUtil.logError(TAG, throwable);
            }
        }
        return result;
    }

    static  {
        // Runs on first use of the class, so deleteCallPart is set before any call to deleteFile.
        initJoinPoints();
        TAG = "FileUtil";
    }
}
