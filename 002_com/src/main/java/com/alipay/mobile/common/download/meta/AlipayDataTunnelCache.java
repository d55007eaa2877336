/*
 * Persists a map of ResMeta records to a text file in the app's private files directory, reads it
 * back, and resolves two working directories on external storage. The file starts with two header
 * lines, a marker and a format version, followed by one line per record as produced by
 * ResMeta.toString and parsed back with fromString. Reads and writes lock the same class object,
 * so within one process a read never overlaps a write. Writes go to a sibling ".tmp" file, which
 * replaces the cache file only after every line was written.
 */
package com.alipay.mobile.common.download.meta;

import android.content.Context;
import android.os.Environment;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public class AlipayDataTunnelCache {

    /**
     * Places the cache file in a directory named after the package plus ".datatunnel" under the
     * private files directory, creating that directory when missing. The file itself is not
     * created here. Any exception yields null, which callers treat as "no cache file".
     */
    private static File getTunnelFile(Context context, String cacheFileName) {
        File cacheFile = null;
        try {
            File filesDir = new File(context.getFilesDir(), context.getPackageName()
                                                             + ".datatunnel");
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
            cacheFile = new File(filesDir, cacheFileName);
        } catch (Exception e) {
            cacheFile = null;
            LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache", e);
        }
        return cacheFile;
    }


    /**
     * Returns the ExtDataTunnel/<package>.res path on external storage, or null when storage isn't
     * mounted or either level can't be made into a directory. mkdir creates one level only, so the
     * parent is ensured first. For example, with package "a.b" the result ends in
     * ExtDataTunnel/a.b.res.
     */
    public static String getResourcePath(Context context) {
        String path = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
            Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            path = Environment.getExternalStorageDirectory().getPath() + File.separatorChar
                   + "ExtDataTunnel";
            File dir = new File(path);
            if (!dir.exists() && !dir.mkdir()) {
                LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                    "fail to creat dir:" + path);
            } else if (!dir.isDirectory()) {
                LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                    "dir exist,but not directory:" + path);
            } else {
                path += File.separatorChar + context.getPackageName() + ".res";
                dir = new File(path);
                if (!dir.exists() && !dir.mkdir()) {
                    LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                        "fail to creat dir:" + path);
                } else if (!dir.isDirectory()) {
                    LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                        "dir exist,but not directory:" + path);
                } else {
                    return path;
                }
            }
        }
        return null;
    }


    /**
     * Applies the same two-level check as getResourcePath, but for ExtDataTunnel/task, and returns
     * the File itself. Null means storage is unmounted, or a level is missing or is not a
     * directory.
     */
    public static File getTaskPath() {
        File path = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
            Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            String dir = Environment.getExternalStorageDirectory().getPath() + File.separatorChar
                         + "ExtDataTunnel";
            File file = new File(dir);
            if (!file.exists() && !file.mkdir()) {
                LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                    "fail to creat dir:" + dir);
            } else if (!file.isDirectory()) {
                LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                    "dir exist,but not directory:" + dir);
            } else {
                dir += File.separatorChar + "task";
                File taskDir = new File(dir);
                if (!taskDir.exists() && !taskDir.mkdir()) {
                    LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                        "fail to creat dir:" + dir);
                } else if (!taskDir.isDirectory()) {
                    LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache",
                        "dir exist,but not directory:" + dir);
                } else {
                    path = taskDir;
                }
            }
        }
        return path;
    }

    /**
     * Adds each stored record to karManMeta keyed by its uuid, replacing entries with the same
     * uuid and keeping the rest, so the map is merged, not cleared. A missing file leaves the map
     * untouched.
     */
    public static void readMetas(Context context, Map<String, ResMeta> karManMeta,
                                 String cacheFileName) {
        synchronized (AlipayDataTunnelCache.class) {
            File file = getTunnelFile(context, cacheFileName);
            if (file == null || !file.exists())
                return;
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                // On an empty file readLine returns null and the equals call below throws. That
                // exception, like a wrong marker or version, ends in the catch, which deletes the
                // file.
                String magicCode = bufferedReader.readLine();
                String version = bufferedReader.readLine();
                if (!magicCode.equals("alipay.res")) {
                    throw new IOException("Unexpected cache meta file: [" + magicCode
                                          + ", " + version + "]");
                }
                // This is a string comparison, not a numeric one: "1.0" and "2.0" pass, "2.1" is
                // rejected.
                if (version.compareTo("2.0") > 0) {
                    throw new IOException("Unexpected meta file version:" + version);
                }
                String metaString = null;
                while ((metaString = bufferedReader.readLine()) != null) {
                    // Each line gets a fresh ResMeta, so two lines with the same uuid leave only
                    // the later one in the map.
                    ResMeta meta = new ResMeta(context);
                    meta.fromString(metaString);
                    karManMeta.put(meta.getUuid(), meta);
                }
            } catch (Exception ex) {
                file.delete();
                LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache", ex);
            } finally {
                AlipayDataTunnelUtil.closeStream(bufferedReader);
            }
        }
    }

    /**
     * Resolves the cache file and delegates only when resolution succeeded; otherwise nothing is
     * written. Taking the same class lock again inside the delegate is allowed because Java
     * monitors are reentrant.
     */
    public static void writeMetas(Context context, Map<String, ResMeta> karManMeta,
                                  String cacheFileName) {
        synchronized (AlipayDataTunnelCache.class) {
            File outDir = getTunnelFile(context, cacheFileName);
            if (outDir != null) {
                writeMetas(karManMeta, outDir);
            }
        }
    }

    /**
     * outDir names the target cache file, not a directory. The full content goes to outDir plus
     * ".tmp", and only if every write and the flush succeed is the temp file renamed over the
     * target. Afterwards the target holds either its old content, the complete new content, or is
     * deleted after an IOException.
     */
    public static void writeMetas(Map<String, ResMeta> karManMeta, File outDir) {
        synchronized (AlipayDataTunnelCache.class) {
            File cacheFile = null;
            BufferedWriter bufferedWriter = null;
            boolean writeSucc = true;
            cacheFile = new File(outDir.getAbsoluteFile() + ".tmp");
            try {
                bufferedWriter = new BufferedWriter(new FileWriter(cacheFile));
                // The header must match what readMetas checks: the marker line, then the version
                // line, each ended by '\n'.
                bufferedWriter.write("alipay.res");
                bufferedWriter.write('\n');
                bufferedWriter.write("2.0");
                bufferedWriter.write('\n');
                for (ResMeta meta : karManMeta.values()) {
                    // Records are stored one per line, so a ResMeta.toString result containing a
                    // newline would be read back by readMetas as two records.
                    bufferedWriter.write(meta.toString());
                    bufferedWriter.write('\n');
                }
                bufferedWriter.flush();
            } catch (IOException e) {
                writeSucc = false;
                // On failure the existing target file is removed as well, so the next readMetas
                // finds no cache at all.
                outDir.delete();
                LoggerFactory.getTraceLogger().error("AlipayDataTunnel/Cache", e);
            } finally {
                AlipayDataTunnelUtil.closeStream(bufferedWriter);
            }
            // The rename runs after the finally block has closed the writer, so all buffered data
            // has been written to the temp file first.
            if (writeSucc)
                cacheFile.renameTo(outDir);
        }
    }
}
