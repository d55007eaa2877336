/*
 * Holds the single process-wide facade over the native search engine. initSearcher builds it once,
 * and its methods forward database registration, connection hooks, index creation, scan queuing,
 * search and document edits to NativeHandler. The constructor compares the engine's index version
 * with the one saved in the "global-search" preferences to decide the scan state, then starts a
 * ScanThread over the scheduler that scanTable feeds with tasks. Hooked connections are tracked in
 * mapConn under initLock, which also guards construction. Most wrappers catch any Throwable from
 * native code, log it and return a fallback value.
 */
package com.alibaba.android.babylon.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.babylon.scan.ScanScheduler;
import com.alibaba.android.babylon.scan.ScanTask;
import com.alibaba.android.babylon.scan.ScanThread;
import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchServiceImp;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.storage.GroupMapHelper;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchImpl {

    private static final String TAG = "searcher";
    public static boolean soLoaded = false;
    public static String INDEX_PATH;

    /**
     * Guards both singleton creation and every read or write of mapConn.
     */
    private static final Object initLock = new Object();
    NativeHandler nativeHandler;
    private Context context;

    /**
     * volatile so the unlocked reads in initSearcher and getSearcher see a fully constructed
     * instance.
     */
    private static volatile SearchImpl searcher;

    /**
     * Maps a database name to the connection handle last hooked successfully; an entry is added
     * only after native_hook_db returned 0.
     */
    private Map<String, Integer> mapConn = new HashMap<>();
    private ScanScheduler scanHandler;

    /**
     * Defaults to true and is overridden by the SEARCH_ELLIPS_ENABLED config in the constructor.
     */
    boolean enableEllipse = true;

    private SearchImpl(String base, String index) {
        nativeHandler = new NativeHandler(base, index);

        scanHandler = new ScanScheduler(nativeHandler);
        // reset the scan state when the index version changed
        SharedPreferences sp = AlipayApplication.getInstance().getSharedPreferences("global-search", 0);
        String version = scanHandler.nativeHandler.indexVersion();
        // running becomes true when the engine's version differs from the saved one. With nothing
        // saved, the default "0.0" is compared, so a first run with any other version counts as
        // changed.
        scanHandler.running = !TextUtils.equals(version, sp.getString("indexVersion", "0.0"));
        // An unchanged version restores the saved scanAll flag. A change saves the new version and
        // resets scanAll to false both in preferences and in memory.
        if (!scanHandler.running) {
            scanHandler.scanAll = sp.getBoolean("scanAll", false);
        } else {
            sp.edit().putString("indexVersion", version).putBoolean("scanAll", false).apply();
            scanHandler.scanAll = false;
        }
        new Thread(new ScanThread(scanHandler)).start();

        context = AlipayApplication.getInstance().getApplicationContext();

        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if (configService != null) {
            String cfg = configService.getConfig("SEARCH_ELLIPS_ENABLED");
            // A missing or empty value keeps the default. Any non-empty value other than "yes"
            // (case ignored), such as "no" or "true", disables ellipsis.
            if (!TextUtils.isEmpty(cfg)) {
                enableEllipse = "yes".equalsIgnoreCase(cfg);
            }
        }

    }

    public static void JNI_LOG(String cat) {
        NativeHandler.logNativeInfo(cat);
    }

    private void logInfo(String content) {
        LogCatLog.i(TAG, content);
    }

    /**
     * Returns null until initSearcher has run, which is why the H5 plugin checks it before use.
     */
    public static SearchImpl getSearcher() {
        return searcher;
    }

    /**
     * Returns dataSource unchanged unless a decryptor is installed and indexName contains
     * "coupon". Otherwise it returns the decryptor's output, which may be null.
     */
    public static String[] profLayerDataProcFunc(String indexName, int fd, String[] dataNames, String[] dataSource) {
        if (GlobalSearchServiceImp.decryptor == null || !indexName.contains("coupon")) {
            return dataSource;
        }

        String vals[] = GlobalSearchServiceImp.decryptor.decryptValues(indexName, fd, dataNames, dataSource);
        // Only the first value is checked: a non-empty source whose decrypted first value is null
        // or empty is logged, but the result is still returned.
        if (!TextUtils.isEmpty(dataSource[0]) && (vals == null || TextUtils.isEmpty(vals[0]))) {
            LogCatLog.i("searchError", "index " + indexName + " decrypt filled !!");

        }
        LogCatLog.d("search", "decrypty : " + (vals == null ? null : vals[0]));
        return vals;

    }

    /**
     * Double-checked, so only the first call creates the instance and base and index from later
     * calls are ignored.
     */
    public static void initSearcher(String base, String index) {
        if (searcher == null) {
            synchronized (initLock) {
                if (searcher == null) {
                    searcher = new SearchImpl(base, index);
                }
            }
        }

    }

    /**
     * add scan db arg
     */

    public boolean addDB(String base, String dbName, int fd) {
        // Uses an empty password and no WAL.
        return addDB(base, dbName, fd, "", false);
    }


    /**
     * add db arg for engine
     */
    public boolean addDB(String base, String dbName, int fd, String pwd, boolean isWAL) {
        // Returns false only for an empty name or path. Otherwise it returns true, even when
        // native_addDB throws or hookDB fails.
        if (TextUtils.isEmpty(dbName) || TextUtils.isEmpty(base))
            return false;
        try {
            logInfo(String.format("db:%s; pwd:%s; WAL:%b", dbName, "aaa", isWAL));
            nativeHandler.native_addDB(dbName, base, pwd, isWAL);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo(String.format("fail to db:%s; pwd:%s; WAL:%b", dbName, "aaa", isWAL));
        }
        // Hooking runs even after a failed native_addDB; an fd of 0 makes it a no-op.
        hookDB(dbName, fd);
        return true;
    }


    public boolean hookDB(String dbName, int fd) {
        // fd 0 counts as success without touching the engine or mapConn.
        if (fd == 0)
            return true;

        logInfo("hook db , dbName : " + dbName + ", Connection : " + fd);
        if (TextUtils.isEmpty(dbName))
            return false;

        synchronized (initLock) {
            // Hooking the same handle again is a no-op. A different handle drops the old mapping
            // and is reported as a connection failure before the new one is hooked.
            if (mapConn.containsKey(dbName) && mapConn.get(dbName) == fd)
                return true;
            if (mapConn.containsKey(dbName)) {
                mapConn.remove(dbName);
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("dbName", dbName);
                    LoggerFactory.getMonitorLogger().mtBizReport("BIZ_GLOBALSEARCH", "BIZ_GLOBALSEARCH_CONNECTION_FAILED", "1", map);
                } catch (Throwable e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }

            try {
                // A non-zero result leaves no mapConn entry for dbName, so the next call tries the
                // hook again.
                int res = nativeHandler.native_hook_db(dbName, fd);
                if (res == 0) {
                    mapConn.put(dbName, fd);
                }
                return res == 0;
            } catch (Throwable e) {
                NativeHandler.logNativeInfo(e);
                NativeHandler.logNativeInfo(String.format("fail to hook db:%s", dbName));
            }
        }

        return false;
    }


    /**
     * add index for native
     */

    public boolean addIndexForTable(String indexName, String dbName, String tableName, String pkey,
                                    List<String> keys, String exprs, List<String> outputs, String domain) {
        return addIndexForTable(indexName, dbName, tableName, pkey, keys, exprs, outputs, null, null, false, domain);
    }

    public boolean addIndexForTable(String indexName, String dbName, String tableName, String pkey,
                                    List<String> keys, String exprs, List<String> outputs,
                                    List<String> filt, List<String> sort, boolean encryt, String domain) {
        // Registers the index first and queues a scan only when registration passed its argument
        // checks.
        if (!addIndexForTableOnly(indexName, dbName, tableName, pkey,
                keys, exprs, outputs, filt, sort, encryt, domain)) {
            return false;
        }

        scanTable(dbName, tableName, indexName);
        return true;
    }

    public boolean addIndexForTableOnly(String indexName, String dbName, String tableName, String pkey,
                                        List<String> keys, String exprs, List<String> outputs,
                                        List<String> filt, List<String> sort, boolean encryt, String domain) {
        // Empty index, database or table names reject the call. After formatting through
        // Utils.formIndexString, only an empty key string also rejects it.
        if (TextUtils.isEmpty(indexName) || TextUtils.isEmpty(dbName)
                || TextUtils.isEmpty(tableName)) {
            return false;
        }

        String keysFormatted = Utils.formIndexString(keys);
        String outFormatted = Utils.formIndexString(outputs);
        String filtateFormatted = Utils.formIndexString(filt);
        String sortFormatted = Utils.formIndexString(sort);

        if (TextUtils.isEmpty(keysFormatted)) {
            return false;
        }

        try {
            logInfo("native_add_index_for_table " + indexName + " " + dbName + " " + tableName);
            // If this native call throws, the GroupMapHelper mapping is skipped, yet the method
            // still returns true.
            nativeHandler.native_add_index_for_table(indexName, dbName, tableName, pkey, keysFormatted,
                    exprs, outFormatted, filtateFormatted, sortFormatted, domain);

            String uid = SearchUtils.getUserIdOrNologin();
            // 增加到当前用户的map
            GroupMapHelper.getInstance(context, uid).addMapping(this, indexName, dbName, tableName);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo("fail to native_add_index_for_table--" + indexName + " " + dbName + " " + tableName);
        }

        // For encrypted indexes, registers the engine's data callback for the index; a failure
        // here is also only logged.
        if (encryt) {
            try {
                logInfo("add index for encrypted data,index is  : " + indexName);
                nativeHandler.native_set_index_dataFunc(indexName);
            } catch (Throwable e) {
                NativeHandler.logNativeInfo(e);
                NativeHandler.logNativeInfo("fail to add index for encrypted data,index is  : " + indexName);
            }
        }


        return true;

    }


    public boolean addIndexForTableWithEncrypted(String indexName, String dbName, String tableName, String pkey,
                                                 List<String> keys, String exprs, List<String> outputs) {
        // Encrypted variant with no filter or sort lists and a null domain.
        return addIndexForTable(indexName, dbName, tableName, pkey, keys, exprs, outputs, null, null, true, null);
    }


    /**
     * scan table
     */
    public boolean scanTable(String dbName, String tableName, String indexName) {
        // Tasks are deduplicated by task.key(). A cheap unlocked check comes first, then a second
        // check under scanHandler.lock before the task is added to both tasks and taskKeys.
        ScanTask task = new ScanTask();
        task.dbName = dbName;
        task.tableName = tableName;
        task.indexName = indexName;
        if (!scanHandler.taskKeys.contains(task.key())) {
            synchronized (scanHandler.lock) {
                if (!scanHandler.taskKeys.contains(task.key())) {
                    NativeHandler.logNativeInfo("add new task : " + indexName);
                    scanHandler.tasks.add(task);
                    scanHandler.taskKeys.add(task.key());
                    // start the scan two minutes later
                    if (scanHandler.handler != null) {
                        // The delayed message is sent only when the scheduler already has a
                        // handler; otherwise the task just stays queued.
                        scanHandler.handler.sendEmptyMessageDelayed(0, 120000L);
                    }
                }
            }
        }
        // Always true, including when the task was already queued.
        return true;
    }

    /**
     * reset table scan pos
     */
    public void resetTableScanPositon(String dbName, String domainName, String tableName, String pkey) {
        try {
            // Records row id 0 as the indexed position for the given domain, table and key.
            nativeHandler.native_set_max_rawid(domainName, tableName, pkey, 0);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo(String.format("fail to reset table scan pos %s", tableName));
        }
    }

    /**
     * search
     */
    public String search(String domainName, String dbName, String query, int offset, int limit) {
        // Null for an empty domain or query. Unlike most wrappers here, native errors from search
        // are not caught.
        if (TextUtils.isEmpty(domainName) || TextUtils.isEmpty(query))
            return null;

        if (offset < 0) offset = 0;
        // A non-positive limit becomes 0x7FFF. For example, offset -5 with limit 0 queries offset
        // 0 with limit 32767.
        if (limit <= 0) limit = 0x7FFF;

        String res = nativeHandler.native_search(domainName, dbName, query, offset, limit, false);
        logInfo("query : " + query + " ,res : " + res);
        return res;
    }

    /**
     * delete doc
     */
    public void deleteDoc(final String domainName, final String dbName, final String tableName, final List<String> keys) {
        if (TextUtils.isEmpty(domainName))
            return;

        // Each call runs on a new thread, so the method returns before any document is removed.
        Thread t = new Thread(new DeleteDocRunnable(this, keys, domainName, dbName, tableName));

        t.start();

    }

    public void stopHook(String dbName) {
        // The mapping is dropped and the engine unhooked under initLock, even if dbName was never
        // hooked.
        synchronized (initLock) {
            if (mapConn.containsKey(dbName)) {
                mapConn.remove(dbName);
            }

            nativeHandler.native_stop_hook_db(dbName);
        }

    }

    public int getIndexRecordNum(String dbName, String domain, String tableName) {
        try {
            String r = nativeHandler.native_get_table_record(dbName, domain, tableName);
            // Only the first parsed result is read. An empty list or unparseable string throws and
            // yields 0.
            IndexResult res = IndexResult.parseResults(r, false).get(0);
            return res.getTotalSize();
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
        }
        return 0;
    }

    public void modifyDoc(String dbName, String domainName, String tableName, String pk, List<String> val) {
        try {
            // A null list throws here and is caught, so no native call is made.
            nativeHandler.native_modify_doc(dbName, domainName, tableName, pk, val.toArray());
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo("fail to modify doc");
        }
    }

    /**
     * Reports scanHandler.running, which the constructor set true when the engine's index version
     * differed from the saved one.
     */
    public boolean engineChanged() {
        return scanHandler.running;
    }

    public int getBaseWeight() {
        try {
            int r = nativeHandler.native_base_weight();
            return r;
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo("fail to get base weight value");
        }

        // 20 is the fallback weight when the native call fails.
        return 20;
    }


    public void ellipseIndex(String indexName, boolean needEllipse) {
        // When configuration disabled ellipsis, the call is skipped without any log.
        if (enableEllipse) {
            try {
                nativeHandler.native_ellipse_index(indexName, needEllipse);
            } catch (Throwable e) {
                NativeHandler.logNativeInfo(e);
                NativeHandler.logNativeInfo(String.format("fail to ellipse doc %s", indexName));
            }
        }
    }


    public void setAutoSave(String dbName, String domainName, String table, boolean is) {
        try {
            nativeHandler.native_set_auto_save(dbName, domainName, table, is);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo("fail to set auto save value");
        }
    }

    public int getDelNumForGroup(String indexName) {
        // -1 marks an empty name; a native failure returns 0.
        if (TextUtils.isEmpty(indexName))
            return -1;

        try {
            return nativeHandler.native_get_del_num(indexName);
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo(String.format("fail to get del num %s", indexName));
        }

        return 0;
    }

    public int hashStringArray(String[] keys, int lruCacheSize) {
        // Null, empty or all-blank input returns 0 without a native call. 0 is also the value on
        // failure.
        if (null == keys || keys.length == 0)
            return 0;
        List<String> keysList = new ArrayList<>();
        for (String k : keys) {
            if (TextUtils.isEmpty(k))
                continue;
            keysList.add(k);
        }

        if (keysList.size() == 0)
            return 0;

        // Blank entries are dropped in order, so {"a", "", "b"} becomes {"a", "b"}. When nothing
        // was dropped, the original array is passed as is.
        String[] vv = keys;
        if (keysList.size() != keys.length) {
            vv = new String[keysList.size()];
            for (int i = 0; i < keysList.size(); i++) {
                vv[i] = keysList.get(i);
            }
        }

        try {
            int val = nativeHandler.native_sign_str_hash(vv, lruCacheSize);
            return val;
        } catch (Throwable e) {
            NativeHandler.logNativeInfo(e);
            NativeHandler.logNativeInfo("fail to hash str array");
        }

        return 0;
    }
}
