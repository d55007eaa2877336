/*
 * Manages the on-disk search index under the app files directory, keeping its stored path and
 * timestamps in the "search" SharedPreferences file. resolveIndexPath records the files directory
 * in rootPath. It deletes the index under a different previously stored path, or the current index
 * once it passes 128 MB, and removes a fixed group directory once. Each index deletion sets a
 * static flag that ScanManager reads through isIndexDeleted and clears through resetDeleted.
 * recordIndexSize depends on rootPath having been set by resolveIndexPath.
 */
package com.alibaba.android.babylon.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.logtask.SizeLogTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.File;

/**
 * Global search cache
 * 1. Clean out files whose index path has been changed.
 * 2. Get the process group name by current process name.
 */
public final class SearchCache {

    private static final String SEARCH_SP_NAME = "search";

    private static final String LOG_TAG = "search";

    private static final String SEARCH_PATH_NAME = "search";

    private static final String ALIPAY_SEARCH_NAME = "alipay_search";

    private static final String DEFAULT_GROUP_FLAG = "default";

    private static boolean indexRemoved = false;

    private static String rootPath;

    /**
     * Sums file lengths recursively; a throwable, such as a null listing for a missing directory,
     * makes that call return -1, which a parent call adds to its own sum.
     */
    private static long directorySize(File file) {
        long size = 0;
        try {
            File[] files = file.listFiles();
            for (File fileItem : files) {
                if(fileItem.isDirectory()){
                    size += directorySize(fileItem);
                }else{
                    size += fileItem.length();
                }
            }
        }catch (Throwable e){
            LogCatLog.printStackTraceAndMore(e);
            size = -1;
        }
        return size;
    }

    public static String resolveIndexPath() {
        // rootPath is assigned before the try, so it is set even if the rest fails, and
        // recordIndexSize later reuses it.
        rootPath = AlipayApplication.getInstance().getApplicationContext().getFilesDir().getAbsolutePath();
        try {
            String toPath = rootPath;
            //delete old path file
            String pathKey = "indexPath";
            String filePath = null;
            SharedPreferences preferences = AlipayApplication.getInstance().getApplicationContext()
                    .getSharedPreferences(SEARCH_SP_NAME, Context.MODE_PRIVATE);
            if (preferences != null) {
                filePath = preferences.getString(pathKey, null);
            }
            // TextUtils.equals accepts null, so on the first run the path is saved and nothing is
            // deleted because the old path is empty.
            if (!TextUtils.equals(filePath, toPath)) {
                saveStringPref(pathKey, toPath);
                if (!TextUtils.isEmpty(filePath)){
                    deleteIndex(filePath);
                }
            }else{
                try {
                    long size = directorySize(new File(toPath+File.separator+"search"));
                    LogCatLog.e(LOG_TAG, "path file size is "+size);
                    // Bytes divide down to whole megabytes: 209715200 bytes gives 200, above 128,
                    // so the index is deleted, while a failed size of -1 gives 0.
                    int mb = (int)(size/1048576);
                    LogCatLog.e(LOG_TAG, "path file mb "+mb);
                    if(mb > 128){// if > 128M , delete
                        deleteIndex(toPath);
                    }

                }catch (Throwable e){
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
            //delete old group file
            String groupClearTimeKey = "default-group-clear-time-10.0.20";
            // getLongPref yields 0 when no timestamp was saved, so the group directory is removed
            // only until this key is first written.
            long lastClearTime = getLongPref(groupClearTimeKey);
            if(lastClearTime == 0){
                if ("default".equals(DEFAULT_GROUP_FLAG)) {
                    String filePath1 = toPath+File.separator+SEARCH_PATH_NAME+File.separator+
                            ALIPAY_SEARCH_NAME + File.separator +"allin";
                    deleteFile(new File(filePath1));
                }
                saveTimestamp(groupClearTimeKey);
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return rootPath;
    }

    public static String getGroupName(String processName) {
        String name = DEFAULT_GROUP_FLAG;
        if(processName.contains("chatmsg")){
            name = "chat";
        }
        return name;
    }

    public static void recordIndexSize(){
        String recordKey = "recordtime";
        try{
            long lastRecordTime = getLongPref(recordKey);
            // 86400000 ms is 24 hours; a missing timestamp reads as 0, so the first call always
            // records.
            if(System.currentTimeMillis() - lastRecordTime > 86400000){//record the index size at most once a day
                long size = directorySize(new File(rootPath+File.separator+"search"));
                long mb = (int)(size/1048576);
                ThreadHandler.getInstance().addMonitorTask(new SizeLogTask(size,mb));
                saveTimestamp(recordKey);
            }else{
                LogCatLog.i(LOG_TAG, "record has done today");
            }
        }catch (Throwable e){
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * Files are deleted directly and directories go through deleteDirectory, which calls back here
     * for each child; errors are logged and not rethrown.
     */
    private static void deleteFile(File file){
        if(file !=null) {
            try {
                if (file.exists()) {
                    if (file.isFile()) {//删除文件
                        if (file.delete()) {//删除文件成功
                            LogCatLog.d(LOG_TAG, ">>删除文件<<" + file.getAbsolutePath());
                        }
                    } else {//删除目录
                        deleteDirectory(file);
                    }
                }
            }catch (Throwable e){
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    /**
     * The flag is set before deletion, so it is true even if nothing existed at that path or the
     * deletion failed.
     */
    private static void deleteIndex(String oldPath) {
        if (!TextUtils.isEmpty(oldPath)) {
            indexRemoved = true;
            deleteFile(new File(oldPath + File.separator + "search"));
        }
    }

    public static boolean isIndexDeleted() {
        return indexRemoved;
    }

    /**
     * Returns 0 when the preference is absent or the SharedPreferences object is null.
     */
    private static long getLongPref(String key){
        long result = 0;
        SharedPreferences pref = AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences(SEARCH_SP_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            result = pref.getLong(key, result);
        }
        return result;
    }

    private static void saveStringPref(String key, String value){
        SharedPreferences pref = AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences(SEARCH_SP_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            // apply writes the change to disk asynchronously.
            pref.edit().putString(key, value).apply();
        }
    }
    private static void saveTimestamp(String key){
        SharedPreferences pref = AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences(SEARCH_SP_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            pref.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Called by ScanManager.flushFinished after each sweep that had tasks.
     */
    public static void resetDeleted() {
        indexRemoved = false;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; a null
     * listing is treated like an empty one.
     */
    private static void deleteDirectory(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0)
            {
                if (file.delete()) {//空目录直接删除
                    LogCatLog.d(LOG_TAG, "$$删除文件夹$$" + file.getAbsolutePath());
                }
                return;
            }
            for (File subFile : files) {
                deleteFile(subFile);
            }
            if (file.delete()) {
                LogCatLog.d(LOG_TAG, "$$删除文件夹$$" + file.getAbsolutePath());
            }
        }
    }
}
