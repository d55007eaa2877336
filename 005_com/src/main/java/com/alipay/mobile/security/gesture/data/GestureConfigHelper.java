/*
 * Stores and loads per-user gesture configuration rows in a local SQLite table managed through
 * ORMLite, encrypting both columns on write and reversing that on read. Writers turn a
 * UserGestureData into JSON, and addOrUpdateUserGestureConfig passes it through encrypt and
 * createOrUpdate. getUsersConfig reads every row through getAllConfigs and decrypt and rebuilds a
 * UserGesture. Each database method runs under the class lock, takes the helper from getDbHelper
 * and gives it back with releaseDbHelper in its finally block, so the helper field is null between
 * calls. Database and crypto failures are caught and turned into false, null or a skipped row.
 */
package com.alipay.mobile.security.gesture.data;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.dbhelper.ClientDataBaseHelper;
import com.alipay.mobile.framework.service.ext.security.TaobaoBlackboxService;
import com.alipay.mobile.security.gesture.GestureConfigDBItem;
import com.alipay.mobile.security.gesture.util.GesutreContainUtil;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSecurityEncryptor;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GestureConfigHelper {
    private static GestureConfigHelper instance;
    /**
     * Non-null only between a database method's getDbHelper call and the releaseDbHelper in its
     * finally block.
     */
    private ClientDataBaseHelper       dbHelper;

    private GestureConfigHelper() {
    }

    /**
     * Fetches the helper from OpenHelperManager with the application context only when the field
     * is empty, so each database method makes one acquisition, matched by its single release.
     */
    private ClientDataBaseHelper getDbHelper() {
        if (dbHelper == null) {
            synchronized (this) {
                if (dbHelper == null) {
                    dbHelper = OpenHelperManager.getHelper(LauncherApplicationAgent.getInstance().getApplicationContext(), ClientDataBaseHelper.class);
                }
            }
        }
        return dbHelper;
    }

    /**
     * Hands the helper back to OpenHelperManager and clears the field, so the next database call
     * acquires it afresh.
     */
    private void releaseDbHelper() {
        synchronized (this) {
            OpenHelperManager.releaseHelper();
            dbHelper = null;
        }
    }

    /**
     * Double-checked creation under the class lock; the private constructor makes this the only
     * way to get the helper.
     */
    public static GestureConfigHelper getInstance() {
        if (instance == null) {
            synchronized (GestureConfigHelper.class) {
                if (instance == null) {
                    instance = new GestureConfigHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 删除手势配置
     *
     * @param userGestureData
     * @return boolean true 成功，否则失败
     */
    public boolean delete(UserGestureData userGestureData) {
        // A null argument counts as success, with nothing deleted.
        if (userGestureData == null) {
            return true;
        }
        GestureConfigDBItem item = new GestureConfigDBItem();
        item.setUdrtif(userGestureData.userId);
        item.setData(JSON.toJSONString(userGestureData));
        boolean res = true;
        // Serialised with the other database methods on the class lock, so a delete never overlaps
        // a write or a full read.
        synchronized (GestureConfigHelper.class) {
        try {
            Dao<GestureConfigDBItem, String> gestureConfigDao = getDbHelper().getDao(GestureConfigDBItem.class);
            DeleteBuilder<GestureConfigDBItem, String> db = gestureConfigDao.deleteBuilder();
            // The udrtif column holds the id as encrypt stored it, Des-encrypted with the
            // "userInfo" key, so the id is encrypted the same way here; the match depends on that
            // encryption giving the same text for the same id.
            Where<GestureConfigDBItem, String> where = db.where();
            where.eq("udrtif", (userGestureData.userId == null) ? null : Des.encrypt(userGestureData.userId, "userInfo"));

            // True only if at least one row was removed; an id with no stored row gives false.
            int i = db.delete();
            if (i > 0) {
                res = true;
            } else {
                res = false;
            }
        } catch (java.sql.SQLException e) {
            log("delete err" + e.getMessage());
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            res = false;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            res = false;
        } finally {
            releaseDbHelper();
        }
        }
        return res;
    }

    /***
     * 添加或者更新
     *
     * @param userGestureData
     */
    public boolean addOrUpdate(UserGestureData userGestureData) {
        // A null argument is reported as success without touching the database.
        if (userGestureData == null) {
            return true;
        }
        log("userId:" + userGestureData.userId);
        // The item carries the plain user id and the whole object as JSON;
        // addOrUpdateUserGestureConfig encrypts both before storage.
        GestureConfigDBItem item = new GestureConfigDBItem();
        item.setUdrtif(userGestureData.userId);
        item.setData(JSON.toJSONString(userGestureData));

        return addOrUpdateUserGestureConfig(item);
    }

    /**
     * 更新用户手势配置
     *
     * @param gestureConfigDBItem
     */
    public boolean addOrUpdateUserGestureConfig(GestureConfigDBItem gestureConfigDBItem) {
        log("addOrUpdateUserGestureConfig begin");
        if (gestureConfigDBItem == null) {
            log("addOrUpdateUserGestureConfig param is null");
            return false;
        }
        synchronized (GestureConfigHelper.class) {
            boolean res = false;
            try {
                Dao<GestureConfigDBItem, String> dao = getDbHelper().getDao(GestureConfigDBItem.class);
                // A null from encrypt (empty id or data, missing blackbox service, or a failing
                // step) aborts with false, and the finally block still releases the helper.
                GestureConfigDBItem item = encrypt(gestureConfigDBItem);
                if (item == null) {
                    log("addOrUpdateUserGestureConfig encrypt result is null");
                    return false;
                } else {
                    CreateOrUpdateStatus status = dao.createOrUpdate(item);
                    if (status != null) {
                        log("addOrUpdateUserGestureConfig line:" + status.getNumLinesChanged());
                        // Counted as success if the status reports a created or updated row or any
                        // changed line; a null status leaves the result false.
                        res = status.getNumLinesChanged() > 0 || status.isCreated() || status.isUpdated();
                    }
                }
            } catch (SQLException e) {
                // Exceptions are only logged, so the method returns false instead of throwing.
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } finally {
                releaseDbHelper();
            }

            log("addOrUpdateUserGestureConfig end ret:" + res);
            return res;
        }
    }

    /**
     * 从游标中读取并解密一条配置
     *
     * @param cursor
     */
    public GestureConfigDBItem decrypt(Cursor cursor, int udrtifIndex, int dataIndex) {
        // Reads the two columns at the given indexes from the cursor's current row and undoes
        // encrypt in reverse order. Any empty intermediate value or any exception yields null,
        // which getAllConfigs treats as a row to skip.
        String udrtif = null;
        String data = null;
        String content = null;
        GestureConfigDBItem item = null;
        try {
            udrtif = cursor.getString(udrtifIndex);
            if (TextUtils.isEmpty(udrtif)) {
                log(" decrypt GestureConfigDBItem userid is null");
                return null;
            }
            data = cursor.getString(dataIndex);
            if (TextUtils.isEmpty(data)) {
                log(" decrypt GestureConfigDBItem data is null");
                return null;
            }
            content = Des.decrypt(udrtif, "userInfo");
            if (TextUtils.isEmpty(content)) {
                return null;
            }

            // The dynamic layer was applied last by encrypt, so it is removed first here.
            data = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), data);

            if (TextUtils.isEmpty(data)) {
                return null;
            }
            // The key comes from the stored, still-encrypted udrtif rather than from the decrypted
            // content, because encrypt derived it from the id after encrypting it.
            data = Des.decrypt(data, GesutreContainUtil.getAhead8BytesStr(udrtif));
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            item = new GestureConfigDBItem();
            item.setUdrtif(content);
            item.setData(data);
        } catch (Exception e) {
            log(" decrypt gesture encrypt err Happen:" + e.getMessage());
        }

        return item;
    }

    /**
     * 解密GestureConfigDBItem
     *
     * @param item
     */
    public GestureConfigDBItem decrypt(GestureConfigDBItem item) {
        // Same steps as the cursor variant, but the encrypted columns come from an item; returns
        // null for a null item, any empty step or an exception.
        GestureConfigDBItem decryItem = null;
        String udrtif = null;
        String data = null;
        String content = null;
        if (item == null) {
            log(" decrypt GestureConfigDBItem param is null");
            return null;
        }
        try {
            udrtif = item.getUdrtif();
            if (TextUtils.isEmpty(udrtif)) {
                log(" decrypt GestureConfigDBItem userid is null");
                return null;
            }
            data = item.getData();
            if (TextUtils.isEmpty(data)) {
                log(" decrypt GestureConfigDBItem data is null");
                return null;
            }
            content = Des.decrypt(udrtif, "userInfo");
            if (TextUtils.isEmpty(content)) {
                return null;
            }

            data = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), data);

            if (TextUtils.isEmpty(data)) {
                return null;
            }
            data = Des.decrypt(data, GesutreContainUtil.getAhead8BytesStr(udrtif));
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            decryItem = new GestureConfigDBItem();
            decryItem.setUdrtif(content);
            decryItem.setData(data);
        } catch (Exception e) {
            log(" decrypt gesture encrypt err Happen:" + e.getMessage());
        }

        return decryItem;
    }

    /**
     * 加密GestureConfigDBItem
     *
     * @param item
     */
    public GestureConfigDBItem encrypt(GestureConfigDBItem item) {
        // Builds the stored form in three steps. The id is Des-encrypted with a fixed key, the
        // data is Des-encrypted with a key derived from that encrypted id, and the result is
        // wrapped by the blackbox service's dynamicEncrypt. Both decrypt methods peel these layers
        // in the opposite order.
        GestureConfigDBItem encryItem = null;
        String udrtif = null;
        String data = null;
        if (item == null) {
            log(" GestureConfigDBItem param is null");
            return null;
        }
        try {
            udrtif = item.getUdrtif();
            if (TextUtils.isEmpty(udrtif)) {
                log(" GestureConfigDBItem userid is null");
                return null;
            }
            data = item.getData();
            if (TextUtils.isEmpty(data)) {
                log(" GestureConfigDBItem data is null");
                return null;
            }
            // The service is looked up before any encryption, so a missing service returns null
            // before any work is done.
            TaobaoBlackboxService taobaoBlackboxService = (TaobaoBlackboxService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(TaobaoBlackboxService.class.getName());
            if (taobaoBlackboxService == null) {
                log("taobaoBlackboxService is null");
                return null;
            }

            udrtif = Des.encrypt(udrtif, "userInfo");
            if (TextUtils.isEmpty(udrtif)) {
                return null;
            }

            // udrtif already holds the encrypted id at this point, which is why decrypt derives
            // the key from the stored column.
            data = Des.encrypt(data, GesutreContainUtil.getAhead8BytesStr(udrtif));
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            data = taobaoBlackboxService.dynamicEncrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), data);
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            encryItem = new GestureConfigDBItem();
            encryItem.setUdrtif(udrtif);
            encryItem.setData(data);
        } catch (Exception e) {
            log("gesture encrypt err Happen:" + e.getMessage());
        }

        return encryItem;
    }

    /**
     * 1.取出db中的所有记录
     * 2.解密
     * 3.解析数据
     */
    public UserGesture getUsersConfig() {
        log("getUsersConfig begin");
        // getAllConfigs gives null for an empty table and an empty list in the excluded process;
        // both leave userGesture null below.
        List<GestureConfigDBItem> cfgList = getAllConfigs();

        log("parseDBData begin");
        UserGesture userGesture = null;
        if (cfgList != null && cfgList.size() > 0) {
            userGesture = new UserGesture();
            int size = cfgList.size();
            log("parseDBData cfgList size" + size);
            for (int i = 0; i < size; i++) {
                UserGestureData curUser = new UserGestureData();
                GestureConfigDBItem dbItem = cfgList.get(i);
                // The user id comes from the decrypted udrtif column, and only modeList is taken
                // from the parsed JSON. For example, two decryptable rows yield a UserGesture with
                // two entries, in cursor order.
                curUser.userId = dbItem.getUdrtif();
                UserGestureData temp = JSON.parseObject(dbItem.getData(), UserGestureData.class);
                curUser.modeList = temp.modeList;
                userGesture.userGestureList.add(curUser);
            }
            log("parseDBData end");
        } else {
            log("parseDBData cfgList is null or empty");
        }

        if (userGesture == null) {
            log("getUsersConfig null");
        }
        log("getUsersConfig end");
        return userGesture;
    }

    /**
     * 获取db中所有的配置
     */
    public List<GestureConfigDBItem> getAllConfigs() {
        // Holds the class lock for the whole read, including the process check, so writes and
        // deletes cannot interleave with the cursor walk.
        synchronized (GestureConfigHelper.class) {
            log("getAllConfigs begin");
            List<GestureConfigDBItem> list = new ArrayList<GestureConfigDBItem>();

            SQLiteDatabase db = null;
            Cursor cursor = null;
            String curProcessName = getCurProcessName(LauncherApplicationAgent.getInstance().getApplicationContext());
            // In the process with this fixed name the table is not read at all, and an empty list
            // is returned.
            if ("com.eg.android.AlipayGphone:phonecashier".equals(curProcessName)) {
                log("isInPhoneCashierProcess getAllConfigs return empty");
                return list;
            } else {
                log("is not InPhoneCashierProcess getAllConfigs");
            }
            try {
                db = getDbHelper().getReadableDatabase();
                cursor = db.query("hrdyutr", null, null, null, null, null, null);
                // An empty table returns null, unlike the empty list above; the finally block
                // still closes the cursor and releases the helper.
                if (cursor.getCount() == 0) {
                    log("getAllConfigs query result is null");
                    return null;
                }
                GestureConfigDBItem item = null;
                log("decrypt begin");
                while (cursor.moveToNext()) {
                    // Column positions are looked up by name for each row. Rows that fail to
                    // decrypt are left out, so the list can be shorter than the table.
                    item = decrypt(cursor, cursor.getColumnIndex("udrtif"),
                            cursor.getColumnIndex("data"));
                    if (item != null) {
                        list.add(item);
                    }
                }
                log("decrypt end");
                log("get all end");
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } catch (Throwable e) {
                // Throwable is caught as well, so the rows decrypted before a failure are still
                // returned.
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                releaseDbHelper();
            }
            log("getAllConfigs end ");
            return list;
        }
    }

    /**
     * Tries DdmHandleAppName.getAppName through reflection first. If that fails or gives an empty
     * name, it scans the running processes for this pid. Returns null if neither finds a name.
     */
    private String getCurProcessName(Context context) {
        String processName = null;
        try {
            Class ddmHandleAppNameClazz = Class.forName("android.ddm.DdmHandleAppName");
            Method getAppName = ddmHandleAppNameClazz.getDeclaredMethod("getAppName");
            // getAppName is static, so the object passed to invoke is ignored.
            processName = (String) getAppName.invoke(ddmHandleAppNameClazz);
        } catch (Exception e) {
            log("getCurProcessName error: " + e.getMessage());
        }

        if (TextUtils.isEmpty(processName)) {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    break;
                }
            }
        }
        log("getCurProcessName: " + processName);
        return processName;
    }

    void log(String msg) {
        // 日志输出已关闭
    }
}
