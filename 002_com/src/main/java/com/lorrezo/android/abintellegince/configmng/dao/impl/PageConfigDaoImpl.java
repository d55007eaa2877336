/*
 * Implements PageConfigDao on top of the ORMLite DAO from PageConfigDOHelper: it writes single
 * rows, reads the rows visible to an operator, deletes everything and counts rows. Read and delete
 * errors are logged and turned into null, zero or -1 results rather than thrown. Failing to obtain
 * the DAO at construction does throw.
 */
package com.lorrezo.android.abintellegince.configmng.dao.impl;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.lorrezo.android.abintellegince.configmng.dao.PageConfigDao;
import com.lorrezo.android.abintellegince.model.PageConfigDO;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

import java.sql.SQLException;
import java.util.List;

public class PageConfigDaoImpl implements PageConfigDao{
    private static final String TAG = "PageConfigDaoImpl";
    private PageConfigDOHelper mPageConfigDOHelper;
    private Dao mPageConfigDao;
    private static PageConfigDao instance;

    /**
     * Obtaining the DAO needs the launcher application context; an SQLException here is rethrown
     * as RuntimeException, so no instance exists without a DAO.
     */
    public PageConfigDaoImpl(){
        try {
            if(mPageConfigDao==null){
                mPageConfigDOHelper = PageConfigDOHelper.getHelper(LauncherApplicationAgent.getInstance().getApplicationContext());
                mPageConfigDao = mPageConfigDOHelper.getPageConfigDao();
            }
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            throw new RuntimeException(e);
        }

    }

    public synchronized static PageConfigDao getInstance(){
        if(instance==null){
            instance = new PageConfigDaoImpl();
        }
        return instance;
    }

    @Override
    public boolean saveOrUpdate(PageConfigDO pcdo) {
        boolean result = true;
        try {
            // createOrUpdate inserts the row or updates the one with the same id; a failure
            // returns false instead of throwing.
            mPageConfigDao.createOrUpdate(pcdo);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            result = false;
        }
        return result;
    }

    @Override
    public List queryConfigByPageId(String pageId,String operatorId) {
        List resultList = null;

        // currentThreadTimeMillis measures this thread's CPU time, so the logged cost excludes
        // time spent blocked.
        long start = SystemClock.currentThreadTimeMillis();
        QueryBuilder qb = mPageConfigDao.queryBuilder();
        try {
            // Matches rows whose operator_id equals operatorId or is null, so shared rows come
            // back for every user; on error resultList stays null.
            resultList = qb.where().eq("operator_id", operatorId).or().isNull("operator_id").query();

        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);

        }
        PageRouterLogUtil.debug(TAG," queryConfigByPageId "+" pageId="+pageId+"cost "+( SystemClock.currentThreadTimeMillis()-start));
        return resultList;
    }

    @Override
    public int deleteAll() {
        int changed = 0;
        DeleteBuilder db = mPageConfigDao.deleteBuilder();
        try {
            // A DeleteBuilder with no where clause removes every row; changed stays 0 if the
            // delete throws.
            changed = db.delete();
        } catch (SQLException e) {
            PageRouterLogUtil.debug(TAG, " delete data exception , e: " + e.toString());
        }
        PageRouterLogUtil.debug(TAG,"delete "+changed+" counts in db");
        return changed;
    }

    @Override
    public int getTotalConfigCount() {
        int count = 0;
        try {
            // Loads every row to count them; -1 signals an error.
            count = mPageConfigDao.queryForAll().size();
        } catch (SQLException e) {
            PageRouterLogUtil.error(TAG, e);
            count = -1;
        }
        return count;
    }
}
