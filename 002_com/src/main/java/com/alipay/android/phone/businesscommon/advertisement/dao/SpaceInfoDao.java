/*
 * Writes SpaceInfoTable rows through an ORMLite Dao and matches rows by spaceCode. Both write
 * methods first query for a row with the same spaceCode and copy its id onto the given object, so
 * the write replaces that row. update2 only updates existing rows, while saveOrUpdate inserts a
 * row when none matches. The database helper is a static created lazily and shared by all
 * instances, and each instance caches its own Dao from it.
 */
package com.alipay.android.phone.businesscommon.advertisement.dao;

import android.content.Context;

import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public final class SpaceInfoDao {
    /**
     * This is static, so every SpaceInfoDao uses the same helper once the first getDatabaseHelper
     * call has created it.
     */
    private static AdDBHelper databaseHelper = null;
    private final Context    context;
    private Dao              dao;

    private SpaceInfoDao(Context context){
        this.context = context;
    }

    public static SpaceInfoDao create2() {
        return new SpaceInfoDao(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    public final boolean update2(SpaceInfoTable spaceInfo) throws SQLException {
        boolean updated = true;
        List existing = this.getDao().queryBuilder().where().eq("spaceCode", spaceInfo.spaceCode).query();
        if (existing.isEmpty()) {
            // When no row has this spaceCode, the method returns false and inserts nothing.
            updated = false;
        } else {
            // If several rows share the spaceCode, only the first one's id is used.
            spaceInfo.id = ((SpaceInfoTable) existing.get(0)).id;
            // ORMLite returns the number of rows changed, so zero makes the result false.
            if (this.getDao().update((Object) spaceInfo) <= 0) {
                updated = false;
            }
        }

        return updated;
    }

    public final AdDBHelper getDatabaseHelper() {
        synchronized (this) {
            if (databaseHelper == null) {
                databaseHelper = new AdDBHelper(this.context);
            }

            return databaseHelper;
        }
    }

    public final boolean saveOrUpdate(SpaceInfoTable spaceInfo) throws SQLException {
        boolean saved;
        List existing = this.getDao().queryBuilder().where().eq("spaceCode", spaceInfo.spaceCode).query();
        if (existing.isEmpty()) {
            // Here the result is true only when create reports at least one inserted row.
            saved = this.getDao().create((Object) spaceInfo) > 0;
        } else {
            spaceInfo.id = ((SpaceInfoTable) existing.get(0)).id;
            saved = this.getDao().update((Object) spaceInfo) > 0;
        }

        return saved;
    }

    public final Dao getDao() {
        if (this.dao == null) {
            // The Dao is fetched from the shared helper on first use and then reused by this
            // instance.
            this.dao = this.getDatabaseHelper().getSpaceInfoDao();
        }

        return this.dao;
    }
}
