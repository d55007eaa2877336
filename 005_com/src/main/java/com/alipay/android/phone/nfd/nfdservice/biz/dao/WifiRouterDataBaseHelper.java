/*
 * Opens alipayclient_nfdservice.db through the sqlcrypto ORMLite open helper at schema version 8.
 * It creates the six tables mapped by WifiSsid, WifiSsidMac, WifiLocation, WifiBlackMac, ShopIcon
 * and WifiSyncMac, and hands out one cached Dao per table. Each getter builds its Dao on first
 * call and reuses it afterwards. close sets the ssid, ssid mac, location and shop icon caches back
 * to null. An upgrade either rebuilds every table and clears two preference files, or, from
 * version 7, rewrites match types through the injected WifiSsidDao and adds the sync mac table.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.nfd.nfdservice.api.utils.SharedPreferenceHelper;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiBlackMac;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiLocation;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsid;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsidDao;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSsidMac;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid.WifiSyncMac;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import lombok.SneakyThrows;

/**
 * 数据库助手类。
 * 管理wifi、mac、位置、黑名单、门店Icon及同步mac等表。
 */
public class WifiRouterDataBaseHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    private static final String   TAG              = WifiRouterDataBaseHelper.class.getName();

    private static final String   DATABASE_NAME    = "alipayclient_nfdservice.db";

    /**
     * The branches in onUpgrade test only 6, 7 and 8. A move from 8 to 9, for example, would match
     * neither branch and change nothing.
     */
    private static final int      DATABASE_VERSION = 8;

    private final Context         mContext;

    /**
     * Per-table Dao caches; each stays null until its getter first runs.
     */
    private Dao<WifiSsid, Integer>           mWifiSsidDao             = null;
    private Dao<WifiSsidMac, Integer>        mWifiSsidMacDao          = null;
    private Dao<WifiBlackMac, String>        mWifiBlackMacDao         = null;
    private Dao<WifiLocation, Integer>       mWifiLocationDao         = null;
    private Dao<ShopIcon, Integer>           mShopIconDao             = null;
    private Dao<WifiSyncMac,Integer>         mWifiSyncMacDao          = null; 
    
    /**
     * Used only inside onUpgrade. If it is null, the 7-to-8 step is skipped entirely, including
     * creation of the WifiSyncMac table.
     */
    private final WifiSsidDao mSsidDao;
    
    public WifiRouterDataBaseHelper(Context context, WifiSsidDao wifiSsidDao) {
        // The cursor factory is null and the version is 8; the base helper compares this version
        // with the stored one to choose between onCreate and onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        LogUtil.d(TAG, "WifiRouterDataBaseHelper construct");
        mContext = context;
        mSsidDao = wifiSsidDao;
    }

    @Override
    public void close() {
        // The base close runs first, then four cached Daos are cleared so that later getter calls
        // rebuild them. mWifiBlackMacDao and mWifiSyncMacDao keep their references.
        super.close();
        // 清空对象。
        mWifiSsidDao = null;
        mWifiSsidMacDao = null;
        mWifiLocationDao = null;
        mShopIconDao = null;
    }

    /**
     * 获取门店Icon表的Dao对象。
     */
    @SneakyThrows
    public Dao<ShopIcon, Integer> getShopIconDao() {
        // getDao runs only while the cache is null. @SneakyThrows lets the SQLException that
        // getDao can raise reach the caller unchecked.
        if (null == mShopIconDao) {
            mShopIconDao = getDao(ShopIcon.class);
        }
        return mShopIconDao;
    }

    /**
     * 获取Wifi黑名单表的Dao对象。
     */
    @SneakyThrows
    public Dao<WifiBlackMac, String> getWifiBlackMacDao() {
        // Keyed by String, matching the mac primary key of WifiBlackMac.
        if (null == mWifiBlackMacDao) {
            mWifiBlackMacDao = getDao(WifiBlackMac.class);
        }
        return mWifiBlackMacDao;
    }

    /**
     * 获取wifi位置记录表的Dao对象。
     */
    @SneakyThrows
    public Dao<WifiLocation, Integer> getWifiLocationDao() {
        if (null == mWifiLocationDao) {
            mWifiLocationDao = getDao(WifiLocation.class);
        }
        return mWifiLocationDao;
    }

    /**
     * 获取Wifi信息表的Dao对象。
     */
    @SneakyThrows
    public Dao<WifiSsid, Integer> getWifiSsidDao() {
        if (null == mWifiSsidDao) {
            mWifiSsidDao = getDao(WifiSsid.class);
        }
        return mWifiSsidDao;
    }

    /**
     * 获取Wifi Mac表的Dao对象。
     */
    @SneakyThrows
    public Dao<WifiSsidMac, Integer> getWifiSsidMacDao() {
        if (null == mWifiSsidMacDao) {
            mWifiSsidMacDao = getDao(WifiSsidMac.class);
        }
        return mWifiSsidMacDao;
    }
    
    @SneakyThrows
    public Dao<WifiSyncMac,Integer> getWifiSyncMacDao() {
        if (null == mWifiSyncMacDao) {
            mWifiSyncMacDao = getDao(WifiSyncMac.class);
        }
        return mWifiSyncMacDao;
    }

    /**
     * 新版本需要创建表。
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // The tables are created in a fixed order inside one try. If one createTable throws, the
        // tables after it are not created and the error is only logged. The rebuild branch of
        // onUpgrade calls this same method.
        try {
            LogUtil.i(TAG,"nfdbiz wifi db onCreate");
            TableUtils.createTable(connectionSource, WifiSsid.class);
            TableUtils.createTable(connectionSource, WifiSsidMac.class);
            TableUtils.createTable(connectionSource, WifiLocation.class);
            TableUtils.createTable(connectionSource, WifiBlackMac.class);
            TableUtils.createTable(connectionSource, ShopIcon.class);
            TableUtils.createTable(connectionSource, WifiSyncMac.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "数据库创建出错！", e);
        }

    }

    /**
     * 新版本需要升级表。
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        try {
            LogUtil.d(TAG, "onUpgrade oldVersion=" + oldVersion + ";newVersion=" + newVersion);
            // Set only by the rebuild branch; it decides whether the two preference files get
            // cleared at the end.
            boolean isNewWifiDb = false;

            // 从6及以下升级至7及以上时重新建表，并清除数据
            if (oldVersion <= 6 && newVersion >= 7) {
                // Runs for any start at 6 or below that reaches 7 or higher. For 6 to 8: all six
                // tables are dropped, with the true flag ignoring errors for tables that are
                // missing, and then recreated, so every stored row is lost. The branch below then
                // does not run, because oldVersion is not 7.
                TableUtils.dropTable(connectionSource, WifiSsid.class, true);
                TableUtils.dropTable(connectionSource, WifiSsidMac.class, true);
                TableUtils.dropTable(connectionSource, WifiLocation.class, true);
                TableUtils.dropTable(connectionSource, WifiBlackMac.class, true);
                TableUtils.dropTable(connectionSource, ShopIcon.class, true);
                TableUtils.dropTable(connectionSource, WifiSyncMac.class, true);
                // onCreate catches its own exceptions, so isNewWifiDb still becomes true even if
                // recreation failed.
                onCreate(database, connectionSource);
                isNewWifiDb = true;
            }

            // 从7升级至8及以上时把匹配类型"3"改为"4"，并创建同步mac表
            if (oldVersion == 7 && newVersion >= 8) {
                // Reached only by an upgrade from exactly 7, for example 7 to 8. Stored match type
                // "3" values become "4", and then the WifiSyncMac table is created.
                if (null != mSsidDao) {
                    mSsidDao.updateSsidMatchType("3", "4");
                    TableUtils.createTable(connectionSource, WifiSyncMac.class);
                }
            }

            if (isNewWifiDb) {
                // Runs only after a full rebuild. commit writes synchronously and its result is
                // ignored.
                SharedPreferenceHelper.getSharedPreferences(mContext, "wifi_update_key",
                    Context.MODE_PRIVATE).edit().clear().commit();
                SharedPreferenceHelper.getSharedPreferences(mContext, "prefs_nfd_time",
                    Context.MODE_PRIVATE).edit().clear().commit();
            }

        } catch (Exception e) {
            // An exception from either branch is logged and swallowed, so onUpgrade returns
            // normally with whatever schema state was reached.
            LogUtil.e(TAG, "database upgrade failed", e);
        }
    }

    // 不做额外配置
    @Override
    protected void onConfigure(SQLiteDatabase db) {
    }
}
