/*
 * Keeps one LifeHome row per publicId in the shared local database, with lookup, insert-or-update
 * of publicData, and delete. createOrUpdate relies on query to choose between creating and
 * updating, and failures are logged and reported as false or null.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.LifeHome;
import com.alipay.mobile.life.model.dao.IHomeDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class HomeDaoImpl implements IHomeDao {
    private static final String TAG = "HomeDaoImpl";

    private LifeDatabaseHelper helper;
    private Dao                dao;

    /**
     * If getDao throws, only the tag is logged and dao stays null.
     */
    public HomeDaoImpl() {
        try {
            helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            dao = helper.getDao(LifeHome.class);
        } catch (SQLException e) {
            LogCatUtil.error(TAG, TAG);
        }
    }

    @Override
    public boolean createOrUpdate(LifeHome data) {
        boolean res = true;
        try {

            LifeHome old = query(data.publicId);
            if (old == null) {
                dao.create(data);
            } else {
                old.publicData = data.publicData;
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
    public LifeHome query(String publicId) {
        LifeHome result = null;
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("publicId", publicId);

            result = (LifeHome)queryBuilder.queryForFirst();
        } catch (SQLException e) {
            LogCatLog.e(TAG, "exception", e);
        }

        return result;
    }
}
