/*
 * Stores one home-info record per public ID and user ID pair through an ORMLite DAO that the
 * constructor obtains from the life database helper. Each method builds its own statement on that
 * DAO. Each method also catches the SQLException, logs it and returns false or null instead of
 * throwing, so callers must check the return value.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.TMLifeHomeInfo;
import com.alipay.mobile.life.model.dao.ITMLifeHomeInfoDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class TMLifeHomeInfoDaoImpl
    implements ITMLifeHomeInfoDao
{

    private static final String TAG = "TMLifeHomeInfoDaoImpl";
    /**
     * Set once by the constructor and shared by every method; it stays null when the helper lookup
     * throws.
     */
    private Dao dao;
    private LifeDatabaseHelper helper;

    public TMLifeHomeInfoDaoImpl()
    {
        dao = null;
        try {
            // A SQLException from either call is caught and logged, which leaves dao null.
            helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
            dao = helper.getDao(com.alipay.mobile.life.model.bean.TMLifeHomeInfo.class);
            return;
        } catch (SQLException sqlexception) {
            LogCatUtil.error(TAG, sqlexception);
        }
    }

    public boolean create(TMLifeHomeInfo household)
    {
        boolean flag = false;
        try {
            // ORMLite returns the number of rows inserted; a failed insert surfaces as a
            // SQLException and yields false.
            int i = dao.create(household);
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return flag;
    }

    public boolean delete(String s, String s1)
    {
        boolean flag = false;
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            // Both keys must match, so only the record for this public ID and this user is
            // removed.
            deleteBuilder.where().eq("publicId", s).and().eq("userId", s1);
            int i = deleteBuilder.delete();
            LogCatUtil.debug(TAG, (new StringBuilder("delete: deleteHomeInfo count=")).append(i).toString());
            // The count is compared with -1, not zero, so a delete that matches nothing still
            // succeeds; for example, a count of 0 returns true.
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return flag;
    }

    public TMLifeHomeInfo query(String s, String s1)
    {
        try {
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("publicId", s).and().eq("userId", s1);
            // queryForFirst yields null when no row matches, so null means either no record or a
            // query error.
            return (TMLifeHomeInfo)queryBuilder.queryForFirst();
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
            return null;
        }
    }

    public boolean update(TMLifeHomeInfo household)
    {
        boolean flag = false;
        try {
            UpdateBuilder updateBuilder = dao.updateBuilder();
            updateBuilder.where().eq("publicId", household.publicId).and().eq("userId", household.userId);
            // Only the homeInfo column is rewritten and other fields of household are ignored;
            // when no row matches, no row is created and the method still returns true, since 0 is
            // not -1.
            updateBuilder.updateColumnValue("homeInfo", household.homeInfo);
            int i = updateBuilder.update();
            if(i != -1)
                flag = true;
        } catch (SQLException sqlexception) {
            LogCatLog.e(TAG, sqlexception);
        }
        return flag;
    }
}
