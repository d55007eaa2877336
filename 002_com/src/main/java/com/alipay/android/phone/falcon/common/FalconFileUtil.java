/*
 * Provides file helpers for the falcon module: copying an asset out of a named bundle into a
 * directory, making sure a model file sits in the app's files directory with a matching MD5, and
 * reading files back into memory. CheckFaceModel drives the main path: getFileDir picks the
 * directory, fileIsExists decides whether copyFileData must extract the asset, Md5Util verifies
 * it, and deleteFile removes a bad copy so a later call extracts it again. The two copy methods
 * differ in failure handling: CopyData rethrows, while copyFileData logs and returns false. Most
 * helpers catch Throwable and report failure through null, false or an empty string.
 */
package com.alipay.android.phone.falcon.common;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FalconFileUtil {

    private static final String TAG= "FalconFileUtil";

    /**
     * Copies the model asset into the app's file directory if missing and checks its MD5.
     * @return the model path, null if it could not be provided, or "" on failure
     */
    public static String CheckFaceModel(Context context,String assetPath,String aBundleName,String faceMd5) {
        String outFile = "";
        String path = "";
        File dir=null;
        try {
            // A null or empty directory means there is no location to write to, and this is
            // reported as null rather than "".
            String modelPath = getFileDir(context);
            if(TextUtils.isEmpty(modelPath)){
                return null;
            }
            dir = new File(modelPath);
            // mkdir creates only the last path level; if it fails, the copy below cannot open its
            // output file and the method returns null.
            if(!dir.exists()){
                dir.mkdir();
            }
            LoggerFactory.getTraceLogger().info(TAG,"modelPath:"+dir.getAbsolutePath());
            // With modelPath "/x/files" and assetPath "face.bin", path is "/x/files/face.bin", the
            // same file copyFileData builds from sdPath + "/" + assetPath, so the MD5 check reads
            // exactly what was copied.
            path = modelPath +File.separator+ assetPath;
            outFile = path;
            // An existing file is not copied again, but it is still MD5-checked below, so a stale
            // or corrupt copy is caught there.
            if (!fileIsExists(path)) {
                LoggerFactory.getTraceLogger().info(TAG,"path:"+path);
                if (!copyFileData(assetPath, modelPath,aBundleName)) {
                    return null;
                }
            }else{
                LoggerFactory.getTraceLogger().info(TAG,"model exist");
            }
            if (Md5Util.checkFileMd5(path,faceMd5)) {
                LoggerFactory.getTraceLogger().info(TAG,"check md5 succ:" +faceMd5);
            } else {
                LoggerFactory.getTraceLogger().info(TAG,"md5 md5 fail:" +faceMd5);
                // Deleting the mismatched file lets the next call extract a fresh copy instead of
                // failing the same check again.
                deleteFile(path);
                return "";
            }
        } catch (Throwable e) {
            // path may still be "" if the failure came before it was built; deleteFile then
            // returns false without touching the disk.
            deleteFile(path);
            outFile = "";
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        return outFile;
    }

    /**
     * Writes to sdPath + "/" + assetPath, truncating any existing file, so the target directory
     * must already exist. Nested finally blocks close the output before the input, even when the
     * copy throws.
     */
    public static void CopyData(String assetPath, String sdPath,String aBundleName) {
        InputStream is;
        try {
            Resources r = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(aBundleName);
            File outFile = new File(sdPath + "/" + assetPath);
            is = r.getAssets().open(assetPath);
            try {
                FileOutputStream fos = new FileOutputStream(outFile);
                try {
                    byte[] buffer = new byte[1024 * 8];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
        } catch (Throwable e) {
            // propagate checked exceptions without declaring them
            throw rethrow(e);
        }
    }

    /**
     * Performs the same copy as CopyData, but every failure is logged and turned into false: a
     * missing bundle, an open or write error, and a failed flush or close in the finally block. It
     * returns true only when all of these succeed.
     */
    public static boolean copyFileData(String assetPath, String sdPath,String aBundleName) {
        boolean ret = true;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            Resources r = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(aBundleName);
            // Building the File does not touch the disk, so returning false for a null Resources
            // leaves nothing behind.
            File outFile = new File(sdPath + "/" + assetPath);
            if(r==null){
                return false;
            }
            is = r.getAssets().open(assetPath);
            fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024 * 8];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            ret =false;
        }finally {
            // Flush, output close and input close each run in their own try, so one of them
            // failing does not skip the others.
            if(fos!=null) {
                try {
                    fos.flush();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    ret = false;
                }
            }
            if(fos!=null) {
                try{
                    fos.close();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    ret = false;
                }
            }
            if(is!=null) {
                try{
                    is.close();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    ret = false;
                }
            }
        }

        return ret;

    }

    /**
     * Falls back to the cache directory when getFilesDir returns null; if that is null as well,
     * the NullPointerException is caught and null is returned.
     */
    public static String getFileDir(Context context) {
        String result = null;
        try {
            File file = context.getFilesDir();
            if (file == null) {
                file = context.getCacheDir();
            }
            result = file.getAbsolutePath();
            LoggerFactory.getTraceLogger().info(TAG,"getFileDir = " + result);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }

        return result;
    }

    /**
     * A null path makes the File constructor throw NullPointerException, which lands in the catch
     * and yields false.
     */
    public static boolean fileIsExists(String path){
        try{
            File f=new File(path);
            if(f.exists()){
                return true;
            }else{
                return false;
            }

        }catch (Exception e) {
            return false;
        }
    }

    /**
     * true means the file existed and delete was called; the boolean that File.delete returns is
     * not consulted.
     */
    public static boolean deleteFile(String path){
        boolean ret = false;
        if(TextUtils.isEmpty(path)){
            return false;
        }

        try {
            File file = new File(path);
            if(file.exists()){
                file.delete();
                ret = true;
            }else{
                ret = false;
                LoggerFactory.getTraceLogger().error(TAG,"file not Exist");
            }
        } catch (Throwable e) {
            ret = false;
            LoggerFactory.getTraceLogger().error(TAG,e);
        }
        return ret;
    }
    /**
     * Reads a file into a byte stream.
     *
     * @return the file content, or null if the file is missing or cannot be read
     */
    public static ByteArrayOutputStream toByteArray(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        ByteArrayOutputStream outstream = null;
        BufferedInputStream in = null;
        try {
            // The file length only sizes the first buffer; the stream grows if the file turns out
            // to be longer.
            outstream=new ByteArrayOutputStream((int)file.length());
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] temp = new byte[1024];
            int size = 0;
            while ((size = in.read(temp, 0, 1024)) != -1) {
                outstream.write(temp, 0, size);
            }

            // The finally block closes outstream before the caller receives it; closing a
            // ByteArrayOutputStream has no effect, so its content stays readable.
            return outstream;
        } catch (Throwable e) {
            e.toString();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
            if (null != outstream) {
                try {
                    outstream.close();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }

        return null;
    }

    /**
     * Reads a file into a byte array.
     *
     * @return the file content, or null if the file is missing or cannot be read
     */
    public static byte[] getByteData(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        byte[] bytes = null;

        ByteArrayOutputStream outstream = null;
        BufferedInputStream in = null;
        try {
            outstream=new ByteArrayOutputStream((int)file.length());
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] temp = new byte[1024];
            int size = 0;
            while ((size = in.read(temp, 0, 1024)) != -1) {
                outstream.write(temp, 0, size);
            }
            // This is the same read as toByteArray, but the caller gets a copy of the bytes
            // instead of the stream.
            bytes = outstream.toByteArray();

            return bytes;
        } catch (Throwable e) {
            e.toString();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
            if (null != outstream) {
                try {
                    outstream.close();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }

        return null;
    }

    /**
     * unicode 转化为 ascii
     *
     * @param input
     * @return null if error
     */
    public static byte[] convertUnicodeToAscii(String input) {

        byte[] output = null;
        try {
            int nLength = input.length();
            // Characters outside ASCII are replaced by '?' under the US-ASCII encoding rather than
            // causing an exception.
            byte[] inputBytes = input.getBytes("US-ASCII");

            // The extra slot holds a trailing zero byte, so "ab" becomes {'a', 'b', 0}, a
            // NUL-terminated string.
            output = new byte[nLength + 1];
            for (int i = 0; i < nLength; i++) {
                output[i] = inputBytes[i];
            }

            output[nLength] = '\0';
        } catch (Exception e) {
            // A null input throws NullPointerException above and is reported as null here.
            output = null;
        }

        return output;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
