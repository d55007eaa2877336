/*
 * File and bitmap helpers: gallery scan broadcast, recursive deletion, discovery of .dat model
 * files, bitmap and byte conversion, and saving text or byte dumps. File.delete is not called
 * directly by deleteDir and deleteFile. Each wraps its target and a join point, built from static
 * parts prepared in the static initializer, into a closure and passes it to AliAspectCenter's
 * doAspect, whose boxed result decides success. The closure's run calls back into deleteDirBody or
 * deleteFileBody. Most I/O helpers log and swallow errors instead of throwing.
 */
package com.alipay.mobile.scan.arplatform.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.scan.arplatform.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 与文件存取有关的工具方法
 * 
 */
public class FileUtil {

    /**
     * 通知媒体库扫描文件，使其在图库中可见
     * @param context
     * @param filePath  存储路径
     */
    public static void addToGallery(Context context, String filePath) {
        // Sends a media-scanner broadcast with the path as a file Uri; the file's existence is not
        // checked.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * deleteDir中File.delete()调用的切面主体
     */
    static final boolean deleteDirBody(File dir, JoinPoint ajc$thisJoinPoint) {
        // Called back by DeleteDirClosure.run when the aspect proceeds; returns what File.delete
        // reports.
        return dir.delete();
    }

    private static final String TAG = "FileUtil";

    /**
     * Static join point part for the directory delete call, set once by initJoinPoints.
     */
    private static JoinPoint.StaticPart deleteDirPart;

    /**
     * Static join point part for the plain file delete call, set once by initJoinPoints.
     */
    private static JoinPoint.StaticPart deleteFilePart;

    static {
        // Runs at class load, so both parts are set before deleteDir or deleteFile build join
        // points from them.
        initJoinPoints();
    }

    /**
     * 递归删除文件夹
     * @param dir   文件夹
     * @param deleteSelf 是否删除参数所指定文件夹
     */
    public static boolean deleteDir(File dir, boolean deleteSelf) {
        try {
            // Children are removed depth-first before the directory itself, because File.delete
            // fails on a non-empty directory.
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    // Stops at the first child that fails and returns false, leaving the remaining
                    // children in place.
                    if (!deleteDir(new File(dir, children[i]), true)) {
                        return false;
                    }
                }
            }

            // With deleteSelf false, this returns true once the directory is emptied and keeps the
            // directory; otherwise the delete goes through the aspect and its boxed Boolean is
            // unwrapped. A non-directory argument is deleted here directly.
            return !deleteSelf || Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(
                new DeleteDirClosure(new Object[] { dir, Factory.makeJP(deleteDirPart, null, dir) }).linkClosureAndJoinPoint(16)));
        } catch (Throwable localThrowable) {
        }
        // Reached only after a Throwable is swallowed, which is reported as a failed delete.
        return false;
    }

    /**
     * 删除文件或目录，若是文件则直接删除，若是目录，则采用递归方式删除
     * @param file
     * @return    true/删除成功或文件不存在
     *            false/删除失败
     */
    public static boolean deleteFile(File file) {
        // A missing file counts as success; directories go through deleteDir with deleteSelf true,
        // and plain files go through DeleteFileClosure and the aspect.
        if (!file.exists() || (file.isDirectory() ? deleteDir(file, true) : Conversions.booleanValue(AliAspectCenter.aspectOf()
                .doAspect(new DeleteFileClosure(new Object[] { file, Factory.makeJP(deleteFilePart, null, file) })
                        .linkClosureAndJoinPoint(16))))) {
            return true;
        }
        return false;
    }

    /**
     * 删除文件或目录，若是文件则直接删除，若是目录，则采用递归方式删除,
     * 并且如果直接父目录为空，则删除父目录。
     * @param file
     * @return    true/删除成功或文件不存在
     *            false/删除失败
     */
    public static boolean deleteFileAndRemoveDir(File file) {
        boolean result = deleteFile(file);
        File parent = file.getParentFile();
        // The parent is removed only if it is now empty or its listing is null; when it is
        // attempted, its result replaces the child's.
        if (parent != null && parent.isDirectory()
                && (parent.list() == null || parent.list().length == 0)) {
            result = deleteFile(parent);
        }
        return result;
    }

    /**
     * drawableToBitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        try {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Uses the drawable's intrinsic size; a drawable with no intrinsic size gives a
            // non-positive width or height, createBitmap throws, and null is returned.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 寻找指定目录下的模型文件
     *
     * @param modelsDir 模型文件根目录或文件
     * @param deep 是否开启递归检索子目录
     * @param destination 指定接收结果的容器
     */
    public static void findModelFilesInDir(String modelsDir, boolean deep, List<String> destination) {
        if (null != modelsDir) {
            File file = new File(modelsDir);
            // Names starting with "." are skipped, both for the starting path and for every path
            // reached by recursion.
            if (file.getName().startsWith(".")) {
                return;
            }

            if (file.isDirectory()) {
                if (!deep) {
                    // Non-deep mode lists only the directory's direct entries accepted by
                    // DatFileFilter.
                    File[] files = file.listFiles(new DatFileFilter());
                    if (files != null) {
                        for (File f : files) {
                            destination.add(f.getAbsolutePath());
                        }
                    }
                } else {
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            if (f.isDirectory()) {
                                // Recursion into a subdirectory; a hidden subdirectory is rejected
                                // by the dot check at the top of the recursive call.
                                findModelFilesInDir(f.getAbsolutePath(), true, destination);
                            } else {
                                if (!f.getName().startsWith(".")) {
                                    String filename = f.getName().toLowerCase();
                                    // The extension match ignores case, so "Model.DAT" is
                                    // collected.
                                    if (filename.endsWith(".dat")) {
                                        destination.add(f.getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A non-directory path is treated as one file and added if its name ends in
                // ".dat", even if it does not exist.
                String filename = file.getName().toLowerCase();
                if (filename.endsWith(".dat")) {
                    destination.add(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * getBitmapByte
     */
    public static byte[] getBitmapByte(Bitmap bitmap) {
        byte[] result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // JPEG at quality 70; any failure is logged and null is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            baos.flush();
            baos.close();
            result = baos.toByteArray();
        } catch (Throwable e) {
            Logger.e("getBitmapByte", e.getMessage());
        }
        return result;
    }

    /**
     * read bitmap from byte
     */
    public static Bitmap getBitmapFromByte(byte[] bytes) {
        Bitmap bitmap = null;
        if (bytes != null) {
            try {
                // decodeByteArray returns null for undecodable data, so null means either no input
                // or bytes that could not be decoded.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Throwable e) {
                Logger.e("FileUtil", "getBitmapFromByte", e);
            }
        }
        return bitmap;
    }

    /**
     * deleteFile中File.delete()调用的切面主体
     */
    static final boolean deleteFileBody(File file, JoinPoint ajc$thisJoinPoint) {
        return file.delete();
    }

    /**
     * isEmptyDir
     */
    public static boolean isEmptyDir(String path) {
        // A null path, a missing path or a path that is not a directory is reported as empty.
        boolean isEmpty = true;
        if (null != path) {
            File folder = new File(path);
            if (folder.exists() && folder.isDirectory()) {
                isEmpty = folder.list().length > 0 ? false : true;
            }
        }
        return isEmpty;
    }

    /**
     * read string from file
     */
    public static String readFile(String path) {
        String content = "";
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            // A missing file is logged, and the method returns "" instead of throwing.
            inputStream = new FileInputStream(new File(path));
        } catch (FileNotFoundException e1) {
            Logger.e(TAG, e1.getMessage() + "in readAssetsFileWithManager");
        }
        if (inputStream != null) {
            // Decoded with the platform default charset and read in 2048-char chunks until read
            // returns -1.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            char[] tmp = new char[2048];
            int numRead;
            try {
                while ((numRead = reader.read(tmp)) > 0) {
                    sb.append(tmp, 0, numRead);
                }
            } catch (Throwable e) {
                Logger.e(TAG, e.getMessage() + " in readAssetsFileWithManager");
            } finally {
                try {
                    // Closing the reader also closes the wrapped stream, so the close that follows
                    // repeats it.
                    reader.close();
                } catch (IOException e) {
                    Logger.e(TAG, e.getMessage() + "in readAssetsFileWithManager");
                }
            }
            try {
                inputStream.close();
            } catch (Throwable e) {
                Logger.e(TAG, e.getMessage() + " in readAssetsFileWithManager");
            }
        }
        content = sb.toString();
        return content;
    }

    /**
     * save bitmap to path
     */
    public static void saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, String path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
        } catch (Throwable e) {
            Logger.e("saveBitmap", e.getMessage());
        }
        if (bitmap != null) {
            try {
                // Compressed at quality 70 in the caller's format; failures are logged, not
                // thrown.
                bitmap.compress(format, 70, fos);
            } catch (Throwable e) {
                Logger.e("saveBitmap", e.getMessage());
            }
        }
        if (fos != null) {
            try {
                fos.flush();
                fos.close();
            } catch (Throwable e) {
                Logger.e("saveBitmap", e.getMessage());
            }
        }
    }

    /**
     * save byte to path
     */
    public static void saveByte(String outputFolderAbsolutePath, byte[] detectOutput,
                                int outputLength) {
        File saveFile = new File(outputFolderAbsolutePath);
        FileWriter fw = null;
        try {
            fw = new FileWriter(saveFile);
            for (int i = 0; i < outputLength; i++) {
                // Each of the first outputLength bytes is written as signed decimal text followed
                // by a tab, e.g. {1, -2} gives "1\t-2\t"; an outputLength past the array end
                // throws, and the error is logged with the file keeping what was already written.
                fw.write(detectOutput[i] + "\t");
            }
        } catch (Throwable e) {
            Logger.e("saveByte", e.getMessage());
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (Throwable e) {
                    Logger.e("saveByte", e.getMessage());
                }
            }
        }
    }

    private static void initJoinPoints() {
        // Both static parts describe a method-call join point on File.delete returning boolean;
        // deleteDir uses the first and deleteFile uses the second.
        Factory factory = new Factory("FileUtil.java", FileUtil.class);
        deleteDirPart=factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 54);
        deleteFilePart=factory.makeSJP("method-call", factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 68);
    }
}
