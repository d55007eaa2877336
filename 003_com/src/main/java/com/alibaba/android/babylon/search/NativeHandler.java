/*
 * Binds the Java side of the native search engine. The constructor loads two native libraries,
 * initialises the engine in a per-index directory and installs the log callback. The native entry
 * points then serve SearchImpl for databases, connection hooks, index definitions, scanning,
 * searching and document edits. A negative init status becomes a warning log through
 * printNativeInfo plus a monitor report, not an exception. The few public wrappers at the end add
 * no handling of their own.
 */
package com.alibaba.android.babylon.search;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;

public class NativeHandler {

    private static final String TAG = "searcher-native";

    /**
     * Passed as the size argument of native_init_engine.
     */
    public static final int INDEX_SIZE = 128;

    /**
     * 初始化引擎
     *
     * @param base 索引文件实际存储地址
     */
    native int native_init_engine(String base, int size);

    /**
     * 销毁引擎
     */
    native void native_release_engine();

    /**
     * 增加数据库
     *
     * @param dbName db name
     * @param base   db path
     * @param pwd    db password
     * @param isWAL  is wal
     */
    native int native_addDB(String dbName, String base, String pwd, boolean isWAL);

    /**
     * 将 db connection hook 到引擎内
     *
     * @param dbName 数据库名字
     * @param fd     connection
     */
    native int native_hook_db(String dbName, int fd);

    /**
     * 移除数据库connection 对象
     *
     * @param dbName 数据库名字
     */
    native int native_stop_hook_db(String dbName);

    /**
     * 扫描某个表
     *
     * @param dbName    数据库名字
     * @param tableName 表名字
     * @param indexName index 名字
     */
    native int native_scan_table(String dbName, String tableName, String indexName);

    /**
     * 设置db 记录索引成功的位置
     *
     * @param dbName    数据库名字
     * @param tableName 表名字
     * @param indexName index 名字
     * @param rowID     rowid位置
     */
    native int native_set_max_rawid(String dbName, String tableName, String indexName, int rowID);

    /**
     * 创建索引
     */
    native int native_add_index_for_table(String indexName, String dbName, String tableName, String key,
                                          String valsList, String vweightsList, String matchList, String fullList,
                                          String filterList, String sortList);


    /**
     * 设置是否支持语义功能
     */
    native void native_ellipse_index(String indexName, boolean needEllipse);


    /**
     * 检索
     *
     * @param domainName             索引名
     * @param query                  查询词
     */
    native String native_search(String domainName, String dbName, String query, int offset, int limit, boolean action);

    /**
     * 是否自动保存
     */
    native int native_set_auto_save(String dbName, String domainName, String tableName, boolean isAuto);

    /**
     * 获得table 记录情况
     */
    native String native_get_table_record(String dbName, String domainName, String tableName);

    /**
     * 增加、更新
     */
    native int native_modify_doc(String dbName, String domainName, String tableName, String pk, Object[] vals);

    /**
     * 设置 log 回调
     */
    native int native_set_log_callback();

    /**
     * 设置数据回调
     */
    native int native_set_index_dataFunc(String domain);

    /**
     * 删除
     */
    native int native_del_doc(String dbname, String domain, String tableName, String pk);

    /**
     * SearchImpl.getDelNumForGroup passes an index name here and returns the result.
     */
    native int native_get_del_num(String b);

    /**
     * hash
     */
    native int native_sign_str_hash(String[] keys, int lrucache_size);

    /**
     * base
     */
    native int native_base_weight();

    /**
     * sqlite hander
     */
    native int native_sqlite_handler(Object obj);

    /**
     * index version
     */
    native String native_index_version();


    /**
     * The libraries load before any native call. These lines sit outside the try, so a missing
     * library throws UnsatisfiedLinkError out of the constructor.
     */
    public NativeHandler(String basePath, String indexName) {
        System.loadLibrary("database_sqlcrypto");
        System.loadLibrary("selrovel-searcher");
        // -10: so 没有加载
        int state = -10;
        File base = new File(basePath, "search");

        // Example: basePath "/data/app" with indexName "idx" gives "/data/app/search/idx"; an
        // empty or null indexName leaves "/data/app/search".
        basePath = TextUtils.isEmpty(indexName) ? base.getAbsolutePath() : new File(base, indexName).getAbsolutePath();

        // If native_init_engine throws, state keeps -10 and is reported as the library not being
        // loaded. If only native_set_log_callback throws, state keeps the init result.
        try {
            state = native_init_engine(basePath, INDEX_SIZE);
            native_set_log_callback();
        } catch (Throwable e) {
            logNativeInfo(e);
        }

        // Any negative state, whether from the engine or the -10 default, is logged and reported.
        // The object is still built, and later native calls proceed regardless.
        if (state < 0) {
            // DUMP
            printNativeInfo(state);

            // The monitor call has its own try, so a reporting failure cannot escape the
            // constructor.
            try {
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_GLOBALSEARCH", "BIZ_GLOBALSEARCH_ENGINE_INIT_FAIL", "1", null);
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    /**
     * Maps engine status codes to warnings: -1 memory or argument check, -2 database open, -3
     * password, -4 WAL setting, -5 database not set, -6 connection not open, -7 SQL failure or
     * missing table, -10 library not loaded. Any other code logs nothing.
     */
    static void printNativeInfo(int error) {
        switch (error) {
            case -1:
                logNativeInfo("native: 内存错误 或 参数校验失败");
                break;
            case -2:
                logNativeInfo("native: 数据库打开失败");
                break;
            case -3:
                logNativeInfo("native: 密码设置失败");
                break;
            case -4:
                logNativeInfo("native: wal 设置失败");
                break;
            case -5:
                logNativeInfo("native: 数据库未设置");
                break;
            case -6:
                logNativeInfo("native: 数据库链接未打开");
                break;
            case -7:
                logNativeInfo("native: 执行sql失败，表不存在 或者 字段列表 与 where 条件有语法错误");
                break;
            case -10:
                logNativeInfo("native: so 没有加载");
                break;
            default:

                break;
        }
    }

    public static void logNativeInfo(String info) {
        LogCatLog.w(TAG, info);
    }

    static void logNativeInfo(Throwable e) {
        LogCatLog.printStackTraceAndMore(e);
    }

    /**
     * These three wrappers catch nothing, so an error thrown by native code reaches the caller.
     */
    public int scanTable(String dbName, String tableName, String indexName) {
        return native_scan_table(dbName, tableName, indexName);
    }

    public int setAutoSave(String dbName, String tableName, String indexName, boolean is) {
        return native_set_auto_save(dbName, tableName, indexName, is);
    }

    public String indexVersion() {
        return native_index_version();
    }

}
