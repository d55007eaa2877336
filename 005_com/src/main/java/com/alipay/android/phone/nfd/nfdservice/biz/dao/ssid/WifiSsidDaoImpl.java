/*
 * Stores and prunes locally cached Wi-Fi data through ORMLite DAOs that come from one lazily built
 * WifiRouterDataBaseHelper. The data covers ssid rows, per-mac rows, macs waiting to be synced,
 * black-listed macs, location cells and shop icons. Every data method reaches its table through
 * getDataBaseHelper, so callers need no setup order beyond constructing the object. Batch writers
 * share one pattern: take the read-write connection, switch off auto-commit, set a savepoint,
 * createOrUpdate each row, commit or roll back, then turn auto-commit back on. Cleanup methods cap
 * table sizes with MAX_LOCAL_MAC_RECORDS and MAX_SYNC_MAC_RECORDS, or drop rows by expiry time or
 * status; SQL errors are logged and the method returns nothing, 0, null or an empty list,
 * depending on the method.
 */
package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.nfd.nfdservice.api.siteprobe.datainfo.SsidVO;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.ShopIcon;
import com.alipay.android.phone.nfd.nfdservice.biz.dao.WifiRouterDataBaseHelper;
import com.alipay.android.phone.nfd.nfdservice.util.ContextUtils;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;
import com.alipay.android.phone.nfd.nfdservice.util.Logger;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements WifiSsidDao and keeps no table data of its own, only the cached helper and the
 * application context it was built with.
 */
public class WifiSsidDaoImpl implements WifiSsidDao{

    /**
     * Stays null until the first DAO method runs, then holds the one helper that all later calls
     * reuse.
     */
    private WifiRouterDataBaseHelper mDataBaseHelper = null;
    /**
     * Application context taken once at construction and handed to the helper when it is first
     * built.
     */
    private final Context         mContext;
    
    private static final String TAG            = "WifiSsidDaoImpl";
    /**
     * Row cap used twice: checkSsidTableSize compares the ssid table against it, and
     * deletExpireOrOfflineMac trims the per-mac table back below it.
     */
    private static final long MAX_LOCAL_MAC_RECORDS   = 6000;  //本地保存的最大mac量
    /**
     * Batch size for the sync table: queryNeedSynMacs and cleanWifiSynMacs read at most this many
     * rows, and deletExpireOrOfflineMac removes this many extra rows beyond the cap as headroom.
     */
    private static final long MAX_SYNC_MAC_RECORDS = 100;  //本地保存的最大需要同步mac量
    /**
     * Coordinate value that checkSsidTableSize treats as unset; a location with either axis equal
     * to it is skipped when choosing which cell to purge.
     */
    private static final int LOC_DEFAULT_VAL = -1;

    /**
     * Ninety days in milliseconds: 90*24*60*60 = 7,776,000 still fits in an int, and the trailing
     * 1000L widens the last product to the long 7,776,000,000, which an int could not hold.
     */
    private static final long SHOP_ICON_KEEP_TIME = 90 * 24 * 60 * 60 * 1000L;
    
    /**
     * Only captures the application context; no database work happens here because the helper is
     * built lazily.
     */
    public WifiSsidDaoImpl() {
    	mContext = ContextUtils.getApplication();
	}
    
    /**
     * Builds the helper on first use, passing this DAO along with the context, and returns the
     * same instance on later calls; every table access in the class goes through here.
     */
    private WifiRouterDataBaseHelper getDataBaseHelper() {
        if (mDataBaseHelper == null) {
            mDataBaseHelper = new WifiRouterDataBaseHelper(mContext, this);
        }

        return mDataBaseHelper;
    }
    
	/**
	 * Once the ssid table exceeds MAX_LOCAL_MAC_RECORDS, removes the ssid rows of one location
	 * cell per call: the location with the smallest nextWifiTime whose coordinates are both set.
	 * Example with 6,200 rows and locations sorted as (-1, 5), (12, 30), (40, 8): the first is
	 * skipped because x is unset, and every ssid at (12, 30) is deleted. The table may still be
	 * above the cap afterwards.
	 */
	@Override
	public void checkSsidTableSize() {

        try {
            int removedCount = 0;
            // The count comes from the ssid table, while the rows to remove are chosen through the
            // location table.
            long count = getDataBaseHelper().getWifiSsidDao().countOf();
            if (count > MAX_LOCAL_MAC_RECORDS) {
            	WifiLocation wifiLocation = null;
                // Ascending order makes the location with the earliest nextWifiTime the first
                // candidate.
                List<WifiLocation> locations = getDataBaseHelper().getWifiLocationDao().queryBuilder().orderBy("nextWifiTime", true).query();
                if (locations != null && !locations.isEmpty()) {
                    for (WifiLocation temp : locations) {

                        if (temp.getLocationX() == LOC_DEFAULT_VAL || temp.getLocationY() == LOC_DEFAULT_VAL) {
                            continue;
                        }

                        wifiLocation = temp;
                        break;
                    }
                } else {
                    // With no stored locations there is no cell to purge, so the oversize table is
                    // left as it is.
                    return;
                }

                // Reached when every location had an unset coordinate; nothing is deleted in that
                // case.
                if (wifiLocation == null) {
                	return;
                }
                
                DeleteBuilder<WifiSsid, Integer> deleteBuilder = getDataBaseHelper().getWifiSsidDao().deleteBuilder();
                // Both coordinates must match, so only ssids in exactly this cell are removed,
                // however many there are.
                deleteBuilder.where().eq("locationx", wifiLocation.getLocationX()).and()
                .eq("locationy", wifiLocation.getLocationY());
                removedCount = deleteBuilder.delete();

                if (LogUtil.isSwitch()) {
                    LogUtil.i(TAG, "checkSsidTableSize count=" + count + ";removedCount=" + removedCount);
                }
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
	}

	/**
	 * Trims the sync table. Above MAX_SYNC_MAC_RECORDS rows, it selects the 100 rows with the
	 * largest timestamp (descending order plus limit) and deletes every row whose mac appears
	 * among them. At or below the cap, the builder has no filter, so the delete empties the table.
	 */
	@Override
	public void cleanWifiSynMacs() {
        try {
            long count = getDataBaseHelper().getWifiSyncMacDao().countOf();

            // Built before the branch so both paths share it; ORMLite deletes all rows when no
            // where() filter has been set.
            DeleteBuilder<WifiSyncMac, Integer> deleteBuilder = getDataBaseHelper().getWifiSyncMacDao().deleteBuilder();
            if (count > MAX_SYNC_MAC_RECORDS) {

                List<WifiSyncMac> syncMacs = getDataBaseHelper().getWifiSyncMacDao().queryBuilder().orderBy("timestamp", false).limit
                        (MAX_SYNC_MAC_RECORDS).query();

                if (syncMacs != null && !syncMacs.isEmpty()) {
                    List<String> removeMacs = new ArrayList<String>();
                    for (WifiSyncMac wifiSyncMac : syncMacs) {
                        removeMacs.add(wifiSyncMac.getMac());
                    }

                    deleteBuilder.where().in("mac", removeMacs);
                    deleteBuilder.delete();
                }
            } else {
                deleteBuilder.delete();
            }

            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "cleanWifiSynMacs success");
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
	}

	/**
	 * Deletes black-list rows whose expiretime is strictly before now; a row expiring at exactly
	 * the current millisecond survives this call.
	 */
	@Override
	public void deletExpireBlackMac() {
        
        try {
            long currentTimeMills = System.currentTimeMillis();

            DeleteBuilder<WifiBlackMac, String> deleteBuilder = getDataBaseHelper().getWifiBlackMacDao().deleteBuilder();
            deleteBuilder.where().lt("expiretime", currentTimeMills);
            deleteBuilder.delete();
            
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "deletExpireBlackMac success");
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
	}

	/**
	 * Works in two phases on the per-mac table. First comes a delete whose filter depends on the
	 * flags: expired rows, rows with status "0" or "-1", or both conditions ORed together. Second,
	 * if the table still holds more than MAX_LOCAL_MAC_RECORDS rows, the soonest-expiring rows are
	 * removed until the table is about MAX_SYNC_MAC_RECORDS below the cap.
	 */
	@Override
	public void deletExpireOrOfflineMac(boolean isDelDate, boolean isDelOffline) {
        // With both flags false the builder would get no filter and the delete below would clear
        // the table; returning here prevents that and also skips the size trim.
        if (!isDelDate && !isDelOffline) {
            return;
        }

        try {
            long currentTimeMills = System.currentTimeMillis();

            DeleteBuilder<WifiSsidMac, Integer> deleteBuilder = getDataBaseHelper().getWifiSsidMacDao().deleteBuilder();
            // Conditions are chained with or(), so a row matching any one of them is deleted.
            if (isDelDate && isDelOffline) {
                deleteBuilder.where().lt("expiretime", currentTimeMills).or().eq("status", "0").or().eq("status",
                        "-1");
            } else if (isDelDate) {
                deleteBuilder.where().lt("expiretime", currentTimeMills);
            } else if (isDelOffline) {
                deleteBuilder.where().eq("status", "0").or().eq("status", "-1");
            }

            deleteBuilder.delete();
            
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "deletExpireOrOfflineMac success");
            }

            // Counted after the first delete, so the trim only covers what expiry and status
            // pruning left behind.
            long count = getDataBaseHelper().getWifiSsidMacDao().countOf();
            if (count > MAX_LOCAL_MAC_RECORDS) {
                // The limit is count minus cap plus headroom: with 6,500 rows, 6,500 - 6,000 + 100
                // = 600 earliest-expiring rows are picked, leaving about 5,900 if each mac appears
                // once.
                List<WifiSsidMac> removeWifiSsidMacs = getDataBaseHelper().getWifiSsidMacDao().queryBuilder().orderBy("expiretime", true).limit
                (count - MAX_LOCAL_MAC_RECORDS + MAX_SYNC_MAC_RECORDS).query();

                if (removeWifiSsidMacs != null && !removeWifiSsidMacs.isEmpty()) {
                    List<String> removeMac = new ArrayList<String>();
                    for (WifiSsidMac wifiSsidMac : removeWifiSsidMacs) {
                        removeMac.add(wifiSsidMac.getMac());
                    }

                    // Rows are deleted by mac, so other rows sharing a picked mac go too, and
                    // removedCount can then exceed the limit used above.
                    deleteBuilder.where().in("mac", removeMac);
                    int removedCount = deleteBuilder.delete();
                    if (LogUtil.isSwitch()) {
                        LogUtil.i(TAG, "deletExpireOrOfflineMac removeCache removedCount=" + removedCount);
                    }
                }
            }

        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
	}

	/**
	 * Removes every ssid row with status "-1", the same set that queryOfflineWifiSsid reads.
	 */
	@Override
	public void deletOfflineSsid() {
        
        try {
            DeleteBuilder<WifiSsid, Integer> deleteBuilder = getDataBaseHelper().getWifiSsidDao().deleteBuilder();
            deleteBuilder.where().eq("status", "-1");
            deleteBuilder.delete();
            
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "deletOfflineSsid success");
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
	}

	/**
	 * Deletes per-mac rows whose mac is in the list with one IN query; a null or empty list
	 * returns before any database access.
	 */
	@Override
	public void deletSsidMacByMacs(List<String> macs) {
        if (macs == null || macs.isEmpty()) {
            return;
        }
        
        try {
            DeleteBuilder<WifiSsidMac, Integer> deleteBuilder = getDataBaseHelper().getWifiSsidMacDao().deleteBuilder();
            deleteBuilder.where().in("mac", macs);
            deleteBuilder.delete();
            
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "deletSsidMacByMacs success");
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
	}

	/**
	 * Works like deletSsidMacByMacs but is keyed on the ssidid column, dropping every mac row that
	 * belongs to the given ssids.
	 */
	@Override
	public void deletSsidMacBySsidId(List<Long> ssidIds) {
        if (ssidIds == null || ssidIds.isEmpty()) {
            return;
        }

        try {
            DeleteBuilder<WifiSsidMac, Integer> deleteBuilder = getDataBaseHelper().getWifiSsidMacDao().deleteBuilder();
            deleteBuilder.where().in("ssidid", ssidIds);
            deleteBuilder.delete();
            
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "deletSsidMacBySsidId success");
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
	}

	/**
	 * Deletes shop icons whose timestamp is at or before now minus SHOP_ICON_KEEP_TIME and returns
	 * how many went; either kind of SQL error yields 0.
	 */
	@Override
	public int deleteOutDateShopIcon() {
        try {
            DeleteBuilder<ShopIcon, Integer> deleteBuilder = getDataBaseHelper().getShopIconDao().deleteBuilder();
            // le makes the cutoff inclusive, so an icon stamped exactly ninety days ago is
            // removed.
            deleteBuilder.where().le("timestamp", System.currentTimeMillis() - SHOP_ICON_KEEP_TIME);
            int removedCount = deleteBuilder.delete();

            if (LogUtil.isSwitch()) {
                LogUtil.d(TAG, "deleteOutDateShopIcon removedCount " + removedCount);
            }

            return removedCount;
        } catch (android.database.SQLException e) {
            // The Android SQLite exception is unchecked and unrelated to java.sql.SQLException, so
            // it needs its own catch to keep it from reaching the caller.
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "deleteOutDateShopIcon android SQLException", e);
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "deleteOutDateShopIcon SQLException", e);
            }
        }

        return 0;
    
	}

	/**
	 * Deletes the per-mac rows for one mac string, passed as a single IN value, and returns the
	 * count; a null or empty string and SQL errors both yield 0.
	 */
	@Override
	public int deleteSsidWifiMac(String ssidMacstr) {
        if (!TextUtils.isEmpty(ssidMacstr)) {
            try {
                DeleteBuilder<WifiSsidMac, Integer> deleteBuilder = getDataBaseHelper().getWifiSsidMacDao().deleteBuilder();
                deleteBuilder.where().in("mac", ssidMacstr);
                int result = deleteBuilder.delete();
                if (LogUtil.isSwitch()) {
                    LogUtil.i(TAG, "deleteSsidWifiMac success");
                }
                return result;
            } catch (SQLException e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, e);
                }
            }
        }
        return 0;
	}

	/**
	 * Upserts the macs waiting for sync inside one savepoint, so the batch is either kept as a
	 * whole or rolled back; a null or empty list returns after logging without opening a
	 * transaction.
	 */
	@Override
	public void insertNeedSynMacs(List<WifiSyncMac> syncMacs) {
        Logger.dd(TAG, "insertNeedSynMacs macs:%s", syncMacs);

        if (syncMacs == null || syncMacs.isEmpty()) {
            return;
        }
        
        // Declared outside the try so the write block and the finally can use the same connection
        // and savepoint.
        DatabaseConnection conn;
        Savepoint savepoint;
        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiSyncMacDao().setAutoCommit(conn, false);
            
            savepoint = conn.setSavePoint("savePointOffline");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "insertNeedSynMacs fail3", e);
            }
            // Setup failed before any row was written, so the method returns without a rollback
            // and without restoring auto-commit.
            return;
        }

        try {
            for (WifiSyncMac syncMac : syncMacs) {
                // createOrUpdate updates a row whose id is already stored and inserts the rest.
                getDataBaseHelper().getWifiSyncMacDao().createOrUpdate(syncMac);
            }
            
            // Committing the savepoint ends the batch; if any createOrUpdate throws first, control
            // jumps to the rollback and none of the batch is kept.
            conn.commit(savepoint);
            
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "insertNeedSynMacs success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertNeedSynMacs fail1", e);
                }
                // Rolling back to the savepoint discards every upsert made since it was set.
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertNeedSynMacs fail2", e1);
                }
            }
        } finally {
            try {
                // Runs on both success and failure, so later writes on this connection are no
                // longer held in an open transaction.
                getDataBaseHelper().getWifiSsidMacDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertNeedSynMacs fail3", e);
                }
            }
        }
	}

	/**
	 * Applies the same transactional upsert as insertNeedSynMacs to shop icons; each icon's
	 * timestamp column is what deleteOutDateShopIcon later compares against the ninety-day cutoff.
	 */
	@Override
	public void insertShopIconList(List<ShopIcon> shopIconList) {
        Logger.dd(TAG, "insertShopIconList shopIconList:%s", shopIconList);

        if (shopIconList == null || shopIconList.isEmpty()) {
            return;
        }
        
        DatabaseConnection conn;
        Savepoint savepoint;
        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getShopIconDao().setAutoCommit(conn, false);
            
            savepoint = conn.setSavePoint("savePointOffline");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "insertShopIconList insert fail！", e);
            }
            return;
        }

        try {
            for (ShopIcon shopIcon : shopIconList) {
                getDataBaseHelper().getShopIconDao().createOrUpdate(shopIcon);
            }
            
            conn.commit(savepoint);

            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "insertShopIconList success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertShopIconList fail！", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertShopIconList rollback fail！", e1);
                }
            }
        } finally {
            try {
                getDataBaseHelper().getShopIconDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertShopIconList insert fail！", e);
                }
            }
        }
	}

	/**
	 * Upserts black-list macs in one savepoint; each row's expiretime decides when
	 * deletExpireBlackMac drops it, and queryWifiBlackMacByMacList reads the rows back by mac.
	 */
	@Override
	public void insertWifiBlackMacList(List<WifiBlackMac> wifiBlackMacList) {
        Logger.dd(TAG, "insertWifiBlackMacList blackList:%s", wifiBlackMacList);

        if (wifiBlackMacList == null || wifiBlackMacList.isEmpty()) {
            return;
        }
        
        LogUtil.d(TAG, "insertWifiBlackMacList blackList size=" + wifiBlackMacList.size());

        DatabaseConnection conn;
        Savepoint savepoint;
        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiBlackMacDao().setAutoCommit(conn, false);
            
            savepoint = conn.setSavePoint("savePointOffline");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "insertWifiBlackMacList fail3", e);
            }
            return;
        }

        try {
            for (WifiBlackMac wifiBlackMac : wifiBlackMacList) {
                getDataBaseHelper().getWifiBlackMacDao().createOrUpdate(wifiBlackMac);
            }
            
            conn.commit(savepoint);
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "insertWifiBlackMacList success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiBlackMacList fail1", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiBlackMacList fail2", e);
                }
            }
        } finally {
            try {
                getDataBaseHelper().getWifiBlackMacDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiBlackMacList fail3", e);
                }
            }
        }
	}

	/**
	 * Upserts location cells in one savepoint; checkSsidTableSize orders these rows by
	 * nextWifiTime, and queryWifiLocation looks them up by coordinates.
	 */
	@Override
	public void insertWifiLocationList(List<WifiLocation> wifiLocationList) {
        Logger.dd(TAG, "insertWifiLocationList wifiLocationList:%s", wifiLocationList);

        if (wifiLocationList == null || wifiLocationList.isEmpty()) {
            return;
        }
        
        LogUtil.d(TAG, "insertWifiLocationList wifiLocationList size=" + wifiLocationList.size());

        DatabaseConnection conn;
        Savepoint savepoint;
        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiLocationDao().setAutoCommit(conn, false);
            
            savepoint = conn.setSavePoint("savePointOffline");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "insertWifiLocationList fail3", e);
            }
            return;
        }

        try {
            for (WifiLocation wifiLocation : wifiLocationList) {
                getDataBaseHelper().getWifiLocationDao().createOrUpdate(wifiLocation);
            }
            
            conn.commit(savepoint);
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "insertWifiLocationList success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiLocationList fail1", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiLocationList fail2", e1);
                }
            }
        } finally {
            try {
                getDataBaseHelper().getWifiLocationDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiLocationList fail3", e);
                }
            }
        }
	}

	/**
	 * Upserts per-mac rows in one savepoint; these are the rows that deletExpireOrOfflineMac
	 * prunes and updateSsidMacExpireTime re-dates.
	 */
	@Override
	public void insertWifiMacList(List<WifiSsidMac> wifiSsidMacList) {
        Logger.dd(TAG, "insertWifiMacList wifiSsidMacList:%s", wifiSsidMacList);

        if (wifiSsidMacList == null || wifiSsidMacList.isEmpty()) {
            return;
        }
        
        LogUtil.d(TAG, "insertWifiMacList wifiSsidMacList size=" + wifiSsidMacList.size());

        DatabaseConnection conn;
        Savepoint savepoint;
        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiSsidMacDao().setAutoCommit(conn, false);
            
            savepoint = conn.setSavePoint("savePointOffline");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "insertWifiMacList fail3", e);
            }
            return;
        }

        try {
            for (WifiSsidMac wifiSsidMac : wifiSsidMacList) {
                getDataBaseHelper().getWifiSsidMacDao().createOrUpdate(wifiSsidMac);
            }
            
            conn.commit(savepoint);
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "insertWifiMacList success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiMacList fail1", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiMacList fail2", e1);
                }
            }
        } finally {
            try {
                getDataBaseHelper().getWifiSsidMacDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiMacList fail3", e);
                }
            }
        }
	}

	/**
	 * Upserts ssid rows in one savepoint while carrying over the timestamp already stored for each
	 * known ssid id. Incoming data therefore does not replace the local timestamp that
	 * updateSsidTimeStamp maintains.
	 */
	@Override
	public void insertWifiSsidList(List<WifiSsid> wifiSsidList) {
        Logger.dd(TAG, "insertWifiSsidList wifiSsidList:%s", wifiSsidList);

        if (wifiSsidList == null || wifiSsidList.isEmpty()) {
            return;
        }
        
        LogUtil.d(TAG, "insertWifiSsidList wifiSsidList size=" + wifiSsidList.size());

        DatabaseConnection conn;
        Savepoint savepoint;
        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiSsidDao().setAutoCommit(conn, false);
            
            savepoint = conn.setSavePoint("savePointOffline");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "insertWifiSsidList fail3", e);
            }
            return;
        }

        try {
            // Ids are gathered first so the existing rows can be fetched in one IN query rather
            // than one query per ssid.
            List<Long> ssidIdList = new ArrayList<Long>();
            for (WifiSsid wifiSsid : wifiSsidList) {
                ssidIdList.add(wifiSsid.getSsidId());
            }
            
            // Returns null when no id is stored yet or the query fails, and then every ssid is
            // written with its incoming timestamp. Example: incoming ssid 7 with timestamp 0 and a
            // stored ssid 7 with timestamp 500 is written with 500.
            HashMap<Long, WifiSsid> wifiSsidMap = queryWifiSsidBySsidIdList(ssidIdList);

            // keep the locally stored timestamp of ssids that already exist
            for (WifiSsid wifiSsid : wifiSsidList) {
                if (wifiSsidMap != null) {
                    WifiSsid tempWifiSsid = wifiSsidMap.get(wifiSsid.getSsidId());
                    if (tempWifiSsid != null) {
                        wifiSsid.setTimeStamp(tempWifiSsid.getTimeStamp());
                    }
                }
                LogUtil.d(TAG, "[insertWifiSsidList]" + wifiSsid.toString());
                getDataBaseHelper().getWifiSsidDao().createOrUpdate(wifiSsid);
            }
            
            conn.commit(savepoint);
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "insertWifiSsidList success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiSsidList fail1", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiSsidList fail2", e1);
                }
            }
        } finally {
            try {
                getDataBaseHelper().getWifiSsidDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiSsidList fail3", e);
                }
            }
        }
	}

	/**
	 * Returns up to MAX_SYNC_MAC_RECORDS sync rows, newest timestamp first; an empty table or an
	 * SQL error gives null rather than an empty list, so callers must check for null.
	 */
	@Override
	public List<WifiSyncMac> queryNeedSynMacs() {
        try {
            List<WifiSyncMac> syncMacs = getDataBaseHelper().getWifiSyncMacDao().queryBuilder().orderBy("timestamp", false).limit
                    (MAX_SYNC_MAC_RECORDS).query();
            if (syncMacs != null && !syncMacs.isEmpty()) {
                LogUtil.d(TAG, "queryNeedSynMacs list size=" + syncMacs.size());
                return syncMacs;
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
        return null;
	}

	/**
	 * Equality lookup on a column named by the caller. A non-empty value is compared as a string;
	 * otherwise longValue is used, so ("ssidid", null, 42) finds ssidid = 42. An empty key, no
	 * match or an error gives null.
	 */
	@Override
	public List<WifiSsid> queryOfflineWifiByKey(String key, String value, long longValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                QueryBuilder<WifiSsid, Integer> builder = getDataBaseHelper().getWifiSsidDao().queryBuilder();
                List<WifiSsid> wifiSsids = null;
                if (!TextUtils.isEmpty(value)) {
                    wifiSsids = builder.where().eq(key, value).query();
                } else {
                    wifiSsids = builder.where().eq(key, longValue).query();
                }

                if (wifiSsids.size() > 0) {
                    return wifiSsids;
                }
            } catch (SQLException e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, e);
                }
            }
        }
        return null;
	}

	/**
	 * Lists the ssid rows with status "-1", the set that deletOfflineSsid removes; no rows or an
	 * error gives null.
	 */
	@Override
	public List<WifiSsid> queryOfflineWifiSsid() {
        
        try {
            List<WifiSsid> result = getDataBaseHelper().getWifiSsidDao().queryBuilder().where().eq("status", "-1").query();
            if (result.isEmpty()) {
                return null;
            }
            LogUtil.d(TAG, "[queryOfflineWifiSsid]" + result.toString());
            return result;
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
        return null;
	}

	/**
	 * Fetches icons whose shopid is in the list with one IN query; on an SQL error, the empty list
	 * created up front is returned instead of null.
	 */
	@Override
	public List<ShopIcon> queryShopIconByShopIdList(List<String> shopIdList) {
        List<ShopIcon> shopIconList = new ArrayList<ShopIcon>();
        try {
            shopIconList = getDataBaseHelper().getShopIconDao().queryBuilder().where().in("shopid", shopIdList).query();

            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "queryShopIconBySignList success shopIconList size " + (shopIconList != null ? shopIconList.size() : null));
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }
        return shopIconList;
	}

	/**
	 * Reads black-list rows for the given macs and indexes them by mac; null comes back when
	 * nothing matched or the query failed.
	 */
	@Override
	public HashMap<String, WifiBlackMac> queryWifiBlackMacByMacList(List<String> macList) {
        List<WifiBlackMac> result = new ArrayList<WifiBlackMac>();
        try {
            result = getDataBaseHelper().getWifiBlackMacDao().queryBuilder().where().in("mac", macList).query();

            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "queryWifiBlackMacByMacList success list size " + (result != null ? result.size() : null));
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }

        if (result != null && !result.isEmpty()) {
            HashMap<String, WifiBlackMac> returnList = new HashMap<String, WifiBlackMac>();
            for (WifiBlackMac macTemp : result) {
                // A later row with the same mac replaces an earlier one in the map.
                returnList.put(macTemp.getMac(), macTemp);
            }

            return returnList;
        }

        return null;
	}

	/**
	 * Finds the location cell whose two coordinates both match; if several rows match, the first
	 * one returned is used, and no match or an error gives null.
	 */
	@Override
	public WifiLocation queryWifiLocation(int locationX, int locationY) {
        try {
            List<WifiLocation> locationList = getDataBaseHelper().getWifiLocationDao().queryBuilder().where().eq("locationx", locationX).and()
                    .eq("locationy",
                            locationY).query();
            if (locationList != null && !locationList.isEmpty()) {
                return locationList.get(0);
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "SQLException in queryWifiLocation", e);
            }
        }
        return null;
	}

	/**
	 * Looks up ssid rows by id with one IN query and keys them by ssid id, which is how
	 * insertWifiSsidList finds stored timestamps; empty input, no match or an SQL error gives
	 * null.
	 */
	@Override
	public HashMap<Long, WifiSsid> queryWifiSsidBySsidIdList(List<Long> ssidIdList) {
        if (ssidIdList == null || ssidIdList.isEmpty()) {
            return null;
        }

        List<WifiSsid> wifiSsids = null;
        try {
            QueryBuilder<WifiSsid, Integer> builder = getDataBaseHelper().getWifiSsidDao().queryBuilder();
            builder.where().in("ssidid", ssidIdList);
            wifiSsids = builder.query();
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "queryWifiSsidBySsidIdList success\n" + wifiSsids.toString());
            }
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, e);
            }
        }

        if (wifiSsids != null && !wifiSsids.isEmpty()) {
            HashMap<Long, WifiSsid> ssidList = new HashMap<Long, WifiSsid>();
            for (WifiSsid wifiSsid : wifiSsids) {
                ssidList.put(wifiSsid.getSsidId(), wifiSsid);
            }

            return ssidList;
        }

        return null;
	}

	/**
	 * Each string is matched against the ssid column, not ssidid, and only rows with status "0"
	 * are kept. One query runs per non-empty string, with results appended in input order, so an
	 * ssid listed twice adds its rows twice.
	 */
	@Override
	public List<WifiSsid> queryWifiSsidBySsidList(List<String> ssidIdList) {
        List<WifiSsid> wifiSsidList = new ArrayList<WifiSsid>();
        if (ssidIdList == null || ssidIdList.isEmpty()) {
            return wifiSsidList;
        }
        try {
            QueryBuilder<WifiSsid, Integer> builder = getDataBaseHelper().getWifiSsidDao().queryBuilder();
            for (String ssidId : ssidIdList) {
                if (!TextUtils.isEmpty(ssidId)) {
                    // The SelectArg placeholder is bound after prepare(), so the string goes in as
                    // a bound argument rather than being spliced into the SQL text.
                    SelectArg arg = new SelectArg();
                    // Each pass sets the filter afresh on the shared builder before preparing the
                    // query for the current string.
                    builder.where().eq("ssid", arg).and().eq("status", "0");
                    PreparedQuery<WifiSsid> query = builder.prepare();
                    arg.setValue(ssidId);
                    List<WifiSsid> wifiSsidTemps = getDataBaseHelper().getWifiSsidDao().query(query);
                    if (wifiSsidTemps != null && !wifiSsidTemps.isEmpty()) {
                        wifiSsidList.addAll(wifiSsidTemps);
                    }
                }
            }
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "queryWifiSsidBySsidList success");
            }

        } catch (SQLException e) {
            // An error part-way through leaves the rows already collected in the list, and that
            // partial list is returned.
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "SQLException in queryWifiSsidBySsidList", e);
            }
        }
        Logger.dd(TAG, "queryWifiSsidBySsidList wifiSsidList:%s", wifiSsidList);

        return wifiSsidList;
	}

	/**
	 * Returns the first per-mac row whose mac equals the string; an empty string, no match or an
	 * error gives null.
	 */
	@Override
	public WifiSsidMac queryWifiSsidMacByMac(String macStr) {
        if (!TextUtils.isEmpty(macStr)) {
            try {
                List<WifiSsidMac> macList = getDataBaseHelper().getWifiSsidMacDao().queryBuilder().where().eq("mac", macStr).query();
                if (macList.size() <= 0) {
                    return null;
                } else {
                    return macList.get(0);
                }

            } catch (SQLException e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, e);
                }
            }
        }
        return null;
	}

	/**
	 * Runs an IN lookup over many macs; empty input returns a fresh empty list before touching the
	 * database, and an SQL error returns that same pre-built empty list.
	 */
	@Override
	public List<WifiSsidMac> queryWifiSsidMacByMacList(List<String> macStrList) {
        List<WifiSsidMac> wifiSsidMacList = new ArrayList<WifiSsidMac>();
        if (macStrList == null || macStrList.isEmpty()) {
            return wifiSsidMacList;
        }

        try {
            wifiSsidMacList = getDataBaseHelper().getWifiSsidMacDao().queryBuilder().where().in("mac", macStrList).query();
        } catch (SQLException e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "SQLException in queryWifiSsidMacByMacList", e);
            }
        }

        Logger.dd(TAG, "queryWifiSsidMacByMacList wifiSsidMacList:%s", wifiSsidMacList);

        return wifiSsidMacList;
	}

	/**
	 * Sets expiretime on every per-mac row of each listed ssid inside one savepoint, so either all
	 * ssids get the new time or, on failure, none do; deletExpireOrOfflineMac later compares this
	 * column against the clock.
	 */
	@Override
	public void updateSsidMacExpireTime(List<Long> ssidIdList, long expireTime) {
        if (ssidIdList == null || ssidIdList.isEmpty()) {
            return;
        }

        DatabaseConnection conn;
        Savepoint savepoint;

        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiSsidMacDao().setAutoCommit(conn, false);
            savepoint = conn.setSavePoint("savePointTime");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "updateSsidMacExpireTime fail", e);
            }
            return;
        }

        try {
            // One UpdateBuilder is reused; each pass sets the value and a filter for the current
            // ssid id before update, so one UPDATE runs per id.
            UpdateBuilder<WifiSsidMac, Integer> builder = getDataBaseHelper().getWifiSsidMacDao().updateBuilder();

            for (long ssidId : ssidIdList) {
                builder.updateColumnValue("expiretime", expireTime);
                builder.where().eq("ssidid", ssidId);
                builder.update();
            }

            conn.commit(savepoint);
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "updateSsidMacExpireTime success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidMacExpireTime fail", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidMacExpireTime fail", e1);
                }
            }

        } finally {
            try {
                getDataBaseHelper().getWifiSsidMacDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidMacExpireTime fail", e);
                }
            }
        }
	}

	/**
	 * Renames a match type across the ssid table: every row whose matchtype equals matchType gets
	 * newMatchType in a single UPDATE inside a savepoint. If no row matches, the commit still runs
	 * and nothing changes.
	 */
	@Override
	public void updateSsidMatchType(String matchType, String newMatchType) {
        DatabaseConnection conn;
        Savepoint savepoint;

        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiSsidDao().setAutoCommit(conn, false);
            savepoint = conn.setSavePoint("savePointMatchType");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "updateSsidMatchType fail", e);
            }
            return;
        }

        try {
            UpdateBuilder<WifiSsid, Integer> builder = getDataBaseHelper().getWifiSsidDao().updateBuilder();

            builder.updateColumnValue("matchtype", newMatchType);
            builder.where().eq("matchtype", matchType);
            builder.update();

            conn.commit(savepoint);
            
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "updateSsidMatchType success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidMatchType fail", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "insertWifiMacList fail", e1);
                }
            }

        } finally {
            try {
                getDataBaseHelper().getWifiSsidDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidMatchType fail", e);
                }
            }
        }
	}

	/**
	 * Copies each SsidVO timestamp onto the ssid row with the matching id in one savepoint;
	 * entries with a timestamp of 0 or less are skipped, so they cannot overwrite a stored time.
	 * insertWifiSsidList preserves this timestamp when the same ssid is upserted again.
	 */
	@Override
	public void updateSsidTimeStamp(List<SsidVO> ssidVOList) {
        if (ssidVOList == null || ssidVOList.isEmpty()) {
            return;
        }

        DatabaseConnection conn;
        Savepoint savepoint;

        try {
            conn = getDataBaseHelper().getConnectionSource().getReadWriteConnection();
            getDataBaseHelper().getWifiSsidDao().setAutoCommit(conn, false);
            savepoint = conn.setSavePoint("savePointTime");
        } catch (Exception e) {
            if (LogUtil.isSwitch()) {
                LogUtil.e(TAG, "updateSsidTimeStamp fail", e);
            }
            return;
        }

        try {
            UpdateBuilder<WifiSsid, Integer> builder = getDataBaseHelper().getWifiSsidDao().updateBuilder();

            for (SsidVO ssidVO : ssidVOList) {
                // Example: entries (id 3, timestamp 1200) and (id 4, timestamp 0) update only ssid
                // 3.
                if (ssidVO.timestamp > 0) {
                    builder.updateColumnValue("timestamp", ssidVO.timestamp);
                    builder.where().eq("ssidid", ssidVO.id);
                    builder.update();
                }
            }

            conn.commit(savepoint);
            if (LogUtil.isSwitch()) {
                LogUtil.i(TAG, "updateSsidTimeStamp success");
            }
        } catch (Exception e) {
            try {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidTimeStamp fail", e);
                }
                conn.rollback(savepoint);
            } catch (SQLException e1) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidTimeStamp fail", e1);
                }
            }

        } finally {
            try {
                getDataBaseHelper().getWifiSsidDao().setAutoCommit(conn, true);
            } catch (Exception e) {
                if (LogUtil.isSwitch()) {
                    LogUtil.e(TAG, "updateSsidTimeStamp fail", e);
                }
            }
        }
	}
    
}
