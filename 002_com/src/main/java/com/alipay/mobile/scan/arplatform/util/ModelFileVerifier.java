/*
 * Writes and reads MD5 sidecar files for model files. generateModelFileMd5 finds the model files
 * under a directory and hashes each one. It stores each digest string in a file with the same base
 * name inside a .md5 folder next to the model file. getMd5FromFile reads that string back.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.mobile.common.download.Md5Utils;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.scan.arplatform.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 模型文件校验器
 *
 */
public class ModelFileVerifier {
    
    public static final String TAG = "ModelFileVerifier";
    
    
    /**
     * 生成模型文件的md5
     * 
     * @param modelDirStr 模型文件所在目录
     */
    public static void generateModelFileMd5(String modelDirStr) {
        long begin = System.currentTimeMillis();
        if (modelDirStr == null) {
            Logger.d(TAG, "generateModelFileMd5: path is null");
            return;
        }
        
        List<String> filePaths = new ArrayList<String>();
        FileUtil.findModelFilesInDir(modelDirStr, true, filePaths);
        String filePath;
        String md5;
        String saveMd5File;
        for (int i = 0; i < filePaths.size(); i++) {
            filePath = filePaths.get(i);
            md5 = Md5Utils.genFileMd5sum(new File(filePath));
            // If the sidecar path cannot be created, saveMd5ToFile only logs and that file gets no
            // MD5.
            saveMd5File = createMd5File(filePath);
            saveMd5ToFile(md5, saveMd5File);
        }
        
        long end = System.currentTimeMillis();
        Logger.d(TAG, "Generate " + filePaths.size() + " files md5, cost " + (end - begin) + " ms");
    }
    
    /**
     * 在文件所在目录内创建 .md5 目录，并返回相应的md5文件路径
     */
    public static String createMd5File(String path) {
        if (path != null) {
            File file = new File(path);
            String fileName = file.getName();
            String dirPath = file.getParent();
            // Drops the last four characters, a four-character extension such as .dat: "car.dat"
            // becomes ".md5/car" in the same directory. A name shorter than four characters throws
            // StringIndexOutOfBoundsException.
            String md5FileName = fileName.substring(0, fileName.length() - 4);
            File dir = new File(dirPath, ".md5");
            if (!dir.exists()) {
                boolean result = dir.mkdir();
                // null is returned when the .md5 folder cannot be created.
                if (!result) return null;
            }
            File md5File = new File(dir, md5FileName);
            return md5File.getAbsolutePath();
        }
        return null;
    }
    
    /**
     * 从相应的md5文件获取md5
     */
    public static String getMd5FromFile(String path) {
        ByteArrayOutputStream baos = null;
        FileInputStream fis = null;
        try {
            baos = new ByteArrayOutputStream();
            fis = new FileInputStream(path);
            int nLen;
            byte[] b = new byte[1024];
            while ((nLen = fis.read(b, 0, 1024)) > 0) {
                baos.write(b, 0, nLen);
            }
            // The bytes are decoded with the platform default charset, the same one getBytes uses
            // in saveMd5ToFile.
            return baos.toString();
        } catch (Exception e) {
            Logger.e(TAG, "Failed to read md5 from file", e);
        } finally {
            IOUtil.closeStream(fis);
            IOUtil.closeStream(baos);
        }
        // Reached on a missing file or a read error, so callers get null rather than an exception.
        return null;
    }
    
    private static void saveMd5ToFile(String md5, String path) {
        if (path == null || md5 == null) {
            Logger.d(TAG, "saveMd5ToFile: path or md5 is null");
            return;
        }
        
        FileOutputStream fos = null;
        try {
            // Replaces any digest already stored at this path.
            fos = new FileOutputStream(path);
            fos.write(md5.getBytes());
        } catch (Exception e) {
            Logger.e(TAG, "Failed to save md5",  e);
        } finally {
            IOUtil.closeStream(fos);
        }
    }
}
