package com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.MD5Utils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.AppUtils;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The disk cache of the multimedia services, under the app's cache dir:
 * multimedia/KIND/BUSINESS_ID/md5(key). Each kind of media has one bit of the clean types; a
 * file's last-modified time is its last use, and a file unused for KEEP_TIME is expired.
 */
public class MediaDiskCache {
    private static final String TAG = "MediaDiskCache";

    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_FILE = 16;
    public static final int TYPE_AUDIO = 64;

    /** The business id of entries that name none. */
    public static final String DEFAULT_BUSINESS = "others";
    public static final long KEEP_TIME = 30L * 24 * 60 * 60 * 1000;

    private static final int[] TYPES = {TYPE_IMAGE, TYPE_VIDEO, TYPE_FILE, TYPE_AUDIO};
    private static final String[] TYPE_DIRS = {"image", "video", "file", "audio"};

    private static MediaDiskCache instance;

    private final File root;

    private MediaDiskCache(File root) {
        this.root = root;
    }

    public static synchronized MediaDiskCache get() {
        if (instance == null) {
            Context context = AppUtils.getApplicationContext();
            instance = new MediaDiskCache(new File(context.getCacheDir(), "multimedia"));
        }
        return instance;
    }

    public File getRoot() {
        return root;
    }

    private static String typeDir(int type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                return TYPE_DIRS[i];
            }
        }
        return TYPE_DIRS[2];
    }

    private static String businessDir(String businessId) {
        if (TextUtils.isEmpty(businessId)) {
            return DEFAULT_BUSINESS;
        }
        return businessId.replace(File.separatorChar, '_');
    }

    /** The file the key is cached in under the business id; it may not exist yet. */
    public File getFile(int type, String businessId, String key) {
        return new File(new File(new File(root, typeDir(type)), businessDir(businessId)), MD5Utils.getMD5String(key));
    }

    /** The cached file of the key under any business id, or null; a hit counts as a use. */
    public File findFile(int type, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String name = MD5Utils.getMD5String(key);
        File[] dirs = new File(root, typeDir(type)).listFiles();
        if (dirs == null) {
            return null;
        }
        for (File dir : dirs) {
            File file = new File(dir, name);
            if (file.isFile()) {
                file.setLastModified(System.currentTimeMillis());
                return file;
            }
        }
        return null;
    }

    /** Writes the data as the key's file under the business id; null when it can't be written. */
    public File save(int type, String businessId, String key, byte[] data) {
        File file = getFile(type, businessId, key);
        File tmp = new File(file.getPath() + ".tmp");
        FileOutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(tmp);
            out.write(data);
            out.close();
            out = null;
            if (!tmp.renameTo(file)) {
                tmp.delete();
                return null;
            }
            return file;
        } catch (IOException e) {
            Logger.E(TAG, "save error, key=" + key, e, new Object[0]);
            tmp.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // closed with the error above
                }
            }
        }
    }

    /** Removes the key's files under every business id; returns the bytes freed. */
    public long remove(int type, String key) {
        long freed = 0;
        File file;
        while ((file = findFile(type, key)) != null) {
            long length = file.length();
            if (!file.delete()) {
                break;
            }
            freed += length;
        }
        return freed;
    }

    /** The business id directories of the kinds that cleanTypes selects (0 selects every kind). */
    public List<File> businessDirs(int cleanTypes) {
        List<File> result = new ArrayList<File>();
        for (int i = 0; i < TYPES.length; i++) {
            if (cleanTypes != 0 && (cleanTypes & TYPES[i]) == 0) {
                continue;
            }
            File[] dirs = new File(root, TYPE_DIRS[i]).listFiles();
            if (dirs == null) {
                continue;
            }
            for (File dir : dirs) {
                if (dir.isDirectory()) {
                    result.add(dir);
                }
            }
        }
        return result;
    }

    /** The business id whose entries the directory holds. */
    public static String businessIdOf(File dir) {
        return dir.getName();
    }

    /** The total size of the files in the directory. */
    public static long sizeOf(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? sizeOf(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Deletes the files in the directory, or only those unused since before the time when
     * olderThan is above 0; returns the bytes freed.
     */
    public static long deleteFiles(File dir, long olderThan) {
        long freed = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    freed += deleteFiles(file, olderThan);
                } else if (olderThan <= 0 || file.lastModified() < olderThan) {
                    long length = file.length();
                    if (file.delete()) {
                        freed += length;
                    }
                }
            }
        }
        String[] left = dir.list();
        if (left != null && left.length == 0) {
            dir.delete();
        }
        return freed;
    }

    /** Whether the business id is in the set or, when prefix is set, starts with it. */
    public static boolean matches(String businessId, String exact, String prefix, Set<String> exclude) {
        if (exclude != null && exclude.contains(businessId)) {
            return false;
        }
        if (!TextUtils.isEmpty(exact)) {
            return businessDir(exact).equals(businessId);
        }
        if (!TextUtils.isEmpty(prefix)) {
            return businessId.startsWith(prefix);
        }
        return true;
    }
}
