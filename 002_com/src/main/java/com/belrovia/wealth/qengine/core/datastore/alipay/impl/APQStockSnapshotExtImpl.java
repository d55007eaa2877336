/*
 * Stores derived stock snapshot records (APQStockSnapshotExt) in a local ORMLite table, matched by
 * symbol. Each method creates the inherited dao on first use. Errors are caught and logged, so
 * callers get null or no effect instead of an exception. The batch write looks up each item
 * through query and reuses the stored row's id, so a symbol keeps one row and is overwritten only
 * by data with an equal or later timeStamp.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.impl;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshotExt;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class APQStockSnapshotExtImpl extends APQBaseStockImpl implements
		APQStockDataBaseDao<APQStockSnapshotExt> {

	private final static String TAG = "APQStockSnapshotExtImpl";

	public APQStockSnapshotExtImpl() {
		super(APQStockSnapshotExt.class);

	}

	/**
	 * 清空衍生数据的所有数据
	 */

	public void clearAllData() {

		// Deletes every row but keeps the table itself; any exception is only logged.
		try {
			if (helper == null) {
				dao = createDao(APQStockSnapshotExt.class);
			}
			ConnectionSource connectionSource = helper.getConnectionSource();
			TableUtils.clearTable(connectionSource, APQStockSnapshotExt.class);
			LoggerFactory.getTraceLogger().info(TAG, "清除本地衍生数据所有数据完成");

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);

		}

	}

	/**
	 * 批量写入，已存在的记录仅在时间戳不早于旧记录时更新
	 * 
	 * @param list
	 */

	public synchronized void createOrUpdate(final List<APQStockSnapshotExt> list) {
		// A null or empty list returns before any database work.
		if (list == null || list.size() == 0) {
			return;
		}
		if (dao == null) {
			dao = createDao(APQStockSnapshotExt.class);
		}
		try {
			// The loop is handed to dao.callBatchTasks so it runs as one batch; its null return
			// value is discarded.
			Callable<List<APQStockSnapshotExt>> callable = new Callable<List<APQStockSnapshotExt>>() {

				@Override
				public List<APQStockSnapshotExt> call() throws Exception {
					APQStockSnapshotExt oldItem = null;
					for (APQStockSnapshotExt item : list) {
						oldItem = query(item.symbol);
						// Equal timestamps count as newer: a stored timeStamp of 100 is replaced
						// by an incoming 100 but kept against an incoming 99.
						if (oldItem == null
								|| (oldItem != null && item.timeStamp >= oldItem
										.timeStamp)) {
							if (oldItem != null) {
								// Copying the stored id makes dao.createOrUpdate update that row
								// instead of inserting a second row for the same symbol.
								item.id = oldItem.id;
							}
							if (dao == null) {
								dao = createDao(APQStockSnapshotExt.class);
							}
							dao.createOrUpdate(item);
						}

					}
					return null;
				}

			};
			dao.callBatchTasks(callable);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "createOrUpdate", e);
		}

	}

	/**
	 * 查询单个实体对象
	 * 
	 * @param symbol
	 */
	public APQStockSnapshotExt query(String symbol) {
		// Returns the first row whose symbol matches, or null when none exists or the query fails.
		try {
			if (dao == null) {
				dao = createDao(APQStockSnapshotExt.class);
			}
			QueryBuilder<APQStockSnapshotExt, Integer> queryBuilder = dao
					.queryBuilder();
			queryBuilder.where().eq("symbol", symbol);
			return queryBuilder.queryForFirst();

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "query", e);
		}
		return null;

	}

	/**
	 * 查询实体队列
	 * 
	 * @param symbolList
	 * @return
	 */
	public List<APQStockSnapshotExt> queryList(List<String> symbolList) {
		// Returns every row whose symbol is in symbolList, using one SQL IN clause; null means the
		// query failed.
		try {
			if (dao == null) {
				dao = createDao(APQStockSnapshotExt.class);
			}
			QueryBuilder<APQStockSnapshotExt, Integer> queryBuilder = dao
					.queryBuilder();
			queryBuilder.where().in("symbol", symbolList);
			return queryBuilder.query();

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "queryList", e);
		}
		return null;

	}

}
