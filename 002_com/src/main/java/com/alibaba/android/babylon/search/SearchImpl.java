/*
 * Process-wide singleton over NativeHandler for indexing and searching local SQLite tables.
 * initSearcher creates the single instance; getSearcher returns it and makes sure the engine has
 * been started, and returns null if initSearcher was never called. Callers register databases and
 * hook their connections (tracked in mapConn), add table indexes that are then scanned through
 * ScanManager tasks, run queries, and queue row deletions as CLEAR tasks. Most native calls are
 * wrapped in catch Throwable blocks that log and return defaults. initLock guards both creation of
 * the singleton and the connection map.
 */
package com.alibaba.android.babylon.search;

import android.text.TextUtils;

import com.alibaba.android.babylon.index.ScanManager;
import com.alibaba.android.babylon.index.ScanState;
import com.alibaba.android.babylon.index.ScanTask;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.LocalSearchServiceImpl;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.heat.GroupMapDb;
import com.alipay.android.phone.globalsearch.logtask.ConnectionFailedTask;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchImpl {
    /**
     * Volatile so the double-checked creation in initSearcher publishes a fully built instance.
     */
    private static volatile SearchImpl searcher;
    public static boolean soLoaded = false;
    public static String INDEX_PATH;
    /**
     * Maps a database name to the connection handle it was last hooked with successfully. It is
     * read and written only under initLock.
     */
    private Map mapConn;
    NativeHandler nativeHandler;
    private ScanManager scanHandler;
    private String fileDir;
    private String indexPath;
    private static final Object initLock = new Object();

    private SearchImpl(String path, String type) {
        this.fileDir = path;
        this.indexPath = type;
        mapConn = new HashMap<String, Integer>();
        nativeHandler = new NativeHandler();
        scanHandler = new ScanManager(nativeHandler);
    }

    public static void JNI_LOG(String msg) {
        NativeHandler.logNativeInfo(msg);
    }

    public boolean addDB(final String path,
                         final String dbName,
                         final int pConnection) {
        // Uses an empty password and turns WAL off.
        return addDB(path, dbName, pConnection, "", false);
    }

    public boolean addDB(final String path,
                         final String dbName,
                         final int pConnection,
                         final String pwd,
                         final boolean wal) {
        // Only an empty name or path returns false. After this point the method returns true even
        // if the native add or the hook fails; those failures are only logged.
        if (TextUtils.isEmpty(dbName) || TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            // The native result code is ignored.
            nativeHandler.native_addDB(dbName, path, pwd, wal);
            JNI_LOG(String.format("db:%s; pwd:%s; WAL:%b", dbName, "aaa", wal));
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            JNI_LOG(String.format("fail to db:%s; pwd:%s; WAL:%b", dbName, "aaa", wal));
        }
        try {
            // The hook is still tried when native_addDB threw.
            hookDB(dbName, pConnection);
        } catch (Exception e) {
            NativeHandler.logNativeInfo(e);
            JNI_LOG(String.format("hook db fial. db:%s; pwd:%s; WAL:%b", dbName, "aaa", wal));
        }

        return true;
    }

    public boolean addIndexForTableWithEncrypted(String indexName, SqliteTableModel table) {
        return addIndexForTable(indexName, table, true, null);
    }

    public boolean addIndexForTable(String indexName, SqliteTableModel table, String fields) {
        return addIndexForTable(indexName, table, false, fields);
    }

    /**
     * The scan runs only when registration returns true.
     */
    private boolean addIndexForTable(String indexName, SqliteTableModel table, boolean encrypted, String fields) {
        if (!addIndexForTableOnly(indexName, table, encrypted, fields)) {
            return false;
        }
        scanTable(table.getDatabaseName(), table.getTableName(), indexName);
        return true;
    }

    public boolean addIndexForTableOnly(String indexName, SqliteTableModel table,
                                        boolean encrypted, String fields) {
        String dbName = table.getDatabaseName();
        String tableName = table.getTableName();
        if (TextUtils.isEmpty(indexName) || TextUtils.isEmpty(dbName) || TextUtils.isEmpty(tableName)) {
            return false;
        }
        try {
            // A false result here returns false before the group map is saved. An exception thrown
            // instead is caught below, and the method still returns true.
            if (!Utils.addTable(nativeHandler, indexName, fields, table)) {
                return false;
            }
            JNI_LOG("native_add_index_for_table " + indexName + " " + dbName + " " + tableName);
            // The group map is stored per id returned by getUserIdOrNologin.
            String id = SearchUtils.getUserIdOrNologin();
            GroupMapDb.getInstance(AlipayApplication.getInstance().getApplicationContext(), id).saveGroupMap
                    (SearchImpl.this, indexName, dbName, tableName);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            JNI_LOG("fail to native_add_index_for_table--" + indexName + " " + dbName + " " + tableName);
        }

        // The native data function is still set when the table registration above threw.
        if (encrypted) {
            try {
                nativeHandler.native_set_index_dataFunc(indexName);
                JNI_LOG("add index for encrypted data," + "index is  : " + indexName);
            } catch (Throwable e) {
                NativeHandler.logNativeInfo(e);
                JNI_LOG("fail to add index for encrypted data," + "index is  : " + indexName);
            }
        }

        return true;
    }

    /**
     * init runs on every access but returns at once after the engine has started. Before
     * initSearcher, this returns null without starting anything.
     */
    public static SearchImpl getSearcher() {
        if (searcher != null) {
            searcher.nativeHandler.init(searcher.fileDir, searcher.indexPath);
        }
        return searcher;
    }

    private boolean hookDB(String dbName, int pConnection) {
        boolean result = false;

        // mapConn is read and written under the lock stopHook takes.
        synchronized (initLock) {
        // The cases are checked in order. A zero connection returns true without hooking but
        // queues a ConnectionFailedTask. An empty name returns false. A name already hooked with
        // the same connection returns true with no native call. Otherwise the name is hooked
        // again.
        if (pConnection == 0) {
            result = true;
            ThreadHandler.getInstance().addMonitorTask(new ConnectionFailedTask(dbName));
        } else if (TextUtils.isEmpty(dbName)) {
            result = false;
        } else if (mapConn.containsKey(dbName) && (Integer) mapConn.get(dbName) == pConnection) {
            result = true;
        } else {
            // The old entry is removed before the native hook, so if the new hook fails the name
            // has no entry and the next call tries again.
            if (mapConn.containsKey(dbName) && pConnection != (Integer) mapConn.get(dbName)) {
                mapConn.remove(dbName);
            }
            try {
                NativeHandler.logNativeInfo("hook db , dbName : " + dbName + ", Connection : " + pConnection
                        + ", thread:" + Thread.currentThread().getId());
                int status = nativeHandler.native_hook_db(dbName, pConnection);
                // Only status 0 records the connection, and that lets later calls with the same
                // pair skip the native hook.
                if (status == 0) {
                    mapConn.put(dbName, pConnection);
                }
                result = status == 0;
            } catch (Throwable e) {
                NativeHandler.logNativeInfo(e);
                NativeHandler.logNativeInfo(String.format("fail to hook db:%s", dbName));
                result = false;
            }
        }
        }
        return result;
    }

    public static void initSearcher(String fileDir, String type) {
        // Double-checked creation: the first caller's fileDir and type are kept, and later
        // arguments are ignored.
        if (searcher == null) {
            synchronized (initLock) {
                if (searcher == null) {
                    searcher = new SearchImpl(fileDir, type);
                }
            }
        }
    }

    public String search(final String indexName, final String dbName, String key, int offset, int length) {
        String response = null;
        // An empty index name or key returns null without a native call. native_search itself is
        // not wrapped in a try block.
        if (!TextUtils.isEmpty(indexName) && !TextUtils.isEmpty(key)) {
            // Values are clamped, for example offset -5 with length 0 becomes offset 0 with length
            // 32767 (Short.MAX_VALUE).
            if (offset < 0) {
                offset = 0;
            }
            if (length <= 0) {
                length = Short.MAX_VALUE;
            }
            response = nativeHandler.native_search(indexName, dbName, key, offset, length, false);
            JNI_LOG("query : " + key + " ," + "res : " + response);
        }
        return response;
    }

    public boolean scanTable(String path, String tableName, String indexName) {
        ScanManager manager = scanHandler;
        ScanTask task = new ScanTask();
        task.state = ScanState.SCAN;
        // The scan time is set 30 seconds ahead of now.
        task.lastScanTime = System.currentTimeMillis() + 30000;
        task.db = path;
        task.table = tableName;
        task.index = indexName;
        // An existing task with the same key is reset rather than replaced.
        if (manager.tasks.containsKey(task.key())) {
            ((ScanTask) manager.tasks.get(task.key())).reset();
        } else {
            // The key is checked again under the lock, so two callers cannot both add it. A new
            // task sets the stored max row id to 0 so the scan starts from the beginning, and a
            // message delayed by 20 seconds wakes the handler if it exists.
            synchronized (manager.lock) {
                manager.startScanner();
                if (!manager.tasks.containsKey(task.key())) {
                    JNI_LOG("add new scan task : " + indexName);
                    manager.tasks.put(task.key(), task);
                    manager.nativeHandler.native_set_max_rawid(task.index,
                            task.db, task.table, 0);
                    if (manager.handler != null)
                        manager.handler.sendEmptyMessageDelayed(0, 20000L);
                }
            }
        }

        return true;
    }

    public int getDelNumForGroup(String groupName) {
        // An empty group name returns -1, and a failing native call returns 0.
        int res = 0;
        if (TextUtils.isEmpty(groupName)) {
            return -1;
        }

        try {
            res = nativeHandler.native_get_del_num(groupName);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            JNI_LOG(String.format("fail to get del num %s", groupName));
        }

        return res;
    }

    public int getBaseWeight() {
        // 20 is returned when the native call throws.
        int base = 20;
        try {
            base = nativeHandler.native_base_weight();
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo("fail to get base weight value");
        }
        return base;
    }

    public boolean engineChanged() {
        return scanHandler.indexChanged;
    }

    public int getIndexRecordNum(String indexName, String path, String tableName) {
        int count = 0;
        try {
            // The count is the total size of the first parsed result. An empty list or a failed
            // parse throws, is caught, and gives 0.
            String count_str = nativeHandler.native_get_table_record(indexName, path, tableName);
            List<IndexResult> results = IndexResult.parseResults(count_str, false);
            count = results.get(0).getTotalSize();
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
        }
        return count;
    }

    public void resetTableScanPosititon(String indexName, String path, String tableName) {
        try {
            // Setting the max row id to 0 is the same reset scanTable applies to new tasks.
            nativeHandler.native_set_max_rawid(indexName, path,
                    tableName, 0);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo(String.format("fail to reset table scan pos %s", path));
        }
    }

    public void modifyDoc(String indexName, String db, String table, String pks, List values) {
        try {
            // A null values list throws here; it is caught and logged like a native failure.
            nativeHandler.native_modify_doc(indexName, db, table, pks, values.toArray());
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            JNI_LOG("fail to modify doc");
        }
    }

    public void deleteDoc(String path, String indexName, String dbName, String table, List pks) {
        // An empty index name is ignored. Unlike scanTable, put replaces any task with the same
        // key, and the scan time of 0 is set in the past.
        if (!TextUtils.isEmpty(indexName)) {
            ScanManager manager = scanHandler;
            ScanTask task = new ScanTask();
            task.state = ScanState.CLEAR;
            task.lastScanTime = 0;
            task.path = path;
            task.ids = pks;
            task.db = dbName;
            task.table = table;
            task.index = indexName;
            synchronized (manager.lock) {
                JNI_LOG("add new clear task : " + indexName);
                manager.tasks.put(task.key(), task);
                if (manager.handler != null)
                    manager.handler.sendEmptyMessageDelayed(0, 20000L);
            }
        }
    }

    public void ellipseIndex(String indexName, boolean ellipse) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        boolean enabled = false;
        if (configService != null) {
            // Ellipsis runs only when this config equals "yes", ignoring case. A missing service
            // or config leaves it off, and the call is skipped without any log.
            String config = configService.getConfig("SEARCH_ELLIPS_ENABLED");
            if (!TextUtils.isEmpty(config)) {
                enabled = "yes".equalsIgnoreCase(config);
            }
        }
        if (enabled) {
            try {
                nativeHandler.native_ellipse_index(indexName, ellipse);
            } catch (Throwable e) {
                NativeHandler.logNativeInfo(e);
                NativeHandler.logNativeInfo(String.format("fail to ellipse doc %s", indexName));
            }
        }
    }

    public void setAutoSave(String dbName, String name, String tableName, boolean autoSave) {
        try {
            nativeHandler.native_set_auto_save(dbName, name, tableName, autoSave);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            JNI_LOG("fail to set auto save value");
        }
    }

    /**
     * A null array, an empty array, or an array whose elements are all empty returns 0 without a
     * native call. Empty elements are dropped, so {"a", "", "b"} hashes {"a", "b"}. A native
     * failure also returns 0.
     */
    public int hashStringArray(String[] args, int seed) {
        int code = 0;
        if (args == null || args.length == 0) {
            return code;
        }

        List<String> al = new ArrayList<String>();
        for (String s : args) {
            if (!TextUtils.isEmpty(s)) {
                al.add(s);
            }
        }

        if (al.size() == 0) {
            return code;
        }

        // A new array is built only when something was dropped; otherwise the caller's array is
        // passed on as it is.
        if (al.size() != args.length) {
            args = new String[al.size()];
            for (int i = 0; i < al.size(); i++) {
                args[i] = al.get(i);
            }
        }

        try {
            code = nativeHandler.native_sign_str_hash(args, seed);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            JNI_LOG("fail to hash str array");
        }

        return code;
    }

    public static String[] profLayerDataProcFunc(final String proc_id, final int op,
                                                 final String[] row, final String[] val) {
        // Values are decrypted only when a decryptor is set and proc_id contains "coupon";
        // otherwise val comes back unchanged. An empty or null result for a non-empty input is
        // logged but still returned.
        if (LocalSearchServiceImpl.decryptor != null && proc_id.contains("coupon")) {
            String[] res = LocalSearchServiceImpl.decryptor.decryptValues(proc_id, op, row, val);
            if (!TextUtils.isEmpty(val[0]) && (res == null || TextUtils.isEmpty(res[0]))) {
                LogCatLog.i("searchError", "index " + proc_id + " decrypt filled !!");
            }
            LogCatLog.d("search", "decrypty : " + (res == null ? null : res[0]));
            return res;
        }
        return val;
    }

    public void stopHook(String name) {
        NativeHandler.logNativeInfo("close hook:" + name);
        // Takes the same lock as hookDB, so hooking and unhooking do not interleave.
        // native_stop_hook_db is called even when the name was never hooked.
        synchronized (initLock) {
            if (mapConn.containsKey(name)) {
                mapConn.remove(name);
            }

            nativeHandler.native_stop_hook_db(name);
        }
    }
}
