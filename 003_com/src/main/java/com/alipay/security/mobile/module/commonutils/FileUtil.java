/*
 * Static helpers for local files: recursive deletion, overwriting a file with text, creating a
 * directory tree, reading a file as UTF-8 text, and checking a path. Three of them catch their
 * exceptions instead of throwing, so callers learn of failure only through return values or not at
 * all.
 */
package com.alipay.security.mobile.module.commonutils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtil {
    /**
     * delete the file recursively
     */
    public static void deleteRecursively(File targetFile) {
        if (targetFile == null) {
            return;
        }
        try {
            if (!targetFile.exists()) {
                return;
            }
            // Files are removed directly. Directories are emptied depth-first by recursion before
            // the directory itself is deleted, because delete does nothing on a non-empty
            // directory.
            if (targetFile.isFile()) {
                targetFile.delete();
                return;
            }
            // 如果它是一个目录
            if (targetFile.isDirectory()) {
                File[] files = targetFile.listFiles();   // 声明目录下的所有文件files[]
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有文件
                    deleteRecursively(files[i]);        // 把每个文件用这个方法进行迭代
                }
                targetFile.delete();
            }
        } catch (Throwable e) {
        }
    }


    public static void writeToFile(String filePath, String content) {
        File dataFile = new File(filePath);
        FileWriter fileWriter = null;
        try {
            // Passing false truncates any existing content. FileWriter encodes with the platform
            // default charset, while readFile decodes UTF-8.
            fileWriter = new FileWriter(dataFile, false);
            fileWriter.write(content);
        } catch (Exception e) {
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 判断文件夹是否存在，调用此方法若文件夹不存在则自动创建文件夹
     * @param filePath 文件夹地址
     */
    public static boolean ensureDirectory(String filePath) {
        File file = new File(filePath);
        // Returns true only when the path was missing and mkdirs created it. An existing path,
        // even a plain file, yields false.
        if (!file.exists()) {
            return file.mkdirs();
        }
        return false;
    }

    /**
     * read file content with given file path and file name
     * @return 文件内容
     */
    public static String readFile(String filePath, String fileName) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            File file = new File(filePath, fileName);
            // A missing file gives null, while an empty file gives an empty string.
            if (!file.exists()) {
                return null;
            }
            // read file content
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file), "UTF-8"));
            String line;
            // readLine strips line terminators, so lines are joined with no separator: "a\nb"
            // reads as "ab". If an IOException occurs mid-read, the text read so far is returned.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (Throwable e) {
                }
        }
        return sb.toString();
    }

    public static boolean fileExists(String filePath) {
        // Paths that CommonUtils.isBlank rejects report false without touching the file system.
        if (CommonUtils.isBlank(filePath)) {
            return false;
        }
        return new File(filePath).exists();
    }
}
