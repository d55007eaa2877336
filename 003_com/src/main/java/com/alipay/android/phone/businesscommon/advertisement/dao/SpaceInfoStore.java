/*
 * Wraps ORMLite access to the space-info table. Each getInstance call builds a new store over the
 * application context, but all stores share one lazily created database helper held in a static
 * field. Each store caches its own DAO from that helper on first use. The save and update methods
 * look rows up by spaceCode and then write by id.
 */
package com.alipay.android.phone.businesscommon.advertisement.dao;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBOpenHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * CDP底层广告SDK - AdSpaceInfo数据库存取封装类
 *
 */
public final class SpaceInfoStore {
    /**
     * Shared by every instance and created once, under the class lock, in getDbHelper.
     */
    private static AdDBOpenHelper  dbHelper;
    /**
     * Per-instance cache, filled on the first getDao call.
     */
    private Dao<SpaceInfoTable, Integer> dao;
    private final Context          context;


    public static SpaceInfoStore getInstance() {
        Context appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        return new SpaceInfoStore(appContext);
    }

    private SpaceInfoStore(Context context) {
        this.context = context;
    }

    /**
     * 插入或更新SpaceInfo
     *
     * @return true - 操作成功
     */
    public boolean saveSpaceInfo(SpaceInfoTable spaceRec) throws SQLException {
        // Upsert keyed on spaceCode. If any row has the same code, the first match's id is copied
        // into spaceRec, which changes the caller's object, and the row is updated by that id;
        // otherwise a new row is created. The result is true only when the DAO reports at least
        // one affected row, and a SQLException from the query or the write reaches the caller.
        boolean result = false;
        List<SpaceInfoTable> codeInfoList = getDao().queryBuilder().where()
                .eq("spaceCode", spaceRec.spaceCode).query();
        if (!codeInfoList.isEmpty()) {
            spaceRec.id = codeInfoList.get(0).id;
            if (getDao().update(spaceRec) > 0) {
                result = true;
            }
        } else {
            if (getDao().create(spaceRec) > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 根据 spaceCode 更新SpaceInfo
     *
     * @return true - 操作成功
     */
    public boolean updateSpaceInfo(SpaceInfoTable spaceRec) throws SQLException {
         // Uses the same lookup as saveSpaceInfo but never inserts: with no row for the code it
         // returns false without writing.
         boolean result = false;
         List<SpaceInfoTable> codeInfoList = getDao().queryBuilder().where()
                 .eq("spaceCode", spaceRec.spaceCode).query();
         if (!codeInfoList.isEmpty()) {
             spaceRec.id = codeInfoList.get(0).id;
             if (getDao().update(spaceRec) > 0) {
                 result = true;
             }
         }
         return result;
     }

    /**
     * 获取SQLite帮助类
     */
    @SuppressLint("NewApi")
    public AdDBOpenHelper getDbHelper() {
        // The class lock guards creation, not the instance, because the helper is static and
        // getInstance hands out a fresh instance each time.
        synchronized (SpaceInfoStore.class) {
            if (dbHelper == null) {
                dbHelper = new AdDBOpenHelper(this.context);
            }
        }
        return dbHelper;
    }

    /**
     * 获取SpaceInfo表的DAO
     */
    public Dao<SpaceInfoTable, Integer> getDao() {
        if (dao == null) {
            dao = getDbHelper().getSpaceInfoDao();
        }
        return dao;
    }

}
