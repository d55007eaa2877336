/*
 * Small file helpers: writing a whole string, reading a whole file, reading its first line, and
 * creating a directory. Each helper catches its own I/O errors and returns false or an empty
 * string instead of throwing. Most failures are sent to Logger, but readFile swallows its own read
 * failures.
 */
package com.ta.audid.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class FileUtils2 {

    /**
     * 写文件
     */
    public static boolean writeFile(String path, String value) {
        File file = null;
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            file = new File(path);
            // FileWriter truncates an existing file instead of appending, and uses the platform
            // default charset.
            fw = new FileWriter(file);
            bw = new BufferedWriter(fw);
            bw.write(value);
            bw.flush();
            // Returns true only after flush succeeds. Closing the BufferedWriter also closes the
            // FileWriter, so the second close has nothing left to do.
            return true;
        } catch (Exception ex) {
            Logger.e("", ex);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception ex) {
                    Logger.e("", ex);
                }
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (Exception ex) {
                    Logger.e("", ex);
                }
            }
        }
        return false;
    }

    /**
     * 读文件
     */
    public static String readFile(String path) {
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(new FileInputStream(path));
            // Reads in 100-character chunks until read returns -1. A 250-character file takes
            // three reads of 100, 100 and 50.
            char[] buffer = new char[100];
            int len;
            StringBuilder sb = new StringBuilder("");
            while ((len = isr.read(buffer)) != -1) {
                String temp = new String(buffer, 0, len);
                sb.append(temp);
            }
            return sb.toString();
        } catch (Exception ex) {
            // 读取失败时返回空字符串
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (Exception ex) {
                    Logger.e("", ex);
                }
            }
        }
        // A missing file and an empty file both give an empty string, and this failure is not
        // logged.
        return "";
    }

    /**
     * 读文件，读取第一行的内容
     */
    public static String readFirstLine(String path) {
        BufferedReader br = null;
        FileReader fr = null;
        try {
            fr = new FileReader(path);
            br = new BufferedReader(fr);
            // readLine returns null for an empty file, but a failure returns an empty string, so
            // callers can tell the two cases apart.
            String str = br.readLine();
            return str;
        } catch (Exception ex) {
            Logger.e("", ex);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ex) {
                    Logger.e("", ex);
                }
            }
            if (fr != null) {
                try {
                    fr.close();
                } catch (Exception ex) {
                    Logger.e("", ex);
                }
            }
        }
        return "";
    }

    public static void ensureDir(String dirPath) {
        // A null or empty path is ignored. The result of mkdirs is not checked.
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

}
