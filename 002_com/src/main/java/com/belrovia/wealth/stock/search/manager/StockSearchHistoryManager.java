/*
 * Keeps each user's stock search history as an in-memory list backed by one file per user.
 * loadHistory first checks the cache, then reads the file, decrypts it when storage encryption is
 * on, and parses the JSON. saveToFile writes the cached list back the same way in reverse.
 * AddHistoryRunnable and ClearHistoryRunnable change the cached lists and files through the shared
 * lock, and lists returned by loadHistory are the cached instances.
 */
package com.belrovia.wealth.stock.search.manager;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.belrovia.wealth.stock.search.FileUtil;
import com.belrovia.wealth.stock.search.model.StockSearchItem;
import com.belrovia.wealth.stock.search.storage.StockFileStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * @Description: 本地搜索记录
 */
public class StockSearchHistoryManager {
    private static StockSearchHistoryManager instance;

    /**
     * Guards both the cache map and the history files; every read and write of either here holds
     * it.
     */
    final Object lock = new Object();
    /**
     * Maps a user id to that user's ArrayList of StockSearchItem.
     */
    HashMap cache = new HashMap();
    StockFileStorage storage = new StockFileStorage("_search_history");

    private StockSearchHistoryManager() {
    }

    /**
     * Locking on the class makes the lazy creation happen once, even when several threads call
     * this concurrently.
     */
    public static StockSearchHistoryManager getInstance() {
        synchronized (StockSearchHistoryManager.class) {
            if (instance == null) {
                instance = new StockSearchHistoryManager();
            }
            return instance;
        }
    }

    /**
     * Removes, in place, entries that have no stockCodeInfo or an empty stockId, so saved and
     * loaded lists keep only identifiable stocks. A null or empty list is left untouched.
     */
    private static void removeInvalidItems(ArrayList arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            try {
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    StockSearchItem item = (StockSearchItem) iterator.next();
                    if (item.stockCodeInfo == null || StringUtils.isEmpty(item.stockCodeInfo.stockId)) {
                        iterator.remove();
                    }
                }
            } catch (NoSuchElementException e) {
                LoggerFactory.getTraceLogger().warn("StockSearchHistoryManager", (Throwable) e);
            }
        }

    }

    /**
     * Returns false only on an IOException from encryption or the file helpers. It returns true
     * when serialization fails and nothing is written. A missing cache entry leads to createFile
     * instead of a write.
     */
    boolean saveToFile(String user) {
        synchronized (lock) {
            try {
                ArrayList cached = (ArrayList) this.cache.get(user);
                // Filtering changes the cached list itself, so callers holding it also lose the
                // invalid entries.
                StockSearchHistoryManager.removeInvalidItems(cached);
                StockFileStorage storage = this.storage;
                String path = storage.getFilePath(user);
                if (cached == null) {
                    LoggerFactory.getTraceLogger().warn("stock", "save null data, clear file: " + path);
                    FileUtil.createFile(path);
                } else {
                    byte[] data = null;
                    try {
                        // getBytes uses the default charset, which matches new String(data) in
                        // loadHistory.
                        data = JSON.toJSONString(cached).getBytes();
                    } catch (Exception e) {
                        LoggerFactory.getTraceLogger().warn("stock", e);
                    }

                    if (data != null) {
                        if (storage.enabled) {
                            data = storage.encrypt(data);
                            if (data == null) {
                                LoggerFactory.getTraceLogger().warn("stock", "encrypt fail");
                                throw new IOException("saveToFile encrypt fail");
                            }
                        }
                        FileUtil.writeBytes(path, data);
                    } else {
                        boolean valid = true;
                        return valid;
                    }
                }
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().warn("SearchHistoryManager", e);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when nothing is cached, the file is missing, unreadable or unparseable, and
     * createEmpty is false. Because null is not cached, each such call reads the file again.
     */
    public final ArrayList loadHistory(String user, boolean createEmpty) {
        ArrayList list;
        synchronized (this.lock) {
            // 先从缓存读取
            list = (ArrayList) this.cache.get(user);

            if (list == null) {

                // 从文件读取
                try {
                    StockFileStorage storage = this.storage;
                    SearchItemTypeReference typeReference = new SearchItemTypeReference(this);
                    String path = storage.getFilePath(user);
                    Object parsed = null;
                    if (FileUtil.exists(path)) {
                        byte[] data = FileUtil.readBytes(path);
                        if (data != null) {
                            String json;
                            if (storage.enabled) {
                                // Empty decrypted text throws, and the catch below leaves list
                                // null rather than parsing garbage.
                                json = storage.decrypt(data);
                                if (StringUtils.isEmpty(json)) {
                                    throw new IOException("loadFromFile decrypt fail");
                                }
                            } else {
                                json = new String(data);
                            }
                            try {
                                parsed = JSON.parseObject(json, typeReference);
                            } catch (RuntimeException e) {
                                LoggerFactory.getTraceLogger().warn("SearchHistoryManager", e);
                            }
                        }
                    }
                    list = (ArrayList) parsed;
                    removeInvalidItems(list);
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().warn("SearchHistoryManager", e);
                }
            }

            // 都为空则创建空记录
            if (list == null && createEmpty) {
                list = new ArrayList();
            }

            // Storing only when the user has no entry keeps one list instance per user. For
            // example, a first call with createEmpty and no file caches an empty list, and later
            // calls return that same object.
            if (list != null && this.cache != null && this.cache.get(user) == null) {
                this.cache.put(user, list);
            }
        }
        return list;
    }

    /**
     * Empties every user's cached list and writes the empty lists to their files.
     */
    public final void clearAllCache() {
        // saveToFile takes the same lock again inside the loop, which Java allows because monitors
        // are reentrant.
        synchronized (this.lock) {
            for (Object user : this.cache.keySet()) {
                ((ArrayList) this.cache.get(user)).clear();
                saveToFile((String) user);
            }
        }
    }
}
