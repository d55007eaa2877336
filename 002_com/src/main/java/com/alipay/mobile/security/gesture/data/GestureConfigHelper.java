/*
 * Stores and loads per-user gesture settings in a local database table, and encrypts each row
 * before it is written and decrypts it when read. To write, a UserGestureData is serialized to
 * JSON, wrapped in a GestureConfigDBItem, passed through encrypt and then upserted. To read, rows
 * go through getAllConfigs and the cursor-based decrypt, and getUsersConfig parses the JSON back.
 * Database work in addOrUpdateUserGestureConfig, delete and getAllConfigs runs under a lock on the
 * class object, opens the ClientDataBaseHelper lazily through getDbHelper and closes it again in a
 * finally block, so no connection is kept between calls.
 */
package com.alipay.mobile.security.gesture.data;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.security.Des;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.dbhelper.ClientDataBaseHelper;
import com.alipay.mobile.security.gesture.GestureConfigDBItem;
import com.alipay.mobile.security.gesture.util.GesutreContainUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton obtained through getInstance; its only state is the lazily created
 * database helper.
 */
public class GestureConfigHelper {
    /**
     * Created on demand by getDbHelper and set back to null by releaseDbHelper after each database
     * operation, so the next operation starts with a fresh helper.
     */
    private ClientDataBaseHelper dbHelper = null;
    private static GestureConfigHelper instance = null;

    private GestureConfigHelper() {
    }

    /**
     * Double-checked lazy creation guarded by this instance's monitor; the helper is bound to the
     * application context, not to any caller's context.
     */
    private ClientDataBaseHelper getDbHelper() {
        if (dbHelper == null) {
            synchronized (this) {
                if (dbHelper == null) {
                    dbHelper = new ClientDataBaseHelper(LauncherApplicationAgent.getInstance()
                        .getApplicationContext());
                }
            }
        }
        return dbHelper;
    }

    /**
     * Closing and nulling together make the next getDbHelper call build a new helper; callers
     * invoke this in finally blocks so the database is closed even after a failure.
     */
    private void releaseDbHelper() {
        synchronized (this) {
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbHelper = null;
        }
    }

    /**
     * Double-checked locking on the class object, so concurrent first calls still share one
     * instance.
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
     * A null argument counts as success and nothing is written. Otherwise the user id becomes the
     * row key and the whole object, including that id, becomes the JSON data column before the
     * item goes through addOrUpdateUserGestureConfig.
     */
    public boolean addOrUpdate(UserGestureData ugd) {
        if (ugd == null) {
            return true;
        }
        log(new StringBuilder("userId:").append(ugd.userId).toString());
        GestureConfigDBItem item = new GestureConfigDBItem();
        item.setUdrtif(ugd.userId);
        item.setData(JSON.toJSONString(ugd));
        return addOrUpdateUserGestureConfig(item);

    }

    /**
     * Returns false for a null item, when encryption yields null, or when the database throws;
     * exceptions are logged and not rethrown.
     */
    public boolean addOrUpdateUserGestureConfig(GestureConfigDBItem item) {
        boolean ret = false;

        log("addOrUpdateUserGestureConfig begin");
        if (item == null) {
            log("addOrUpdateUserGestureConfig param is null");
            return ret;
        }
        // Locking on the class object serializes this upsert with delete and getAllConfigs, which
        // take the same lock and share the helper that the finally block releases.
        synchronized (GestureConfigHelper.class) {
            try {
                Dao<GestureConfigDBItem, String> dao = getDbHelper().getDao(
                    GestureConfigDBItem.class);

                // Only the encrypted copy reaches the database; the caller's item is not modified.
                GestureConfigDBItem ene = encrypt(item);
                if (ene == null) {
                    log("addOrUpdateUserGestureConfig encrypt result is null");
                    return ret;
                }
                Dao.CreateOrUpdateStatus status = dao.createOrUpdate(ene);
                if (status != null) {
                    log(new StringBuilder("addOrUpdateUserGestureConfig line:").append(
                        status.getNumLinesChanged()).toString());
                    // Any one of the three indicators counts as success; for example, a status
                    // with zero changed lines but isUpdated true still returns true.
                    if (status.getNumLinesChanged() > 0 || status.isCreated() || status.isUpdated()) {
                        ret = true;
                    }
                }
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } finally {
                releaseDbHelper();
            }
            log(new StringBuilder("addOrUpdateUserGestureConfig end ret:").append(ret)
                .toString());
        }
        return ret;
    }

    /**
     * Decrypts the row at the cursor's current position, the reverse of encrypt. The stored id is
     * decrypted with the fixed key. The data is first passed through dynamicDecrypt and then
     * through Des, under a key derived from the still-encrypted id. Returns null when either
     * column is empty, when any step yields an empty string, or on an exception, because item is
     * only set at the end.
     */
    public GestureConfigDBItem decrypt(Cursor cursor, int colUserId, int colData) {
        GestureConfigDBItem item = null;
        String userId = null;
        String data = null;
        try {
            userId = cursor.getString(colUserId);
            if (TextUtils.isEmpty(userId)) {
                log(" decrypt GestureConfigDBItem userid is null");
                return null;
            }

            data = cursor.getString(colData);
            if (TextUtils.isEmpty(data)) {
                log(" decrypt GestureConfigDBItem data is null");
                return null;
            }

            String decUserId = Des.decrypt(userId, "userInfo");
            if (TextUtils.isEmpty(decUserId)) {
                return item;
            }

            // The layers come off in reverse order of encrypt, so dynamicDecrypt has to run before
            // the Des step.
            data = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), data);
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            // the data key is taken from the encrypted user id
            data = Des.decrypt(data, GesutreContainUtil.getAhead8BytesStr(userId));
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            item = new GestureConfigDBItem();
            item.setUdrtif(decUserId);
            item.setData(data);
            return item;
        } catch (Exception e) {
            log(new StringBuilder(" decrypt gesture encrypt err Happen:").append(e.getMessage())
                .toString());
            return item;
        }

    }

    /**
     * Runs the same steps as the cursor-based decrypt, but reads the two fields from an item
     * instead of a cursor. Returns null for a null item or any failed step, and leaves the input
     * unchanged.
     */
    public GestureConfigDBItem decrypt(GestureConfigDBItem gestureConfigDBItem) {
        GestureConfigDBItem item = null;
        String userId = null;
        String data = null;
        try {
            if (gestureConfigDBItem == null) {
                log(" decrypt GestureConfigDBItem param is null");
                return null;

            }
            userId = gestureConfigDBItem.getUdrtif();
            if (TextUtils.isEmpty(userId)) {
                log(" decrypt GestureConfigDBItem userid is null");
                return null;
            }

            data = gestureConfigDBItem.getData();
            if (TextUtils.isEmpty(data)) {
                log(" decrypt GestureConfigDBItem data is null");
                return null;
            }

            String decUserId = Des.decrypt(userId, "userInfo");
            if (TextUtils.isEmpty(decUserId)) {
                return null;
            }

            data = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), data);
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            // the data key is taken from the encrypted user id
            data = Des.decrypt(data, GesutreContainUtil.getAhead8BytesStr(userId));
            if (TextUtils.isEmpty(data)) {
                return null;
            }

            item = new GestureConfigDBItem();
            item.setUdrtif(decUserId);
            item.setData(data);
        } catch (Exception e) {
            log(new StringBuilder(" decrypt gesture encrypt err Happen:").append(e.getMessage())
                .toString());
        }
        return item;
    }

    /**
     * Deletes every row whose stored id matches the user's id. Returns true when at least one row
     * was removed, and false when none matched or the database threw. A null argument skips the
     * database and returns true.
     */
    public boolean delete(UserGestureData ugd) {
        boolean ret = true;
        if (ugd != null) {
            GestureConfigDBItem item = new GestureConfigDBItem();
            item.setUdrtif(ugd.userId);
            item.setData(JSON.toJSONString(ugd));
            synchronized (GestureConfigHelper.class) {
            try {
                ClientDataBaseHelper dbHelper = getDbHelper();
                Dao<GestureConfigDBItem, ?> dbItemDao = dbHelper
                    .getDao(GestureConfigDBItem.class);
                DeleteBuilder<GestureConfigDBItem, ?> bld2 = dbItemDao.deleteBuilder();
                Where<GestureConfigDBItem, ?> where = bld2.where();
                // The column holds ids in encrypted form, so the lookup value is encrypted with
                // the same fixed key that encrypt uses; a null user id is passed on as null.
                String encUserId = ugd.userId == null ? null : Des.encrypt(ugd.userId, "userInfo");
                where.eq("udrtif", encUserId);
                int lineN = bld2.delete();
                if (lineN > 0) {
                    ret = true;
                } else {
                    ret = false;
                }
            } catch (java.sql.SQLException e) {
                log(new StringBuilder("delete err").append(e.getMessage()).toString());
                LoggerFactory.getTraceLogger().error("StackTrace", e);
                ret = false;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
                ret = false;
            } finally {
                // Runs inside the class lock, so the helper is closed before another operation can
                // reopen it.
                releaseDbHelper();
            }
            }
        }
        return ret;
    }

    /**
     * Builds an encrypted copy for storage in three steps. The id is encrypted with Des under a
     * fixed key, the data is encrypted with Des under a key derived from that encrypted id, and
     * the result is wrapped by dynamicEncrypt as the outer layer. Returns null for a null item, an
     * empty id or data, an empty result at any step, or an exception.
     */
    public GestureConfigDBItem encrypt(GestureConfigDBItem gestureConfigDBItem) {
        GestureConfigDBItem item = null;
        String encuserId = null;
        String encData = null;
        try {
            if (gestureConfigDBItem == null) {
                log(" GestureConfigDBItem param is null");
                return null;

            }
            encuserId = gestureConfigDBItem.getUdrtif();
            if (TextUtils.isEmpty(encuserId)) {
                log(" GestureConfigDBItem userid is null");
                return null;
            }

            encData = gestureConfigDBItem.getData();
            if (TextUtils.isEmpty(encData)) {
                log(" GestureConfigDBItem data is null");
                return null;
            }

            encuserId = Des.encrypt(encuserId, "userInfo");
            if (TextUtils.isEmpty(encuserId)) {
                return null;
            }

            // The key comes from the encrypted id rather than the plain one, so decryption can
            // derive it from the stored column before the id itself is decrypted.
            encData = Des.encrypt(encData, GesutreContainUtil.getAhead8BytesStr(encuserId));
            if (TextUtils.isEmpty(encData)) {
                return null;
            }

            encData = TaobaoSecurityEncryptor.dynamicEncrypt(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), encData);
            if (TextUtils.isEmpty(encData)) {
                return null;
            }

            item = new GestureConfigDBItem();
            item.setUdrtif(encuserId);
            item.setData(encData);
        } catch (Exception e) {
            log(new StringBuilder("gesture encrypt err Happen:").append(e.getMessage()).toString());
        }
        return item;

    }

    /**
     * Reads every row of the table and returns, in cursor order, those that decrypt successfully;
     * rows that fail to decrypt are dropped. An empty table gives null, while an exception gives
     * whatever was collected so far, possibly an empty list.
     */
    public List getAllConfigs() {
        List cfgList = null;
        Cursor cursor = null;
        synchronized (GestureConfigHelper.class) {
            log("getAllConfigs begin");
            cfgList = new ArrayList();
            try {
                // Queries all columns with no selection, grouping or ordering; the column indexes
                // are looked up by name again for each row.
                cursor = getDbHelper().getReadableDatabase().query("hrdyutr", null, null,
                    null, null, null, null);
                if (cursor.getCount() != 0) {
                    log("decrypt begin");
                    while (cursor.moveToNext()) {
                        GestureConfigDBItem item = decrypt(cursor, cursor
                            .getColumnIndex("udrtif"), cursor.getColumnIndex("data"));
                        if (item != null) {
                            cfgList.add(item);
                        }
                    }
                    log("decrypt end");
                    log("get all end");
                } else {
                    log("getAllConfigs query result is null");
                    // The finally block still closes the cursor and releases the helper before
                    // this null is returned.
                    return null;
                }
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                releaseDbHelper();
            }
            log("getAllConfigs end ");
        }
        // The cast holds because the list is created as an ArrayList above and this line is
        // reached only after that assignment.
        return (ArrayList) cfgList;
    }

    /**
     * 将数据库解析成对象
     */
    public UserGesture getUsersConfig() {

        // Each decrypted row becomes one UserGestureData whose userId is the decrypted row key and
        // whose modeList comes from the JSON data; any userId inside the JSON is ignored. Returns
        // null when getAllConfigs gives null or an empty list.
        log("getUsersConfig begin");
        List cfgList = getAllConfigs();
        log("parseDBData begin");
        UserGesture user = null;
        UserGestureData ugd = null;
        if (cfgList != null && cfgList.size() > 0) {
            user = new UserGesture();
            int is = cfgList.size();
            log(new StringBuilder("parseDBData cfgList size").append(is).toString());
            GestureConfigDBItem cid = null;

            for (int i = 0; i < is; i++) {
                ugd = new UserGestureData();
                cid = (GestureConfigDBItem) cfgList.get(i);
                ugd.userId = cid.getUdrtif();
                // For example, a row whose key decrypts to "u1" and whose JSON carries a modeList
                // of [A] yields an entry with userId "u1" and modeList [A].
                UserGestureData ugdTmp = JSON.parseObject(cid.getData(), UserGestureData.class);
                ugd.modeList = ugdTmp.modeList;
                user.userGestureList.add(ugd);
            }
            log("parseDBData end");
        } else {
            log("parseDBData cfgList is null or empty");
            user = null;
        }
        if (user == null) {
            log("getUsersConfig null");
        }
        log("getUsersConfig end");
        return user;
    }

    // logging is disabled
    void log(String msg) {
    }
}
