package com.alipay.mobile.common.transportext.amnet;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Sits between AmnetObj and the store the upper layer registers. Until one is registered, values
 * live in memory only. "Transmit" writes wait for putCommit; "Async" writes and the big-data calls
 * go to the store on one background thread, in the order they were made.
 */
public class StorageManager {

    private Storage storage = null;
    private final Map<String, byte[]> common = new HashMap<String, byte[]>();
    private final Map<String, byte[]> secure = new HashMap<String, byte[]>();
    private final Map<String, byte[]> bigData = new HashMap<String, byte[]>();
    private final Map<String, byte[]> pendingCommon = new HashMap<String, byte[]>();
    private final Map<String, byte[]> pendingSecure = new HashMap<String, byte[]>();
    private ScheduledExecutorService worker = null;

    public StorageManager() {
    }

    public synchronized void register(Storage storage) {
        this.storage = storage;
    }

    public synchronized byte[] getCommon(String key) {
        if (pendingCommon.containsKey(key)) {
            return pendingCommon.get(key);
        }
        // A value written through this manager is kept, so a read right after an async write
        // does not miss it while the store is still writing.
        if (common.containsKey(key)) {
            return common.get(key);
        }
        if (storage != null) {
            return storage.getCommon(key);
        }
        return null;
    }

    public synchronized byte[] getSecure(String key) {
        if (pendingSecure.containsKey(key)) {
            return pendingSecure.get(key);
        }
        // A value written through this manager is kept, so a read right after an async write
        // does not miss it while the store is still writing.
        if (secure.containsKey(key)) {
            return secure.get(key);
        }
        if (storage != null) {
            return storage.getSecure(key);
        }
        return null;
    }

    public synchronized void putCommonTransmit(String key, byte[] value) {
        pendingCommon.put(key, value);
    }

    public synchronized void putSecureTransmit(String key, byte[] value) {
        pendingSecure.put(key, value);
    }

    public void putCommonAsync(final String key, final byte[] value) {
        synchronized (this) {
            common.put(key, value);
            pendingCommon.remove(key);
        }
        background(new Runnable() {
            @Override
            public void run() {
                Storage s = current();
                if (s != null) {
                    s.putCommon(key, value);
                    s.commit();
                }
            }
        }, 0);
    }

    public void putSecureAsync(final String key, final byte[] value) {
        synchronized (this) {
            secure.put(key, value);
            pendingSecure.remove(key);
        }
        background(new Runnable() {
            @Override
            public void run() {
                Storage s = current();
                if (s != null) {
                    s.putSecure(key, value);
                    s.commit();
                }
            }
        }, 0);
    }

    /**
     * Writes every buffered value and commits once.
     */
    public synchronized void putCommit() {
        common.putAll(pendingCommon);
        secure.putAll(pendingSecure);
        if (storage != null) {
            for (Map.Entry<String, byte[]> e : pendingCommon.entrySet()) {
                storage.putCommon(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, byte[]> e : pendingSecure.entrySet()) {
                storage.putSecure(e.getKey(), e.getValue());
            }
            storage.commit();
        }
        pendingCommon.clear();
        pendingSecure.clear();
    }

    public synchronized void removeCommon(String key) {
        pendingCommon.remove(key);
        common.remove(key);
        if (storage != null) {
            storage.removeCommon(key);
        }
    }

    public void putBigDataAsync(final String key, final byte[] value, final boolean secure) {
        synchronized (this) {
            bigData.put(key, value);
        }
        background(new Runnable() {
            @Override
            public void run() {
                Storage s = current();
                if (s != null) {
                    s.putBigData(key, value, secure);
                }
            }
        }, 0);
    }

    /**
     * Reads the blob on the background thread after delay seconds and hands it to result, null
     * when there is none.
     */
    public void getBigDataAsync(final String key, final boolean secure, int delay, final Storage.Result result) {
        background(new Runnable() {
            @Override
            public void run() {
                Storage s = current();
                byte[] value;
                if (s != null) {
                    value = s.getBigData(key, secure);
                } else {
                    synchronized (StorageManager.this) {
                        value = bigData.get(key);
                    }
                }
                if (result != null) {
                    result.callbackData(key, value);
                }
            }
        }, delay);
    }

    public synchronized void removeBigData(String key) {
        bigData.remove(key);
        if (storage != null) {
            storage.removeBigData(key);
        }
    }

    private synchronized Storage current() {
        return storage;
    }

    private void background(Runnable task, int delay) {
        ScheduledExecutorService w;
        synchronized (this) {
            if (worker == null) {
                worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "amnet-storage");
                        t.setDaemon(true);
                        return t;
                    }
                });
            }
            w = worker;
        }
        w.schedule(task, delay < 0 ? 0 : delay, TimeUnit.SECONDS);
    }
}
