/*
 * Stores stock snapshot records (APQStockSnapshot) in a local ORMLite table matched by symbol. The
 * dao is created lazily, and errors are logged and swallowed. The batch write checks each item
 * against the row returned by query. It overwrites that row only when the item's date is equal or
 * later, reusing the stored id so a symbol keeps a single row.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.impl;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshot;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class APQStockSnapshotImpl extends APQBaseStockImpl implements
		APQStockDataBaseDao<APQStockSnapshot> {

	private final static String TAG = "APQStockSnapshotImpl";

	public APQStockSnapshotImpl() {
		super(APQStockSnapshot.class);

	}

	/**
	 * 清空快照数据的所有数据
	 */

	public void clearAllData() {

		try {
			// Clears all rows of the snapshot table but keeps its schema.
			if (helper == null) {
				dao = createDao(APQStockSnapshot.class);
			}
			ConnectionSource connectionSource = helper.getConnectionSource();
			TableUtils.clearTable(connectionSource, APQStockSnapshot.class);
			LoggerFactory.getTraceLogger().info(TAG, "清除本地快照所有数据完成");

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);

		}

	}

	/**
	 * 支持队列更新
	 */

	public synchronized void createOrUpdate(final List<APQStockSnapshot> list) {
		// Nothing is written for a null or empty list.
		if (list == null || list.size() == 0) {
			return;
		}

		try {
			// The whole loop runs as one ORMLite batch through callBatchTasks.
			Callable<List<APQStockSnapshot>> callable = new Callable<List<APQStockSnapshot>>() {

				@Override
				public List<APQStockSnapshot> call() throws Exception {
					APQStockSnapshot oldItem = null;
					for (APQStockSnapshot item : list) {
						oldItem = query(item.symbol);
						// Staleness is judged by date: against a stored date of 20, an incoming 20
						// or 21 is written and an incoming 19 is dropped.
						if (oldItem == null
								|| (oldItem != null && item.date >= oldItem
										.date)) {
							if (oldItem != null) {
								// Reusing the stored id turns createOrUpdate into an update of the
								// existing row for that symbol.
								item.id = oldItem.id;
							}

							if (dao == null) {
								dao = createDao(APQStockSnapshot.class);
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
	 * @return
	 */
	public APQStockSnapshot query(String symbol) {
		// Gives the first row for the symbol, or null when there is none or the query throws.
		try {
			if (dao == null) {
				dao = createDao(APQStockSnapshot.class);
			}
			QueryBuilder<APQStockSnapshot, Integer> queryBuilder = dao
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
	public List<APQStockSnapshot> queryList(List<String> symbolList) {
		// Loads the rows for all listed symbols in one IN query; a null result signals a failure.
		try {
			if (dao == null) {
				dao = createDao(APQStockSnapshot.class);
			}
			QueryBuilder<APQStockSnapshot, Integer> queryBuilder = dao
					.queryBuilder();
			queryBuilder.where().in("symbol", symbolList);
			return queryBuilder.query();

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "query", e);
		}
		return null;

	}

}
