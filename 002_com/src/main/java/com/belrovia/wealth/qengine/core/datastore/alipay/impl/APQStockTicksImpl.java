/*
 * Stores tick-by-tick trade records (APQStockTicksItem) in a local ORMLite table. A record is
 * identified by symbol plus date, so one symbol can hold many rows. Methods create the inherited
 * dao lazily and log and swallow errors, returning null, false or nothing. Besides lookups and a
 * batch upsert, the class offers newest-first paging by date. It can also delete a symbol's rows,
 * either all of them or only those older than a cutoff.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.impl;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.alipay.dao.APQStockDataBaseDao;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockTicksItem;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Description: 逐笔成交存储实体实现
 */
public class APQStockTicksImpl extends APQBaseStockImpl implements
		APQStockDataBaseDao<APQStockTicksItem> {

	private final static String TAG = "APQStockSecuInfoImpl";

	public APQStockTicksImpl() {
		super(APQStockTicksItem.class);

	}

	/**
	 * 清空逐笔数据的所有数据
	 */

	public void clearAllData() {

		try {
			// Deletes every tick row but keeps the table.
			if (helper == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			ConnectionSource connectionSource = helper.getConnectionSource();
			TableUtils.clearTable(connectionSource, APQStockTicksItem.class);
			LoggerFactory.getTraceLogger().info("APQStockTicksImpl", "清除本地明细所有数据完成");

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);

		}

	}

	/**
	 * 支持队列更新
	 */
	public void createOrUpdate(final List<APQStockTicksItem> list) {
		if (list == null || list.size() == 0) {
			return;
		}

		try {
			Callable<List<APQStockTicksItem>> callable = new Callable<List<APQStockTicksItem>>() {

				@Override
				public List<APQStockTicksItem> call() throws Exception {
					APQStockTicksItem oldItem = null;
					for (APQStockTicksItem item : list) {
						// Matches on symbol and date. A tick already stored for that exact date is
						// updated, and any other date adds a new row. Unlike the snapshot stores,
						// there is no newer-than check.
						oldItem = query(item.symbol, item.date);
						if (oldItem != null) {
							item.id = oldItem.id;
						}
						// With the copied id, createOrUpdate updates the stored row; without one
						// it inserts.
						dao.createOrUpdate(item);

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
	public APQStockTicksItem query(String symbol) {
		// Returns only one row for the symbol. No ordering is set here, so with many ticks per
		// symbol, which row comes back is not fixed.
		try {
			if (dao == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			QueryBuilder<APQStockTicksItem, Integer> queryBuilder = dao
					.queryBuilder();
			queryBuilder.where().eq("symbol", symbol);
			return queryBuilder.queryForFirst();

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "query", e);
		}
		return null;

	}

	/**
	 * 查询单个实体对象
	 * 
	 * @param symbol
	 * @param date
	 * @return
	 */
	public APQStockTicksItem query(String symbol, long date) {
		try {
			if (dao == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			QueryBuilder<APQStockTicksItem, Integer> queryBuilder = dao
					.queryBuilder();
			// Both conditions must hold. Returns null if no tick exists at that exact date or the
			// query fails.
			queryBuilder.where().eq("symbol", symbol).and().eq("date", date);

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
	public List<APQStockTicksItem> queryList(List<String> symbolList) {
		try {
			if (dao == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			QueryBuilder<APQStockTicksItem, Integer> queryBuilder = dao
					.queryBuilder();
			// Returns all ticks of every listed symbol, with no ordering or paging.
			queryBuilder.where().in("symbol", symbolList);
			return queryBuilder.query();

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "queryList", e);
		}
		return null;

	}

	// 成交明细相关的增删改查

	/**
	 * 按代码查询带分页的逐笔成交明细数据
	 * 
	 * @param symbol
	 * @param num
	 * @param endIndex
	 * @return
	 */
	public List<APQStockTicksItem> queryDataBySymbolAndDate(String symbol,
			int num, long endIndex) {
		// A null or empty symbol is rejected before any query.
		if (TextUtils.isEmpty(symbol)) {
			LoggerFactory.getTraceLogger().error("APQStockTicksImpl_error",
					"queryDealItemsBySymbolAndDate param symbol is empty");
			return null;
		}
		try {
			if (dao == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			QueryBuilder<APQStockTicksItem, Integer> queryBuilder = dao
					.queryBuilder();
			// Pages backwards: newest first, only dates strictly below endIndex, at most num rows.
			// With stored dates 50, 40, 30, 20, num 2 and endIndex 45, the result is 40, 30;
			// passing 30 as the next endIndex yields 20.
			queryBuilder.orderBy("date", false);
			queryBuilder.offset(0).limit(num).where().eq("symbol", symbol)
					.and().lt("date", endIndex);
			return queryBuilder.query();

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
		return null;
	}

	/**
	 * 按条数查询逐笔成交数据
	 * 
	 * @param symbol
	 * @param num
	 * @return
	 */
	public List<APQStockTicksItem> queryList(String symbol, int num) {
		if (TextUtils.isEmpty(symbol)) {
			LoggerFactory.getTraceLogger().error("APQStockTicksImpl_error",
					"queryDealItemsBySymbol param symbol is empty");
			return null;
		}
		try {
			if (dao == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			QueryBuilder<APQStockTicksItem, Integer> queryBuilder = dao
					.queryBuilder();
			// Returns the newest num ticks for the symbol, with no date bound.
			queryBuilder.orderBy("date", false);
			queryBuilder.offset(0).limit(num).where().eq("symbol", symbol);

			return queryBuilder.query();

		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "queryList", e);
		}
		return null;
	}

	/**
	 * 删除某个时间之前的逐笔成交数据
	 * 
	 * @param symbol
	 * @param date
	 * @return
	 */
	public boolean deleteDealItemsByDate(String symbol, long date) {
		try {
			if (dao == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			DeleteBuilder<APQStockTicksItem, Integer> deleteBuilder = dao
					.deleteBuilder();
			// The bound is strict, so rows dated exactly date survive. The method returns true
			// even when nothing matched, and false only after an exception was logged.
			deleteBuilder.where().eq("symbol", symbol).and().lt("date", date);

			deleteBuilder.delete();
			return true;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
		return false;
	}

	/**
	 * 删除某个股票的逐笔成交数据
	 * 
	 * @param symbol
	 */
	public void deleteDealItemsBySymbol(String symbol) {
		try {
			// An empty symbol is a no-op, so the delete never runs without a symbol filter.
			if (TextUtils.isEmpty(symbol)) {
				return;
			}
			if (dao == null) {
				dao = createDao(APQStockTicksItem.class);
			}
			DeleteBuilder<APQStockTicksItem, Integer> deleteBuilder = dao
					.deleteBuilder();
			deleteBuilder.where().eq("symbol", symbol);
			deleteBuilder.delete();

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}

	}

}
