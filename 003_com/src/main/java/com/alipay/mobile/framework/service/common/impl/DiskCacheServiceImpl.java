package com.alipay.mobile.framework.service.common.impl;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.DiskCacheService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The application's default disk cache, in the app's private cache directory (disk_cache). Each
 * entry is one file under its key, and an index file keeps, per key, its owner, group, size,
 * expiry time and content type. The callers put (owner, group, key, data, createTime, period,
 * contentType) and get (owner, key): the arguments are read in that order, and an entry is found
 * by its key alone. An expired entry reads as null and is dropped; past MAX_SIZE the entries read
 * or written longest ago go first.
 */
public class DiskCacheServiceImpl extends DiskCacheService {
    private static final String TAG = "DiskCacheServiceImpl";

    static final String DIR_NAME = "disk_cache";
    static final String INDEX_NAME = "index.json";
    /** The cache's limit, 32 MB. */
    static final long MAX_SIZE = 32L * 1024 * 1024;

    private static final String FIELD_OWNER = "owner";
    private static final String FIELD_GROUP = "group";
    private static final String FIELD_SIZE = "size";
    private static final String FIELD_EXPIRE = "expire";
    private static final String FIELD_CONTENT_TYPE = "contentType";

    /** key to its entry, in access order, least recent first. */
    private final LinkedHashMap<String, JSONObject> index = new LinkedHashMap<String, JSONObject>(16, 0.75f, true);
    private File directory;
    private boolean loaded = false;
    private long size = 0;

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        close();
    }

    /**
     * The name of the cache's directory under the app's cache directory.
     */
    protected String getDirName() {
        return DIR_NAME;
    }

    private File getDir() {
        if (directory == null) {
            MicroApplicationContext context = getMicroApplicationContext();
            if (context == null && LauncherApplicationAgent.getInstance() != null) {
                context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            }
            Context app = context == null ? null : context.getApplicationContext();
            if (app == null) {
                return null;
            }
            directory = new File(app.getCacheDir(), getDirName());
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * The file of a key: its name is the hex MD5 of the key, which keeps any key a legal file name.
     */
    private File fileOf(String key) {
        File dir = getDir();
        if (dir == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return new File(dir, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        File dir = getDir();
        if (dir == null) {
            return;
        }
        File file = new File(dir, INDEX_NAME);
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject saved = JSON.parseObject(new String(readFile(file), "UTF-8"));
            if (saved == null) {
                return;
            }
            for (String key : saved.keySet()) {
                JSONObject entry = saved.getJSONObject(key);
                File data = fileOf(key);
                if (entry != null && data != null && data.exists()) {
                    index.put(key, entry);
                    size += entry.getLongValue(FIELD_SIZE);
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, "index unreadable, starting empty", t);
        }
    }

    private synchronized void saveIndex() {
        File dir = getDir();
        if (dir == null) {
            return;
        }
        JSONObject saved = new JSONObject(new LinkedHashMap<String, Object>());
        for (Map.Entry<String, JSONObject> e : index.entrySet()) {
            saved.put(e.getKey(), e.getValue());
        }
        try {
            writeFile(new File(dir, INDEX_NAME), saved.toJSONString().getBytes("UTF-8"));
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, "index not saved", t);
        }
    }

    /**
     * The data under the key; null when there is none or it has expired.
     */
    @Override
    public synchronized byte[] get(String owner, String key) {
        if (key == null) {
            return null;
        }
        load();
        JSONObject entry = index.get(key);
        if (entry == null) {
            return null;
        }
        Long expire = entry.getLong(FIELD_EXPIRE);
        if (expire != null && expire.longValue() < System.currentTimeMillis()) {
            removeEntry(key);
            saveIndex();
            return null;
        }
        try {
            return readFile(fileOf(key));
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, "read " + key + " failed", t);
            removeEntry(key);
            saveIndex();
            return null;
        }
    }

    /**
     * Stores the data under the key for period milliseconds from createTime (no expiry when the
     * period is 0 or less); null data removes the key.
     */
    @Override
    public synchronized void put(String owner, String group, String key, byte[] data, long createTime, long period,
                                 String contentType) {
        if (key == null) {
            return;
        }
        load();
        removeEntry(key);
        if (data == null) {
            saveIndex();
            return;
        }
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        try {
            writeFile(file, data);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, "write " + key + " failed", t);
            file.delete();
            return;
        }
        JSONObject entry = new JSONObject();
        entry.put(FIELD_OWNER, owner);
        entry.put(FIELD_GROUP, group);
        entry.put(FIELD_SIZE, (long) data.length);
        if (period > 0) {
            entry.put(FIELD_EXPIRE, (createTime > 0 ? createTime : System.currentTimeMillis()) + period);
        }
        entry.put(FIELD_CONTENT_TYPE, contentType);
        index.put(key, entry);
        size += data.length;
        trimToSize();
        saveIndex();
    }

    private void trimToSize() {
        Iterator<String> it = new ArrayList<String>(index.keySet()).iterator();
        while (size > MAX_SIZE && it.hasNext()) {
            removeEntry(it.next());
        }
    }

    private void removeEntry(String key) {
        JSONObject entry = index.remove(key);
        if (entry != null) {
            size -= entry.getLongValue(FIELD_SIZE);
        }
        File file = fileOf(key);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    @Override
    public String getDirectory() {
        File dir = getDir();
        return dir == null ? null : dir.getAbsolutePath();
    }

    @Override
    public long getMaxsize() {
        return MAX_SIZE;
    }

    @Override
    public synchronized void removeByGroup(String group) {
        removeWhere(FIELD_GROUP, group);
    }

    @Override
    public synchronized void remove(String key) {
        if (key == null) {
            return;
        }
        load();
        removeEntry(key);
        saveIndex();
    }

    @Override
    public synchronized void removeByOwner(String owner) {
        removeWhere(FIELD_OWNER, owner);
    }

    private void removeWhere(String field, String value) {
        load();
        List<String> keys = new ArrayList<String>();
        for (Map.Entry<String, JSONObject> e : index.entrySet()) {
            String v = e.getValue().getString(field);
            if (value == null ? v == null : value.equals(v)) {
                keys.add(e.getKey());
            }
        }
        for (String key : keys) {
            removeEntry(key);
        }
        saveIndex();
    }

    @Override
    public synchronized long getSize() {
        load();
        return size;
    }

    /**
     * Reads the index; the callers open before each use.
     */
    @Override
    public void open() {
        load();
    }

    /**
     * Every change is written through at once, so there is nothing to flush.
     */
    @Override
    public void close() {
    }

    private static byte[] readFile(File file) throws Exception {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void writeFile(File file, byte[] data) throws Exception {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }
}
