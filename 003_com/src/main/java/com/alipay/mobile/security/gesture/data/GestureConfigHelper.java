/*
 * Stores each user's gesture configuration in a local database table through ORMLite and reads all
 * of them back. A UserGestureData is turned into JSON, wrapped in a GestureConfigDBItem with the
 * user id, encrypted by encrypt and written with createOrUpdate. getAllConfigs reads raw rows,
 * decrypt reverses the encryption, and getUsersConfig rebuilds a UserGesture from the JSON. Every
 * database method takes the class-wide lock, fetches the shared helper lazily and releases it in
 * finally, so each call gets and gives back its own helper reference.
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
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

public class GestureConfigHelper {

    private static GestureConfigHelper instance;
    private GestureConfigHelper() {

    }

    private ClientDataBaseHelper dbHelper;

    /**
     * Double-checked lazy fetch of the ORMLite helper. After releaseDbHelper sets the field to
     * null, the next call fetches a fresh one.
     */
    private ClientDataBaseHelper getDbHelper() {
        if (dbHelper == null) {
            synchronized (this) {
                if (dbHelper == null) {
                    dbHelper = OpenHelperManager.getHelper(LauncherApplicationAgent.getInstance()
                            .getApplicationContext(), ClientDataBaseHelper.class);

                }
            }
        }
        return dbHelper;
    }

    /**
     * Releases the helper obtained through OpenHelperManager and clears the field so a released
     * helper is not reused. Each database method calls getDbHelper once and this once, in a
     * finally block.
     */
    private void releaseDbHelper() {
        synchronized (this) {
            OpenHelperManager.releaseHelper();
            this.dbHelper = null;
        }

    }

    /**
     * Double-checked creation of the single shared instance.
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
     * A null config counts as success and writes nothing. The whole object, userId included, goes
     * into the data JSON, and userId is also set as the row's user id column.
     */
    public boolean addOrUpdate(UserGestureData userConfig){
        if(userConfig == null){
            return true;
        }
        log("userId:"+userConfig.userId);
        GestureConfigDBItem item = new GestureConfigDBItem();
        item.setUdrtif(userConfig.userId);
        item.setData(JSON.toJSONString(userConfig));
        return addOrUpdateUserGestureConfig(item);

    }

    /**
     * 把某用户的配置存放到DB中<br>
     * 可新增可更新<br>
     */
    public boolean addOrUpdateUserGestureConfig(GestureConfigDBItem item) {
        // Returns true when ORMLite reports a created or updated row or any changed lines. A
        // failed encryption or any exception gives false. The stored row is the encrypted copy, so
        // its udrtif column holds the DES form of the user id, which delete recomputes to find the
        // row.
        log("addOrUpdateUserGestureConfig begin");
        if (item == null) {
            log("addOrUpdateUserGestureConfig param is null");
            return false;
        }
        boolean ret = false;
        synchronized (GestureConfigHelper.class) {
            Dao<GestureConfigDBItem, String> idDao = null;
            try {
                idDao = getDbHelper().getDao(GestureConfigDBItem.class);

                GestureConfigDBItem encrypt = encrypt(item);
                if (encrypt == null) {
                    log("addOrUpdateUserGestureConfig encrypt result is null");
                    return false;
                }
                // createOrUpdate decides between insert and update from the entity's id field.
                CreateOrUpdateStatus status = idDao.createOrUpdate(encrypt);
                if (status != null) {
                    log("addOrUpdateUserGestureConfig line:"+ status.getNumLinesChanged());
                    ret = status.getNumLinesChanged() > 0 || status.isCreated()
                            || status.isUpdated();
                }
            } catch (SQLException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            } catch (Exception e2) {
                LoggerFactory.getTraceLogger().error("StackTrace", e2);
            } finally {
                // Also runs on the early return when encryption fails, so the helper is released
                // on every path.
                releaseDbHelper();
            }
        }

        log("addOrUpdateUserGestureConfig end ret:"+ret);
        return ret;
    }

    /**
     * A null config counts as success. Only userId is used to select rows, and the method returns
     * true only when at least one row was deleted.
     */
    public boolean delete(UserGestureData userConfig) {
        if (userConfig == null) {
            return true;
        }

        GestureConfigDBItem item = new GestureConfigDBItem();
        item.setUdrtif(userConfig.userId);
        item.setData(JSON.toJSONString(userConfig));

        Dao<GestureConfigDBItem, String> idDao = null;
        DeleteBuilder<GestureConfigDBItem, String> deleteBuilder = null;
        synchronized (GestureConfigHelper.class) {
        try {
            idDao = getDbHelper().getDao(GestureConfigDBItem.class);
            deleteBuilder = idDao.deleteBuilder();
            Where<GestureConfigDBItem, String> where = deleteBuilder.where();
            String uid = userConfig.userId;
            // The udrtif column holds the user id DES-encrypted with the same fixed key (see
            // encrypt), so the id is encrypted the same way before matching. A null id is passed
            // through unchanged.
            if (userConfig.userId != null) {
                uid = Des.encrypt(userConfig.userId, "userInfo");
            }
            where.eq("udrtif", uid);
            int deleted = deleteBuilder.delete();
            if (deleted > 0) {
                return true;
            }
        } catch (java.sql.SQLException e) {
            log("delete err" + e.getMessage());
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        } catch (Exception e2) {
            LoggerFactory.getTraceLogger().error("StackTrace", e2);
        } finally {
            releaseDbHelper();
        }
        }

        return false;
    }

    /**
     * Returns null when getAllConfigs gives null or an empty list; otherwise one UserGestureData
     * per decrypted row. Its userId comes from the decrypted column and its modeList from the
     * JSON, whose own userId is ignored.
     */
    public UserGesture getUsersConfig() {
        log("getUsersConfig begin");
        List<GestureConfigDBItem> cfgList = getAllConfigs();
        // 把数据库中的数据转化为内存对等的数据
        log("parseDBData begin");
        UserGesture userGesture = null;
        if(cfgList == null || cfgList.size() <= 0){
            log("parseDBData cfgList is null or empty");
        } else {
            userGesture = new UserGesture();
            int size = cfgList.size();
            log("parseDBData cfgList size" + size);
            for(int i=0; i<size; i++){
                UserGestureData data = new UserGestureData();
                GestureConfigDBItem dbItem = cfgList.get(i);
                data.userId = dbItem.getUdrtif();
                UserGestureData tmp = JSON.parseObject(dbItem.getData(), UserGestureData.class);
                data.modeList = tmp.modeList;
                userGesture.userGestureList.add(data);
            }
            log("parseDBData end");
        }
        if(userGesture == null){
            log("getUsersConfig null");
        }
        log("getUsersConfig end");
        return userGesture;
    }

    /**
     * Reads every row of table hrdyutr with a raw query. Returns null for an empty table but an
     * empty list if the query fails. Rows whose decryption fails are left out, so the list can be
     * shorter than the table.
     */
    public List<GestureConfigDBItem> getAllConfigs() {
        List<GestureConfigDBItem> ret = new ArrayList<GestureConfigDBItem>();

            synchronized (GestureConfigHelper.class) {
                log("getAllConfigs begin");
                Cursor cursor = null;
                try {
                    cursor = getDbHelper().getReadableDatabase().query("hrdyutr",
                    		null, null, null, null, null, null);
                    if (0 == cursor.getCount()) {
                        log("getAllConfigs query result is null");
                        // The finally block still closes the cursor and releases the helper on
                        // this return.
                        return null;
                    }
                    log("decrypt begin");
                    while (cursor.moveToNext()) {
                    	GestureConfigDBItem item = decrypt(cursor,
                                cursor.getColumnIndex("udrtif"),
                                cursor.getColumnIndex("data"));
                    	if(item != null){
                    		ret.add(item);
                    	}
                    }
                    log("decrypt end");
                    log("get all end");
                } catch (SQLException e) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e);
                } catch (Throwable e2) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e2);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    releaseDbHelper();
                }
            }

        log("getAllConfigs end ");
        return ret;
    }

    /**
     * 加密
     * <br>
     * userid用des加密<br>
     * data用des加密后再做动态加密<br>
     *
     * @param item
     *            ：原始单元
     * @return：完全返回一个新建，未引用原始数据的加密数据
     */
    public GestureConfigDBItem encrypt(GestureConfigDBItem item) {
        // Returns null when the item, its user id or its data is empty, when any stage yields an
        // empty string, or on an exception. The data key comes from the encrypted user id, which
        // is the value stored in the row, so decrypt can rebuild the key from the stored column.
        GestureConfigDBItem ret = null;
        if (item == null) {
            log(" GestureConfigDBItem param is null");
            return ret;
        }

        try {

            String userid = item.getUdrtif();
            if (TextUtils.isEmpty(userid)) {
                log(" GestureConfigDBItem userid is null");
                return ret;
            }

            String data = item.getData();
            if (TextUtils.isEmpty(data)) {
                log(" GestureConfigDBItem data is null");
                return ret;
            }

            String userid1 = Des.encrypt(userid, "userInfo");
            if (TextUtils.isEmpty(userid1)) {
                return ret;
            }
            //data用des加密，密钥由加密后的userid得出
            String data1 = Des.encrypt(data,GesutreContainUtil.getAhead8BytesStr(userid1));
            if (TextUtils.isEmpty(data1)) {
                return ret;
            }

            String data2 = TaobaoSecurityEncryptor.dynamicEncrypt(LauncherApplicationAgent
                    .getInstance().getApplicationContext(), data1);
            if (TextUtils.isEmpty(data2)) {
                return ret;
            }

            //可以保证完全没引用原始的这个类的这个属性的哒
            ret = new GestureConfigDBItem();
            ret.setUdrtif(userid1);
            ret.setData(data2);

        } catch (Exception e) {
            log("gesture encrypt err Happen:" + e.getMessage());
        }

        return ret;

    }

    /**
     * Reverses encrypt in the opposite order: dynamic decryption first, then DES with the key
     * derived from the still-encrypted stored user id, the same key encrypt used. The user id
     * itself is DES-decrypted with the fixed key. Returns null on any empty stage or exception.
     */
    public GestureConfigDBItem decrypt(GestureConfigDBItem item) {
        GestureConfigDBItem ret = null;
        if (item == null) {
            log(" decrypt GestureConfigDBItem param is null");
            return ret;
        }
        try {
            String userid = item.getUdrtif();
            if (TextUtils.isEmpty(userid)) {
                log(" decrypt GestureConfigDBItem userid is null");
                return ret;
            }

            String data = item.getData();
            if (TextUtils.isEmpty(data)) {
                log(" decrypt GestureConfigDBItem data is null");
                return ret;
            }

            String useridTemp = Des.decrypt(userid, "userInfo");
            if (TextUtils.isEmpty(useridTemp)) {
                return ret;
            }

            //dataTemp仍是des加密过的
            String dataTemp = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent
                    .getInstance().getApplicationContext(), data);
            if (TextUtils.isEmpty(dataTemp)) {
                return ret;
            }

            String dataTemp2 = Des.decrypt(dataTemp,GesutreContainUtil.getAhead8BytesStr(userid));
            if (TextUtils.isEmpty(dataTemp2)) {
                return ret;
            }

            //可以保证完全没引用原始的这个类的这个属性的哒
            ret = new GestureConfigDBItem();
            ret.setUdrtif(useridTemp);
            ret.setData(dataTemp2);

        } catch (Exception e) {
            log(" decrypt gesture encrypt err Happen:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Same steps as decrypt(GestureConfigDBItem), but it reads the encrypted user id and data from
     * the cursor's current row at the given column indexes. getAllConfigs calls it once per row
     * after moveToNext.
     */
    public GestureConfigDBItem decrypt(Cursor cursor, int columnUserId, int columInfo) {
        GestureConfigDBItem ret = null;
        try {
            String userid = cursor.getString(columnUserId);

            if (TextUtils.isEmpty(userid)) {
                log(" decrypt GestureConfigDBItem userid is null");
                return ret;
            }

            String data = cursor.getString(columInfo);
            if (TextUtils.isEmpty(data)) {
                log(" decrypt GestureConfigDBItem data is null");
                return ret;
            }

            String useridTemp = Des.decrypt(userid, "userInfo");
            if (TextUtils.isEmpty(useridTemp)) {
                return ret;
            }

            //dataTemp仍是des加密过的
            String dataTemp = TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent
                    .getInstance().getApplicationContext(), data);
            if (TextUtils.isEmpty(dataTemp)) {
                return ret;
            }

            String dataTemp2 = Des.decrypt(dataTemp,GesutreContainUtil.getAhead8BytesStr(userid));
            if (TextUtils.isEmpty(dataTemp2)) {
                return ret;
            }

            //可以保证完全没引用原始的这个类的这个属性的哒
            ret = new GestureConfigDBItem();
            ret.setUdrtif(useridTemp);
            ret.setData(dataTemp2);

        } catch (Exception e) {
            log(" decrypt gesture encrypt err Happen:" + e.getMessage());
        }
        return ret;
    }

    /**
     * Discards every message, since the body is empty.
     */
    void log(String msg){
    }


}
