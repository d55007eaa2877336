/*
 * Locates, creates and reads the on-disk cache for downloaded emotion packages, and decodes its
 * images into bitmaps. Every path starts from getEmoiCacheFullPath, an "emotion/magic" folder
 * under external or internal app storage that is computed once and kept in a static field.
 * EmotionFileStruct builds the per-package names below that folder. Folder getters create missing
 * directories, file getters only check existence, and most methods log failures and return null
 * rather than throw.
 */
package com.alipay.mobile.emotion.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Environment;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions.MaxLenMode;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.model.EmotionFileStruct;
import com.alipay.mobile.emotion.model.EmotionFileStruct.EmotionFolder;
import com.alipay.mobile.emotion.model.EmotionFileStruct.EmotionSuffix;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipFile;

public class MagicZipFileReader {
    private static final String FOLDER_EMOTION = "emotion";
    private static final String FOLDER_MAGIC = "magic";
    private static final String TAG = MagicZipFileReader.class.getSimpleName();
    /**
     * Looked up from the micro-application context on first use by getBitmapFromGif, then reused.
     */
    private static MultimediaImageProcessor multimediaImageProcessor;
    /**
     * Cached root path with a trailing separator; it stays null until getEmoiCacheFullPath first
     * runs.
     */
    private static String sEmoiRootCachePath = null;

    private MagicZipFileReader() {
    }

    public static Bitmap createBitmapByByte(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        Bitmap decodeStream;
        Bitmap bitmap = null;
        try {
            InputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            bitmap = BitmapFactory.decodeStream(byteArrayInputStream, null, null);
            decodeStream = bitmap;
            byteArrayInputStream.close();
        } catch (Throwable e) {
            // Any Throwable, including an OutOfMemoryError from the full-size decode, leads here.
            // The retry below uses inSampleSize 4, keeping every fourth pixel in each direction,
            // so a 1000x800 image decodes as 250x200.
            decodeStream = bitmap;
            // Retry with a downsampled decode
            try {
                InputStream byteArrayInputStream2 = new ByteArrayInputStream(bytes);
                Options options = new Options();
                options.inJustDecodeBounds = false;
                options.inSampleSize = 4;
                decodeStream = BitmapFactory.decodeStream(byteArrayInputStream2, null, options);
                byteArrayInputStream2.close();
            } catch (Throwable e1) {
                LogCatLog.e(TAG, e1.getMessage());
            }
            LogCatLog.e(TAG, e.getMessage());
        }
        // The result is null when both decodes fail or when BitmapFactory cannot read the bytes.
        return decodeStream;
    }

    public static Bitmap getBitmapFromGif(File file) {
        if (multimediaImageProcessor == null) {
            // If the service is missing, the field stays null; the call below then throws and the
            // method returns null.
            multimediaImageProcessor = (MultimediaImageProcessor) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageProcessor.class.getName());
        }
        APDecodeOptions decodeOptions = new APDecodeOptions();
        // Decoding is bounded by a MaxLenMode of 240 instead of the file's full size.
        decodeOptions.mode = new MaxLenMode(240);
        try {
            // Any exception, including one from a null result, is logged and turned into a null
            // return.
            return MagicZipFileReader.multimediaImageProcessor.decodeBitmap(file, decodeOptions).bitmap;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("EMOTION_LOG", e);
            return null;
        }
    }

    public static File getCacheDir(Context context) {
        File cacheDir;
        // "mounted" means external storage is available; otherwise the app's internal cache
        // directory is used.
        if (isCanUseSDCard()) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getApplicationInfo().packageName + "/files/");
        } else {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null || cacheDir.exists()) {
            return cacheDir;
        }
        // The mkdirs result is not checked, so the directory is returned whether or not it could
        // be created.
        cacheDir.mkdirs();
        return cacheDir;
    }

    public static final String getEmoiCacheFullPath() {
        if (sEmoiRootCachePath == null) {
            File emoiCacheRootFile = getEmoiCacheRootFile();
            if (emoiCacheRootFile == null) {
                // Reached when no root folder could be resolved; the internal cache dir is used
                // instead.
                emoiCacheRootFile = ((Context) LauncherApplicationAgent.getInstance().getApplicationContext())
                                    .getCacheDir();
            }
            sEmoiRootCachePath = emoiCacheRootFile.getAbsolutePath();
            // Adds a trailing separator so callers can append names directly, e.g.
            // ".../files/emotion/magic" becomes ".../files/emotion/magic/". The value is then kept
            // for the whole process, even if storage state changes later.
            if (!(sEmoiRootCachePath == null || sEmoiRootCachePath.endsWith(File.separator))) {
                sEmoiRootCachePath += File.separator;
            }
        }
        return sEmoiRootCachePath;
    }

    public static final File getEmoiCacheRootFile() {
        File cacheDir = getCacheDir(LauncherApplicationAgent.getInstance().getApplicationContext());
        File file = new File(cacheDir, "emotion");
        // Each level is used only if it exists or can be made. If "emotion" or "magic" cannot be
        // created, the plain cache dir is returned, so cached files may land outside
        // emotion/magic.
        if (file.exists() || file.mkdir()) {
            file = new File(file, "magic");
            if (file.exists() || file.mkdir()) {
                return file;
            }
            return cacheDir;
        }
        return cacheDir;
    }

    /**
     * Builds the same emotion/magic path as getEmoiCacheRootFile without making those two folders,
     * and without a trailing separator; getCacheDir may still create the base folder.
     */
    public static final String getEmoiCacheRootFileWithoutCreate() {
        Application applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (applicationContext != null) {
            File cacheDir = getCacheDir(applicationContext);
            if (cacheDir != null) {
                String absolutePath = cacheDir.getAbsolutePath();
                if (!absolutePath.endsWith(File.separator)) {
                    absolutePath = absolutePath + File.separator;
                }
                return absolutePath + "emotion" + File.separator + "magic";
            }
        }
        return null;
    }

    public static String getEmoiResourceFolderPath(String packageId, EmotionFolder emotionFolder) {
        return EmotionFileStruct.getEmotionFolderPath(getEmoiCacheFullPath(), packageId, emotionFolder);
    }

    public static File getEmoiZipFile(String packageId) {
        File file;
        try {
            File zipFile = new File(EmotionFileStruct.getEmotionFilePath(getEmoiCacheFullPath(), packageId, null, EmotionSuffix.zip));
            // A directory with the zip's name yields null, as does a missing entry.
            if (zipFile.exists()) {
                if (zipFile.isFile()) {
                    file = zipFile;
                } else {
                    file = null;
                }
            } else {
                return null;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
            file = null;
        }
        return file;
    }

    public static String getEmotionPreviewFolderPath(String packageId) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getEmoiResourceFolderPath(packageId, EmotionFolder.unzip));
            // The preview folder is a "t" subfolder of the package's unzip folder and is created
            // if absent. A mkdirs failure is not detected, and the path is still returned.
            stringBuilder.append("t").append(File.separator);
            File file = new File(stringBuilder.toString());
            if (file.exists()) {
                return stringBuilder.toString();
            }
            file.mkdirs();
            return stringBuilder.toString();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Same path as getEmotionRootFolderPath, but returned as a File and without creating the
     * folder.
     */
    public static File getEmotionRootFolderFile(String packageId) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getEmoiCacheFullPath());
            stringBuilder.append(packageId).append(File.separator);
            return new File(stringBuilder.toString());
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
            return null;
        }
    }

    public static String getEmotionRootFolderPath(String packageId) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getEmoiCacheFullPath());
            stringBuilder.append(packageId).append(File.separator);
            File file = new File(stringBuilder.toString());
            if (file.exists()) {
                return stringBuilder.toString();
            }
            file.mkdirs();
            return stringBuilder.toString();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
            return null;
        }
    }

    public static File getImgFilePath(String packageId, String emotionId) {
        // An empty path from EmotionFileStruct gives null instead of a File.
        String emotionFilePath = EmotionFileStruct.getEmotionFilePath(getEmoiCacheFullPath(), packageId, emotionId, EmotionSuffix.img);
        if (StringUtils.isEmpty(emotionFilePath)) {
            return null;
        }
        return new File(emotionFilePath);
    }

    public static String getTempPath(EmotionModelVO emotionModelVO) {
        // Example: for emotion "e1" the result is the package's preview folder path, ending in
        // "t/", followed by "e1".
        return getEmotionPreviewFolderPath(emotionModelVO.packageId) + emotionModelVO.emotionId;
    }

    public static ZipFile getZipFile(String packageId) {
        try {
            File file = new File(EmotionFileStruct.getEmotionFilePath(getEmoiCacheFullPath(), packageId, null, EmotionSuffix.zip));
            if (file.exists() && file.isFile()) {
                // The returned ZipFile holds an open file, so the caller must close it.
                return new ZipFile(file);
            }
            return null;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
            return null;
        }
    }

    public static String getZipIconFilePath(String packageId) {
        try {
            // Only builds the path; the icon file is not checked for existence.
            return EmotionFileStruct.getEmotionFilePath(getEmoiCacheFullPath(), packageId, null, EmotionSuffix.icon);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
            return null;
        }
    }

    public static String getZipJsonFilePath(String packageId) {
        try {
            return EmotionFileStruct.getEmotionFilePath(getEmoiCacheFullPath(), packageId, null, EmotionSuffix.info);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(MagicZipFileReader.class.getSimpleName(), e);
            return null;
        }
    }

    public static boolean hasZipDownloadInFile(String packageId) {
        // Uses EmotionFileStruct.emotionZipFilePath rather than getEmotionFilePath with the zip
        // suffix, and checks only that a regular file is there.
        File file = new File(EmotionFileStruct.emotionZipFilePath(getEmoiCacheFullPath(), packageId));
        return file.exists() && file.isFile();
    }

    public static boolean isCanUseSDCard() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    public static byte[] readFaceContentFromFile(EmotionSuffix emotionSuffix, String packageId, String emotionId) {
        byte[] bytes = null;
        String emoiCacheFullPath = getEmoiCacheFullPath();
        String emotionFilePath = EmotionFileStruct.getEmotionFilePath(emoiCacheFullPath, packageId, emotionId, emotionSuffix);
        if (!StringUtils.isEmpty(emotionFilePath)) {
            File file = new File(emotionFilePath);
            // Reads only when a cache root exists and the path names an existing regular file;
            // otherwise the method returns null.
            if (!(emoiCacheFullPath == null || !file.exists() || !file.isFile())) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // At least one byte, so reading an empty file reaches end of stream
                    byte[] buffer = new byte[Math.max((int) file.length(), 1)];
                    // The loop copies until end of stream, so content that grows past the buffer
                    // size is still captured in full.
                    for (int read = fileInputStream.read(buffer); read != -1; read = fileInputStream.read(buffer)) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    bytes = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    fileInputStream.close();
                    return bytes;
                } catch (Throwable e) {
                    LogCatLog.e(TAG, "readEntryContent error--->>", e);
                    // bytes is still null here unless the error came after toByteArray, in which
                    // case the full content is returned.
                    return bytes;
                }
            }
        }
        return null;
    }

    public static Bitmap readZipBImg(String packageId, String emotionId) {
        // Null bytes from a missing file pass through createBitmapByByte and come back as a null
        // bitmap.
        return createBitmapByByte(readFaceContentFromFile(EmotionSuffix.img, packageId, emotionId));
    }
}
