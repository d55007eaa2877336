package com.alipay.mobile.quinox.utils.sp;

import android.content.SharedPreferences;

import com.alipay.mobile.quinox.utils.TraceLogger;
import com.android.internal.util.XmlUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preferences kept in one XML file in the platform's format. The file is read when the object is
 * made; commit writes at once, apply writes on a single background thread. A backup copy is kept
 * while a write runs, and restored when a write was cut off.
 */
public class APSharedPreferencesImpl implements SharedPreferences {
    private static final String TAG = "APSharedPreferences";
    private static final ExecutorService sWriter = Executors.newSingleThreadExecutor();

    private final File mFile;
    private final File mBackupFile;
    private final int mMode;
    private Map mMap = new HashMap();
    private long mStatTimestamp;
    private long mStatSize;
    private final List mListeners = new ArrayList();

    public APSharedPreferencesImpl(File file, int mode) {
        mFile = file;
        mBackupFile = new File(file.getPath() + ".bak");
        mMode = mode;
        loadFromDisk();
    }

    private synchronized void loadFromDisk() {
        if (mBackupFile.exists()) {
            mFile.delete();
            mBackupFile.renameTo(mFile);
        }
        Map map = null;
        if (mFile.canRead()) {
            InputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(mFile), 16 * 1024);
                map = XmlUtils.readMapXml(in);
            } catch (Throwable t) {
                TraceLogger.w(TAG, "read " + mFile + " failed", t);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable t) {
                    }
                }
            }
        }
        mMap = map != null ? map : new HashMap();
        mStatTimestamp = mFile.lastModified();
        mStatSize = mFile.length();
    }

    /**
     * Reads the file again when another process changed it since the last read or write.
     */
    void startReloadIfChangedUnexpectedly() {
        synchronized (this) {
            if (mFile.lastModified() == mStatTimestamp && mFile.length() == mStatSize) {
                return;
            }
        }
        loadFromDisk();
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        return new HashMap(mMap);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        String v = (String) mMap.get(key);
        return v != null ? v : defValue;
    }

    @Override
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Set<String> v = (Set<String>) mMap.get(key);
        return v != null ? v : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Integer v = (Integer) mMap.get(key);
        return v != null ? v : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Long v = (Long) mMap.get(key);
        return v != null ? v : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Float v = (Float) mMap.get(key);
        return v != null ? v : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Boolean v = (Boolean) mMap.get(key);
        return v != null ? v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return mMap.containsKey(key);
    }

    @Override
    public Editor edit() {
        return new EditorImpl();
    }

    @Override
    public synchronized void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public synchronized void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Writes a copy of the map; the old file stays as the backup until the new one is complete.
     */
    private boolean writeToFile(Map map) {
        synchronized (mFile) {
            if (mFile.exists() && !mBackupFile.exists() && !mFile.renameTo(mBackupFile)) {
                TraceLogger.w(TAG, "can't back up " + mFile);
                return false;
            }
            FileOutputStream out = null;
            try {
                File dir = mFile.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                out = new FileOutputStream(mFile);
                XmlUtils.writeMapXml(map, out);
                out.getFD().sync();
                out.close();
                out = null;
                mBackupFile.delete();
                synchronized (this) {
                    mStatTimestamp = mFile.lastModified();
                    mStatSize = mFile.length();
                }
                return true;
            } catch (Throwable t) {
                TraceLogger.w(TAG, "write " + mFile + " failed", t);
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable t2) {
                    }
                }
                mFile.delete();
                return false;
            }
        }
    }

    private final class EditorImpl implements Editor {
        private final Map mModified = new HashMap();
        private boolean mClear;

        @Override
        public synchronized Editor putString(String key, String value) {
            mModified.put(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String key, Set<String> values) {
            mModified.put(key, values == null ? null : new HashSet<String>(values));
            return this;
        }

        @Override
        public synchronized Editor putInt(String key, int value) {
            mModified.put(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(String key, long value) {
            mModified.put(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value) {
            mModified.put(key, value);
            return this;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value) {
            mModified.put(key, value);
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            mModified.put(key, this);
            return this;
        }

        @Override
        public synchronized Editor clear() {
            mClear = true;
            return this;
        }

        /**
         * Applies the changes to memory and returns a copy of the map to write, with the changed
         * keys and the listeners to tell.
         */
        private Object[] commitToMemory() {
            List changed = new ArrayList();
            List listeners;
            Map copy;
            synchronized (APSharedPreferencesImpl.this) {
                synchronized (this) {
                    if (mClear) {
                        changed.addAll(mMap.keySet());
                        mMap.clear();
                        mClear = false;
                    }
                    for (Iterator it = mModified.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry e = (Map.Entry) it.next();
                        Object v = e.getValue();
                        if (v == this || v == null) {
                            mMap.remove(e.getKey());
                        } else {
                            mMap.put(e.getKey(), v);
                        }
                        changed.add(e.getKey());
                    }
                    mModified.clear();
                }
                copy = new HashMap(mMap);
                listeners = new ArrayList(mListeners);
            }
            return new Object[]{copy, changed, listeners};
        }

        private void notifyListeners(List changed, List listeners) {
            for (Iterator k = changed.iterator(); k.hasNext(); ) {
                String key = (String) k.next();
                for (Iterator l = listeners.iterator(); l.hasNext(); ) {
                    ((OnSharedPreferenceChangeListener) l.next()).onSharedPreferenceChanged(APSharedPreferencesImpl.this, key);
                }
            }
        }

        @Override
        public boolean commit() {
            Object[] result = commitToMemory();
            boolean written = writeToFile((Map) result[0]);
            notifyListeners((List) result[1], (List) result[2]);
            return written;
        }

        @Override
        public void apply() {
            final Object[] result = commitToMemory();
            sWriter.execute(new Runnable() {
                @Override
                public void run() {
                    writeToFile((Map) result[0]);
                }
            });
            notifyListeners((List) result[1], (List) result[2]);
        }
    }
}
