/*
 * Java side of a native search engine reached through JNI. The constructor loads the native
 * libraries, so it must succeed before any native method is called. init builds the index
 * directory and starts the engine with a fixed index size, using a static flag so that it starts
 * only once per process. Negative native result codes are written to the log through
 * printNativeInfo, and failed or slow starts queue monitor tasks. The remaining methods are native
 * entry points, some with thin public wrappers.
 */
package com.alibaba.android.babylon.search;

import android.text.TextUtils;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.logtask.EngineInitFailTask;
import com.alipay.android.phone.globalsearch.logtask.EngineInitTimeoutTask;
import com.alipay.mobile.common.logging.LogCatLog;

import java.io.File;

public class NativeHandler {
    private static final String TAG = "searcher-native";
    /**
     * Passed as the indexSize argument to native_init_engine in init.
     */
    public static final int INDEX_SIZE = 128;
    /**
     * The flag is static, so it is shared by every instance: once one init succeeds, init on any
     * instance returns at once. A failed start leaves it false, so the next init tries again.
     */
    private static boolean isInited = false;

    public static void logNativeInfo(String msg) {
        LogCatLog.w(TAG, msg);
    }

    public static void logNativeInfo(Throwable e) {
        LogCatLog.printStackTraceAndMore(e);
    }

    /**
     * The sqlcrypto library is loaded only when SQLiteDatabase reports the database as not
     * enabled. An UnsatisfiedLinkError from loadLibrary is not caught and leaves the constructor.
     */
    public NativeHandler(){
        if(!SQLiteDatabase.isDatabaseEnabled()) {
            Runtime.getRuntime().loadLibrary("database_sqlcrypto");
        }
        Runtime.getRuntime().loadLibrary("client_searcher");
    }

    native int native_addDB(String dbName, String path, String pwd, boolean wal);

    native int native_add_index_for_table(String indexName, String dbName,
                                          String tableName,
                                          String id,
                                          String paramOne,
                                          String paramTwo,
                                          String procType,
                                          String paramThree,
                                          String needStoredFeilds);

    native int native_add_index_for_table(String indexName,String dbName,
                                          String tableName,
                                          String id,
                                          String paramOne,
                                          String paramTwo,
                                          String procType,
                                          String paramThree,
                                          String needStoredFeilds,
                                          String needIndexFields);


    /**
     * Only the listed negative codes produce a log line; zero, positive and unlisted codes such as
     * -8 log nothing. init starts res at -10, so a native init that throws ends up logging the -10
     * message.
     */
    static void printNativeInfo(int res) {
        switch (res) {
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
        }
    }

    public String indexVersion() {
        return native_index_version();
    }


    /**
     * 简单的索引初始化
     */
    public void init(String path, String indexType) {
        // The lock is on this instance while the flag is static, so two instances do not share
        // this lock.
        synchronized (this) {
            if (!isInited) {
                // For example, path "/data/files" with indexType "v2" gives
                // "/data/files/search/v2", and an empty indexType gives "/data/files/search".
                File baseFile = new File(path, "search");
                String file = "";
                long now = System.currentTimeMillis();
                // Starting at -10 means that if native_init_engine throws, res stays negative and
                // the failure branch runs.
                int res = -10;
                if (TextUtils.isEmpty(indexType)) {
                    file = baseFile.getAbsolutePath();
                } else {
                    file = new File(baseFile, indexType).getAbsolutePath();
                }
                try {
                    res = native_init_engine(file, INDEX_SIZE);
                    // The log callback is registered only after native_init_engine returns; a
                    // throw skips it.
                    native_set_log_callback();
                } catch (Throwable e) {
                    logNativeInfo(e);
                }

                // Any negative code counts as a failure and zero or more as success. On failure
                // the flag stays false, so a later call retries.
                if (res < 0) {
                    printNativeInfo(res);
                    ThreadHandler.getInstance().addMonitorTask(new EngineInitFailTask());
                    isInited = false;
                } else {
                    logNativeInfo("load selrovel-searcher success");
                    isInited = true;
                }

                // The measured time covers the engine start and the failure handling. Anything
                // over 1500 ms queues a timeout task, whether the start succeeded or not.
                long timeCost = System.currentTimeMillis() - now;
                if (timeCost > 1500) {
                    ThreadHandler.getInstance().addMonitorTask(new EngineInitTimeoutTask());
                }
            }
        }

    }

    native int native_hook_db(String name, int pConnection);

    native int native_stop_hook_db(String name);

    native int native_base_weight();

    native int native_init_engine(String indexPath, int indexSize);
    native int native_set_index_dataFunc(String indexName);

    native int native_set_log_callback();

    native void native_release_engine();

    /**
     * Returns the native code unchanged, and nothing is caught here.
     */
    public int scanTable(String indexName, String name, String tableName) {
        int res = native_scan_table(indexName, name, tableName);

        return res;
    }
    native int native_scan_table(String indexName, String name, String tableName);
    public int setAutoSave(String indexName, String name, String tableName, boolean autoSave) {
        return native_set_auto_save(indexName, name, tableName, autoSave);
    }
    native int native_set_auto_save(String indexName, String name, String tableName, boolean autoSave);

    native String native_search(String indexName, String name, String key, int offset, int length, boolean containAll);

     public native int native_set_max_rawid(String indexName, String dbName, String tableName, int maxRowId);

    native String native_get_table_record(String indexName, String name, String tableName);

    native int native_get_del_num(String indexName);

    native String native_index_version();
    native int native_sign_str_hash(String[] inputs, int seed);
    native int native_modify_doc(String indexName, String dbName, String tableName, String id, Object[] vals);
    public native int native_del_doc(String indexName, String dbName, String tableName, String id);
    public native void native_ellipse_index(String indexName, boolean ellipse);
}
