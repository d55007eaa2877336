/*
 * Keeps one LifeSetting row per publicId in the shared local database, with lookup,
 * insert-or-update of settingData, and delete. createOrUpdate relies on query to choose between
 * creating and updating, and failures are logged and reported as false or null.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.LifeSetting;
import com.alipay.mobile.life.model.dao.ISettingDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class SettingDaoImpl implements ISettingDao {
    private static final String TAG = "SettingDaoImpl";

    private LifeDatabaseHelper  helper;
    private Dao                 dao;

    /**
     * If getDao throws, only the tag is logged and dao stays null.
     */
    public SettingDaoImpl() {
        try {
            helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            dao = helper.getDao(LifeSetting.class);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, TAG);
        }
    }

    @Override
    public boolean createOrUpdate(LifeSetting setting) {
        boolean res = true;
        try {

            LifeSetting old = query(setting.publicId);
            if (old == null) {
                dao.create(setting);
            } else {
                old.settingData = setting.settingData;
                dao.update(old);
            }
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
            res = false;
        }
        return res;
    }

    @Override
    public boolean delete(String publicId) {
        boolean res = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            Where where = deleteBuilder.where();
            where.eq("publicId", publicId);

            int row = deleteBuilder.delete();
            if (row != -1) {
                res = true;
            }
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }
        return res;
    }

    @Override
    public LifeSetting query(String publicId) {
        LifeSetting result = null;
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("publicId", publicId);

            result = (LifeSetting)queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }

        return result;
    }
}
