package com.alipay.diskcache;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util.MD5Utils;
import com.alipay.diskcache.model.FileCacheModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A disk cache of files by key: each key's file is DIR/md5(key). The cache keeps a model of each
 * entry it saved (path, size, business, type bits); a file it finds on disk without a model still
 * counts as cached.
 */
public class DiskCache {
    private final File dir;
    private final Map<String, FileCacheModel> entries = new ConcurrentHashMap<String, FileCacheModel>();

    /** Reduces the models a query finds to the one the caller wants. */
    public interface QueryFilter {
        FileCacheModel parse(List list);
    }

    public DiskCache(File dir) {
        this.dir = dir;
    }

    /** The path the key's file has, or would have, in this cache. */
    public String genPathByKey(String key) {
        return new File(dir, MD5Utils.getMD5String(key)).getAbsolutePath();
    }

    /** The path of the key's cached file, or null when it is not cached. */
    public String getPath(String key) {
        FileCacheModel model = entries.get(key);
        if (model != null && new File(model.path).exists()) {
            return model.path;
        }
        String path = genPathByKey(key);
        return new File(path).exists() ? path : null;
    }

    public boolean save(String key, byte[] data, String businessId) {
        if (data == null) {
            return false;
        }
        return save(key, new ByteArrayInputStream(data), businessId);
    }

    /** Saves what the stream holds and closes it. */
    public boolean save(String key, InputStream in, String businessId) {
        if (key == null || in == null) {
            return false;
        }
        File file = new File(genPathByKey(key));
        FileOutputStream out = null;
        try {
            dir.mkdirs();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            file.delete();
            return false;
        } finally {
            close(out);
            try {
                in.close();
            } catch (IOException e) {
                // the file is written already
            }
        }
        record(key, file, businessId);
        return true;
    }

    /** Sets the type bits of the key's entry; false when the key is not cached. */
    public boolean update(String key, int type) {
        FileCacheModel model = entries.get(key);
        if (model == null) {
            String path = getPath(key);
            if (path == null) {
                return false;
            }
            model = record(key, new File(path), null);
        }
        model.type = type;
        return true;
    }

    private FileCacheModel record(String key, File file, String businessId) {
        FileCacheModel model = new FileCacheModel();
        model.key = key;
        model.path = file.getAbsolutePath();
        model.fileSize = file.length();
        model.businessId = businessId;
        model.modifyTime = System.currentTimeMillis();
        entries.put(key, model);
        return model;
    }

    private static void close(FileOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                // nothing more to write
            }
        }
    }
}
