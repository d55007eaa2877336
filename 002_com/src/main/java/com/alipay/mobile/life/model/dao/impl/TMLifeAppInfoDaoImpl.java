/*
 * Keeps followed public-account app info per user in the shared local database, where publicId
 * plus userId pick a row. create inserts only when query finds no match, and createBatchAppInfo
 * runs create for each item inside one batch task. update replaces a stored entry but keeps its
 * local id and top flag, while updateTopSwitch changes only the top column. queryList returns a
 * user's entries by latest gmtFollowTime, and failures are logged and turned into false or null.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;
import com.alipay.mobile.life.model.dao.ITMLifeAppInfoDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class TMLifeAppInfoDaoImpl implements ITMLifeAppInfoDao {

	private static final String TAG = "TMLifeAppInfoDaoImpl";
	private LifeDatabaseHelper helper;
	private Dao dao;
	
	/**
	 * If getDao throws, the error is logged and dao stays null.
	 */
	public TMLifeAppInfoDaoImpl() {
		try {
			this.helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
			this.dao = this.helper.getDao(TMLifeAppInfo.class);
		} catch (SQLException e) {
			LogCatUtil.error("TMLifeAppInfoDaoImpl", e);
		}
	}

	@Override
	public synchronized boolean create(TMLifeAppInfo item) {
		boolean res = true;
		try {
			TMLifeAppInfo existAppInfo = query(item.publicId, item.userId);
            if (existAppInfo == null) {    // 如果应用已存在，不进行创建，否则创建
            	int row = this.dao.create(item);
                if (row == -1) {
                    res = false;
                }
            }
		} catch (SQLException e) {
			LogCatLog.e(TAG, e);
			res = false;
		}

		return res;
	}

	@Override
	public boolean createBatchAppInfo(final List inAppInfoList) {
		boolean bResult = true;
		try {
			Callable callable = new Callable() {
                @Override
                public List call() {
                    for (TMLifeAppInfo appInfo : (List<TMLifeAppInfo>) inAppInfoList) {
                        create(appInfo);
                    }

                    return null;
                }
            };
            this.dao.callBatchTasks(callable);
		} catch (Exception e) {
			LogCatLog.e(TAG, e);
			bResult = false;
		}
		return bResult;
	}

	@Override
	public boolean delete(String publicId, String userId) {
		boolean res = false;
		try {
			DeleteBuilder deleteBuilder = this.dao.deleteBuilder();
            Where where = deleteBuilder.where();
            where.eq("publicId", publicId).and()
                 .eq("userId", userId);

            int row = deleteBuilder.delete();
            LogCatUtil.debug(TAG, "delete: deleteAppInfo count="+row);

            if (row != -1) {
                res = true;
            }
		} catch (SQLException e) {
			LogCatLog.e(TAG, e);
		}

		return res;
	}

	@Override
	public TMLifeAppInfo query(String publicId, String userId) {
		TMLifeAppInfo appInfo = null;

		try {
			QueryBuilder queryBuilder = this.dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("publicId", publicId).and()
                 .eq("userId", userId);

            appInfo = (TMLifeAppInfo) queryBuilder.queryForFirst();
		} catch (SQLException e) {
			LogCatLog.e(TAG, e);
		}

		return appInfo;
	}

	@Override
	public List queryList(String userId, long size) {
		List<TMLifeAppInfo> appInfoList = null;
		try {
			QueryBuilder queryBuilder = this.dao.queryBuilder();
            queryBuilder.orderBy("gmtFollowTime", false).limit(Long.valueOf(size));

            Where where = queryBuilder.where();
            where.eq("userId", userId);

            appInfoList = queryBuilder.query();
		} catch (SQLException e) {
			LogCatLog.e(TAG, e);
		}

		return appInfoList;
	}

	@Override
	public boolean update(TMLifeAppInfo newAppInfo) {
		boolean bUpdate = false;

		try {
			TMLifeAppInfo existAppInfo = query(newAppInfo.publicId, newAppInfo.userId);
            if (existAppInfo == null) {    // 不存在直接返回false
            	return bUpdate;
            }

            // 沿用本地已有的 id 和置顶状态
            newAppInfo.id = existAppInfo.id;
            newAppInfo.top = existAppInfo.top;
            
            int row = this.dao.update(newAppInfo);
            if (row != -1) {
            	bUpdate = true;
            }
		} catch (SQLException e) {
			LogCatLog.e(TAG, e);
		}
		return bUpdate;
	}

	@Override
	public boolean updateTopSwitch(String publicId, String userId, boolean top) {
		boolean bResult = false;
		try {
			UpdateBuilder queryBuilder = this.dao.updateBuilder();
            Where where = queryBuilder.where();
            where.eq("publicId", publicId).and()
                 .eq("userId", userId);

            queryBuilder.updateColumnValue("top", top);

            int row = queryBuilder.update();
            if (row != -1) {
            	bResult = true;
            }
		} catch (SQLException e) {
			LogCatLog.e(TAG, e);
		}

		return bResult;
	}

	

}
