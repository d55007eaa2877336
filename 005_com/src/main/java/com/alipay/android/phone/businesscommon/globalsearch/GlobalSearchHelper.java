/*
 * Static helpers for a search feature: a registry that maps result-cell template ids to view-type
 * indexes, factories for header and "more" cells, and management of an on-disk index kept under
 * "<root>/search". The index methods check for per-user config files, measure the folder
 * recursively, delete it when it is too large, and pick a storage directory by free space. The
 * private SharedPreferences file "search" holds the index path, an index version and the last
 * usage-report time. So chooseIndexDir with setIndexPath/getIndexPath, and saveIndexVersion with
 * needsIndexUpgrade, work as pairs across launches. Current user id and data root are plain static
 * holders set by callers.
 */
package com.alipay.android.phone.businesscommon.globalsearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.android.phone.search.log.BehaviorLog;
import com.alipay.android.phone.search.log.BehaviorLogger;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GlobalSearchHelper {
    /**
     * Group key to display title, filled by putCellName and read through getCellTitle when header
     * and "more" cells are built.
     */
    private static HashMap<String, String> cellNames = new HashMap<>();
    private static HashMap<String, String> categories = new HashMap<>();
    /**
     * Template id to view-type index; the static block fixes indexes 0 to 10, and registerTemplate
     * appends new ids from nextTemplateIndex.
     */
    private static Map<String, Integer> templateIndexes = new HashMap<>();
    /**
     * Starts at 11 because the static block already uses indexes 0 to 10.
     */
    private static int nextTemplateIndex = 11;
    private static String currentUserId;
    private static String dataRoot;
    /**
     * Fallback returned by getAppVersion when the package lookup fails; a successful lookup
     * overwrites it, so later failures return the last good value.
     */
    private static String appVersion = "9.0.0.000000";
    public static int searchCount = 0;
    /**
     * Holds the ten built-in ids in list order, which differs from their index numbers (HeaderCell
     * is first here but DefaultCell has index 0); the padding id with index 10 is not in this
     * list.
     */
    public static List<String> templateIds = new ArrayList<>();

    static {
        templateIds.add("WALLET-SEARCH|HeaderCell");
        templateIds.add("WALLET-SEARCH|MoreCell");
        templateIds.add("WALLET-SEARCH|DefaultCell");
        templateIds.add("WALLET-SEARCH@HelpCell");
        templateIds.add("WALLET-SEARCH|ChatCell");
        templateIds.add("WALLET-SEARCH@StockCell");
        templateIds.add("WALLET-SEARCH@Bill");
        templateIds.add("WALLET-SEARCH|CouponCell");
        templateIds.add("WALLET-SEARCH|MessageBoxCell");
        templateIds.add("WALLET-SEARCH@Gift");

        templateIndexes.put("WALLET-SEARCH|DefaultCell", 0);
        templateIndexes.put("WALLET-SEARCH|HeaderCell", 1);
        templateIndexes.put("WALLET-SEARCH|MoreCell", 2);
        templateIndexes.put("WALLET-SEARCH@HelpCell", 3);
        templateIndexes.put("WALLET-SEARCH|ChatCell", 4);
        templateIndexes.put("WALLET-SEARCH@StockCell", 5);
        templateIndexes.put("WALLET-SEARCH@Bill", 6);
        templateIndexes.put("WALLET-SEARCH|CouponCell", 7);
        templateIndexes.put("WALLET-SEARCH|MessageBoxCell", 8);
        templateIndexes.put("WALLET-SEARCH@Gift", 9);
        templateIndexes.put("WALLET_SEARCH@Padding", 10);

        nextTemplateIndex = 11;

        categories.put("publicplatform", "publicplatform");
        categories.put("app", "app");
        categories.put("contact", "contact");
        categories.put("coupon", "coupon");
        categories.put("message_box", "message_box");
        categories.put("chatmsg", "chatmsg");
        categories.put("group", "group");
    }

    /**
     * Returns the constant 17 and only logs nextTemplateIndex; with 11 built-in indexes, 17 types
     * cover indexes 0 to 16, that is six registered templates.
     */
    public static int getViewTypeCount() {
        LogCatLog.e("flybird", "getViewTypeCount" + nextTemplateIndex);
        return 17;
    }

    /**
     * Sums file lengths through all subdirectories. A null from listFiles (missing path or not a
     * directory) throws on .length and is caught, so that subtree counts as 0 while sibling
     * entries still add up.
     */
    private static long computeSize(File f) {
        long size = 0;
        try {
            File[] flist = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + computeSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return 0;
        }
        return size;
    }

    /**
     * Copies every entry of params into a new fastjson object, so later changes to the map do not
     * affect the result.
     */
    public static JSONObject toJsonObject(Map<String, String> params) {
        JSONObject jo = new JSONObject();
        jo.putAll(params);
        return jo;
    }

    /**
     * Builds a "more" cell whose link text and target come from the caller; name mirrors groupKey.
     */
    public static GlobalSearchModel buildMoreCell(String groupKey, String moreText, String moreParam) {
        SearchItemModel model = new SearchItemModel();
        model.templateId = "WALLET-SEARCH|MoreCell";
        model.groupKey = groupKey;
        model.name = model.groupKey;
        model.moreLinkName = moreText;
        model.moreLinkUrl = moreParam;
        return model;
    }

    /**
     * Gives null for both a null and an empty list, so callers need only one check.
     */
    public static IndexResult firstResult(List<IndexResult> results) {
        return results != null && !results.isEmpty() ? results.get(0) : null;
    }

    /**
     * Builds the start parameters for an H5 page and asks the H5 service to open it on behalf of
     * the given micro application.
     */
    public static void openH5Page(MicroApplication context, String url, String title) {

        // url must not be null, because trim is called before any check.
        url = url.trim();
        final Bundle bundle = new Bundle();
        bundle.putString("u", url);
        bundle.putBoolean("rt", true);
        bundle.putString("dt", title);
        bundle.putBoolean("pe", false);
        bundle.putBoolean("le", true);
        bundle.putBoolean("show_option_menu", true);
        bundle.putBoolean("showProgress", true);
        //启动H5Page
        H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(H5Service.class.getName());
        // Without the service the page is silently not opened and no error is reported.
        if (h5Service == null) {
            return;
        }
        H5Bundle h5Bundle = new H5Bundle();
        h5Bundle.setParams(bundle);
        h5Service.startPage(context, h5Bundle);
    }

    /**
     * Ids already present keep their first index, so repeated calls are harmless. For example, the
     * first new id gets 11, the next 12, and registering the first again changes nothing.
     */
    public static void registerTemplate(String templateId) {
        if (!templateIndexes.containsKey(templateId)) {
            LogCatLog.e("flybird", "add templateId " + templateId);
            templateIndexes.put(templateId, nextTemplateIndex);
            nextTemplateIndex++;
        }
    }

    /**
     * A second call with the same key replaces the earlier title.
     */
    public static void putCellName(String key, String value) {
        cellNames.put(key, value);
    }

    /**
     * Returns true only when size is strictly above 2,000,000,000 bytes; 3,000,000,000 gives true,
     * exactly 2,000,000,000 gives false. The float division by 1,000,000 only feeds the log line.
     */
    private static boolean isStorageOverLimit(long size) {
        boolean isOver = false;
        long miniSize = 2000000000;
        try {
            float f = (float) size / 1000000;
            LogCatLog.i("search", "free size : " + f + "Mb");
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        if (size > miniSize) {
            isOver = true;
            LogCatLog.i("search", "size = " + size + " miniSize = " + miniSize);
        }
        return isOver;
    }

    /**
     * Hands out the live map itself, so changes made by a caller alter the registry seen by
     * everyone.
     */
    public static Map<String, Integer> getTemplateIndexes() {
        LogCatLog.d("jiushi", templateIndexes.size() + "");
        return templateIndexes;
    }

    /**
     * Null or missing files are a no-op; children are removed first because File.delete cannot
     * remove a non-empty directory. Results of delete are not checked and exceptions are only
     * logged.
     */
    private static void deleteRecursively(File file) {
        if (null != file) {
            try {
                if (!file.exists()) {
                    return;
                }

                if (file.isFile()) {
                    file.delete();
                    LogCatLog.d("search", ">>删除文件<<" + file.getAbsolutePath());
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // listFiles returns null on an I/O error; in that case, as for an empty
                    // folder, the directory itself is deleted directly.
                    if (files == null || files.length == 0) {
                        file.delete();
                        return;
                    }
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                    LogCatLog.d("search", "$$删除文件夹$$" + file.getAbsolutePath());
                    file.delete();
                }
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
    }

    public static void setCurrentUserId(String currentUserId) {
        GlobalSearchHelper.currentUserId = currentUserId;
    }

    /**
     * Returns true only when both config files exist for this user and the whole "search" folder
     * is larger than 1 MiB. For example, 1,048,576 bytes gives false and 1,048,577 gives true.
     */
    public static boolean isIndexExists(String index, String userid) {
        try {
            // When either config file is missing, the entire "search" folder is removed, not just
            // this user's subfolder.
            if (!hasIndexFiles(index, userid)) {
                File path = new File(index + File.separator + "search");
                deleteRecursively(path);
                return false;
            }
            File f = new File(index + File.separator + "search");
            long size = computeSize(f);
            LogCatLog.e("search", "isIndexExists : size is " + size);
            if (1024 * 1024 < size) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogCatLog.e("search", "isIndexExists : exception ,return false ");
            LogCatLog.printStackTraceAndMore(e);
            return false;
        }
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static void setDataRoot(String dataRoot) {
        GlobalSearchHelper.dataRoot = dataRoot;
    }

    /**
     * Both MobileSearch.cfg and IndexVersion.cfg must exist in "<gjz>/search/<userid>"; the first
     * one missing decides the log message.
     */
    private static boolean hasIndexFiles(String gjz, String userid) {
        try {
            File file = new File(gjz + File.separator + "search" + File.separator + userid + File.separator + "MobileSearch" + ".cfg");
            if (!file.exists()) {
                LogCatLog.e("search", "MobileSearch.cfg 不存在.");
                return false;
            }

            File version = new File(gjz + File.separator + "search" + File.separator + userid + File.separator + "IndexVersion" + ".cfg");
            if (version.exists()) {
                return true;
            } else {
                LogCatLog.e("search", "IndexVersion.cfg 不存在.");
                return false;
            }
        } catch (Exception e) {
            LogCatLog.e("search", "isIndexExists : exception ,return false ");
            LogCatLog.printStackTraceAndMore(e);
            return false;
        }
    }

    /**
     * The title comes from cellNames, so a key never passed to putCellName yields a header whose
     * title and name are null.
     */
    public static GlobalSearchModel createHeaderCellByKey(String key) {
        SearchItemModel model = new SearchItemModel();
        model.templateId = "WALLET-SEARCH|HeaderCell";
        model.title = getCellTitle(key);
        model.name = model.title;
        return model;
    }

    public static String getDataRoot() {
        return dataRoot;
    }

    /** The user's last known "longitude,latitude" from CityLocation, sent with each search request. */
    public static String getLocation() {
        return CityLocation.getLngLat();
    }

    /**
     * Same header template as createHeaderCellByKey, but with the caller's title used as is.
     */
    public static GlobalSearchModel createHeaderCell(String title) {
        SearchItemModel model = new SearchItemModel();
        model.templateId = "WALLET-SEARCH|HeaderCell";
        model.title = title;
        model.name = model.title;
        return model;
    }

    /**
     * 获取当前版本号
     */
    public static String getAppVersion() {
        // Reads versionName from the package manager on each call and caches it in appVersion for
        // the failure path.
        PackageManager manager = AlipayApplication.getInstance().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(AlipayApplication.getInstance().getPackageName(), 0);

            appVersion = info.versionName;

        } catch (NameNotFoundException e) {
            LogCatLog.printStackTraceAndMore(e);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        return appVersion;
    }


    /**
     * Appends the group's title to whatever moreLinkName the new model starts with; string
     * concatenation turns a null on either side into the text "null".
     */
    public static GlobalSearchModel createMoreCellWithTitle(String key) {
        SearchItemModel model = new SearchItemModel();
        model.templateId = "WALLET-SEARCH|MoreCell";
        model.groupKey = key;
        model.name = model.groupKey;
        model.moreLinkName = model.moreLinkName + getCellTitle(key);
        return model;
    }

    /**
     * 获取保存的索引路径
     */
    public static String getIndexPath() {
        // Returns null when no path was ever saved through setIndexPath or when the lookup throws.
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();

            String string = context.getSharedPreferences("search", Context.MODE_PRIVATE).getString("indexPath", null);
            LogCatLog.d("search", "getIndexPath : " + string);
            return string;
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return null;
        }
    }

    /**
     * 选择索引存储路径
     */
    public static String chooseIndexDir() {
        // Only picks a directory; callers persist the choice through setIndexPath. Any exception,
        // including a null from getExternalFilesDir, falls back to the internal files directory.
        String path = "";
        try {
            //获取内部存储状态
            StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
            //获取单个数据块的大小(Byte)
            long blockSize = sf.getBlockSize();
            //获取空闲数据块的数量
            long freeBlocks = sf.getAvailableBlocks();
            //空闲总大小
            long freeSize = freeBlocks * blockSize;

            // Free space at or below 2,000,000,000 bytes selects the "../databases" path beside
            // the external files directory; more than that (2,048,000,000 in the example) selects
            // the internal files directory.
            if (!isStorageOverLimit(freeSize)) {
                File f = AlipayApplication.getInstance().getApplicationContext().getExternalFilesDir("../databases");
                path = f.getAbsolutePath();
            } else {
                File f = AlipayApplication.getInstance().getApplicationContext().getFilesDir();
                path = f.getAbsolutePath();
            }

        } catch (Exception ex) {
            LogCatLog.w("search", ex.getMessage());
            File f = AlipayApplication.getInstance().getApplicationContext().getFilesDir();
            path = f.getAbsolutePath();
        }
        LogCatLog.e("search", "createIndexPath : " + path);
        return path;
    }

    // 在这里直接替换
    public static String replaceAppId(String clickUrl) {
        // Null and empty input come back unchanged.
        if (TextUtils.isEmpty(clickUrl)) {
            return clickUrl;
        }

        if (clickUrl.contains("appId=20000003")) {
            // String.replace swaps every occurrence of the exact substring, not only the first.
            clickUrl = clickUrl.replace("appId=20000003", "appId=20000090");
        }
        return clickUrl;
    }

    /**
     * Removes every entry in that named preference store; commit writes the change at once, and
     * errors are only logged.
     */
    public static void clearSocialSearchPrefs() {
        try {
            Context ctx = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
            APSharedPreferences sp = SharedPreferencesManager.getInstance(ctx, "com.alipay.android.phone.social.search");
            sp.clear();
            sp.commit();
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * 保存下当前索引存储路径
     */
    public static void setIndexPath(String path) {
        // commit writes synchronously, so getIndexPath sees the new value as soon as this returns.
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("search", Context.MODE_PRIVATE).edit();
            editor.putString("indexPath", path).commit();
            LogCatLog.d("search", "setIndexPath : " + path);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * Stores 920, the same constant needsIndexUpgrade compares against, so after this call that
     * check returns false.
     */
    public static void saveIndexVersion() {
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("search", Context.MODE_PRIVATE).edit();
            editor.putInt("indexVersion", 920);
            editor.commit();
            LogCatLog.e("searchUp", "indexVersion : " + 920);

        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    public static void cleanOversizedIndex(String dataRoot) {
        try {
            File path = new File(dataRoot + File.separator + "search");
            //计算索引大小
            long size = computeSize(path);
            LogCatLog.e("search", "path file size is " + size);
            // Integer division truncates to whole MiB: 134,000,000 bytes is 127 MiB and is kept,
            // 136,000,000 bytes is 129 MiB and is deleted; exactly 128 is kept because the test is
            // strictly greater.
            int gjz = (int) (size / 1024 / 1024);
            LogCatLog.e("search", "path file mb " + gjz);

            if (gjz > 128) {
                //索引超过128MB 则直接删除索引文件夹
                deleteRecursively(path);
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * 统计索引大小
     * 每天记录一次
     */
    public static void recordDailyUsage(String dataRoot) {
        try {
            // A missing stored time reads as 0, so the first call on a device always records.
            long lastTime = getRecordTime();
            long now = System.currentTimeMillis();
            // 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in int before widening to long.
            long d24 = 1000 * 60 * 60 * 24;
            if (now - lastTime > d24) {
                //记录行为
                File path = new File(dataRoot + File.separator + "search");
                //计算索引大小
                long size = computeSize(path);
                int mb = (int) (size / 1024 / 1024);
                // Reports the index size both in bytes and in truncated whole MiB, computed the
                // same way as in cleanOversizedIndex.
                BehaviorLog ut = new BehaviorLog("UC-SS-150717-01", "event", "20001003", "search");
                ut.actionParam = "size=" + size;
                ut.extParam = "mb=" + mb + "MB";
                BehaviorLogger.logBehavior(ut);
                // The time is taken again after the possibly slow size walk, so the next 24-hour
                // window starts from when the record was written.
                now = System.currentTimeMillis();
                SharedPreferences.Editor editor = AlipayApplication.getInstance().getApplicationContext()
                        .getSharedPreferences("search", Context.MODE_PRIVATE).edit();
                editor.putLong("recordtime", now);
                editor.commit();
                LogCatLog.d("jiushi", "recordtime :  " + now);
            } else {
                LogCatLog.i("search", "record has done today");
            }
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    /**
     * 是否需要索引升级
     */
    public static boolean needsIndexUpgrade() {
        // A missing stored version reads as 0, so it gives true; any stored value below 920 gives
        // true, 920 or more gives false, and an exception gives false.
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("search", Context.MODE_PRIVATE);
            int oldVersion = sharedPreferences.getInt("indexVersion", 0);
            boolean isSame = oldVersion < 920 ? true : false;

            LogCatLog.e("searchUp", "indexVersion : " + isSame + " oldVersion :" + oldVersion + " nowVersion : " + 920);
            return isSame;
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return false;
        }
    }

    /**
     * Returns 0 when nothing is stored or the lookup throws, which makes recordDailyUsage treat
     * the record as due.
     */
    private static long getRecordTime() {
        try {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            SharedPreferences preferences = context.getSharedPreferences("search", Context.MODE_PRIVATE);
            long lastRecoud = preferences.getLong("recordtime", 0L);
            LogCatLog.e("search", "lastRecoud time is " + lastRecoud);
            return lastRecoud;
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            return 0L;
        }
    }

    /**
     * HashMap.get returns null for an unknown key, so the empty-string default only survives if
     * the lookup throws.
     */
    private static String getCellTitle(String key) {
        String value = "";
        try {
            value = cellNames.get(key);
        } catch (Exception e) {
            value = "";
        }
        return value;
    }
}
