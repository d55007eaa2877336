/*
 * Stores public-service accounts per user in pub_svc_account, keyed by the publicId and userId
 * pair. The layout model and settings bean are kept as encrypted fastjson text. Writes go
 * update-first: insertPubSvcAccount calls updatePubSvcAccount and inserts only when no row
 * matched, while the settings and preload-time updates touch only an existing row. Reads decrypt
 * one row and parse it back into beans, returning null when no row exists or when an exception is
 * thrown before a bean is built. Every method catches and logs exceptions and reports failure
 * through its return value instead of throwing, except delete, which catches only SQLException.
 */
package com.alipay.mobile.pubsvc.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.alibaba.fastjson.JSON;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.db.data.PreLoadFlag;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.db.data.PubSvcSetBean;

import java.util.ArrayList;
import java.util.List;

public class PubSvcAccountTable extends PubSvcTable {
	public PubSvcAccountTable() {
		// Only delete, the insert and the inherited dropTable read this name; the other queries
		// spell pub_svc_account out, so the two must change together.
		mTableName = "pub_svc_account";
	}

	protected boolean delete(String publicId, String userId, SQLiteDatabase db) {
		boolean success = true;
		// Locks on this table instance, but no other method here does, so it only orders delete
		// calls against each other.
		synchronized (this) {
			try {
				String sql = "delete from " + mTableName + " where publicId=? and userId=?";
				db.execSQL(sql, new String[]{publicId,userId});
			} catch (SQLException e) {
				// Only SQLException is caught here; any other runtime exception escapes to the
				// caller.
				success = false;
				LoggerFactory.getTraceLogger().error("StackTrace", e);
			}
		}
		return success;
	}

	/**
	 * Reads the preload time; a preload of the settings is needed when no settings bean is stored yet.
	 */
	protected PreLoadFlag getPreLoadFlag(String publicId, String userId, SQLiteDatabase db) {
		PreLoadFlag preLoadFlag = null;
		String sql = "select h5preloadTime,pubSvcSetBean from pub_svc_account where publicId=? and userId=?"; 
		String[] args = new String[] { publicId, userId };
		Cursor cursor = null;
		long h5preloadTime = 0;

		try {
			cursor = db.rawQuery(sql, args);
			// On an empty result, moveToFirst leaves the cursor after last, so the isAfterLast
			// check below means no row for this pair, and null is returned.
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				preLoadFlag = new PreLoadFlag();
				h5preloadTime = cursor.getLong(0);
				preLoadFlag.h5preloadTime = h5preloadTime;
				// The check runs on the stored encrypted text: any non-blank value means settings
				// were saved, so no preload is needed, while null or blank sets needPreLoadSet to
				// true.
				if (StringUtils.isNotBlank(cursor.getString(1)))
					preLoadFlag.needPreLoadSet = false;
				else
					preLoadFlag.needPreLoadSet = true;
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return preLoadFlag;
	}

	/**
	 * Updates the account if it exists, otherwise inserts it.
	 */
	protected boolean insertPubSvcAccount(PubSvcAccountBean bean, String userId, SQLiteDatabase db) {
		boolean success = false;
		long row = -1;

		try {
			// Updating first keeps an existing row's h5preloadTime and pubSvcSetBean; only a
			// missing row, or an update that threw, falls through to the insert.
			success = updatePubSvcAccount(bean, userId, db);
			if (!success) {
				ContentValues cv = new ContentValues();
				String layoutModelStr = JSON.toJSONString(bean.mAccountLayoutInfo);
				cv.put("publicId", bean.mPublicId);
				cv.put("userId", userId);
				cv.put("layoutModel", encrypt(layoutModelStr));
				cv.put("bizType", bean.publicBizType);
				// db.insert returns -1 on failure, and a new row carries no preload time or
				// settings until their own update methods set them.
				row = db.insert(mTableName, null, cv);
				if (-1 == row)
					success = false;
				else
					success = true;
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}

		return success;
	}

	/**
	 * Returns every publicId stored for the user, or an empty list when there are none or on
	 * error, never null.
	 */
	protected List queryALlPublicIds(String userId, SQLiteDatabase db) {
		List all = new ArrayList();

		String sql = "select publicId from pub_svc_account where userId=?";
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, new String[]{userId});
			while (cursor != null && cursor.moveToNext()) {
				all.add(cursor.getString(0));
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return all;
	}

	protected PubSvcAccountBean queryPubSvcAccount(String publicId,String userId, SQLiteDatabase db) {
		PubSvcAccountBean accountBean = null;
		String sql = "select layoutModel, bizType from pub_svc_account where publicId = ? and userId = ?";
		String[] args = new String[] { publicId, userId };
		Cursor cursor = null;

		try {
			String accountStr = "";
			cursor = db.rawQuery(sql, args);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				accountStr = decrypt(cursor.getString(cursor.getColumnIndex("layoutModel")));
				accountBean = new PubSvcAccountBean();
				accountBean.mPublicId = publicId;
				// If parsing throws, the bean already created is still returned, with mPublicId
				// set but layout info and bizType left null.
				accountBean.mAccountLayoutInfo = JSON.parseObject(accountStr, new AccountLayoutTypeReference(this));
				accountBean.publicBizType = cursor.getString(cursor.getColumnIndex("bizType"));
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return accountBean;
	}
	
	protected PubSvcSetBean queryPubSvcSetBean(String publicId, String userId,SQLiteDatabase db) {
		PubSvcSetBean setBean = null;
		String sql = "select pubSvcSetBean from pub_svc_account where publicId=? and userId=?";
		String[] args = new String[] { publicId, userId };
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(sql, args);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				String setStr = decrypt(cursor.getString(0));
				// A null or empty stored value decrypts to itself, and fastjson parses that to
				// null, so a row with blank settings also yields null.
				setBean = JSON.parseObject(setStr, new SetBeanTypeReference(this));
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return setBean;
	}

	protected boolean updateH5PreloadTime(String publicId ,String userId,long h5preloadTime, SQLiteDatabase db) {
		boolean success = true;
		// Reading the row first turns a missing row into a false return, since execSQL gives no
		// count of affected rows.
		String sql = "select publicId from pub_svc_account where publicId= ? and userId=?"; 
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(sql, new String[] { publicId,userId});
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				sql = "update pub_svc_account set h5preloadTime =? where publicId=? and userId=?";
				// execSQL binds the values as strings here, so the long goes through
				// String.valueOf first.
				db.execSQL(sql, new String[] { String.valueOf(h5preloadTime), cursor.getString(0),userId });
			} else
				success = false;
		} catch (Exception e) {
			success = false;
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return success;
	}

	/**
	 * Updates an existing account row; returns false when no row exists.
	 */
	protected boolean updatePubSvcAccount(PubSvcAccountBean pushBean, String userId, SQLiteDatabase db) {
		boolean success = false;

		// A null bean returns false; insertPubSvcAccount then tries an insert whose access to the
		// bean throws, is logged, and also returns false.
		if (null != pushBean) {
			String layoutModelJson = JSON.toJSONString(pushBean.mAccountLayoutInfo);
			String sql = "select publicId from pub_svc_account where publicId=? and userId=? ";

			Cursor cursor = null;
			try {
				cursor = db.rawQuery(sql, new String[] { pushBean.mPublicId,userId });
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					ContentValues cv = new ContentValues();
					cv.put("layoutModel", encrypt(layoutModelJson));
					cv.put("bizType", pushBean.publicBizType);
					// Only layoutModel and bizType are rewritten, so the row's h5preloadTime and
					// pubSvcSetBean are kept.
					db.update("pub_svc_account", cv, "publicId = ? and userId = ? ", new String[] {cursor.getString(0),userId});
					// The update's row count is not checked; the select above already showed that
					// the row exists.
					success = true;
				}
			} catch (Exception e) {
				success = false;
				LoggerFactory.getTraceLogger().error("StackTrace", e);
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}

		return success;
	}

	protected void updatePubSvcSetBean(PubSvcSetBean pubSvcSetBean, String publicId,String userId,
	                                   SQLiteDatabase db) {
		// A null bean, or a failed serialisation, leaves empty text, which encrypt stores as
		// empty; getPreLoadFlag then reads that as settings still needing a preload.
		String setBeanJson = "";
		if (pubSvcSetBean != null) {
			try {
				setBeanJson = JSON.toJSONString(pubSvcSetBean);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
			}
		}
		String sql = "update pub_svc_account set pubSvcSetBean=? where publicId=? and userId=?";
		try {
			// Updating a missing row changes nothing and reports nothing.
			db.execSQL(sql, new String[] { encrypt(setBeanJson), publicId,userId });
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	}

	protected void updatePubSvcSetPushSwitch(String pushSwitch, String publicId,String userId,
	                                         SQLiteDatabase db) {
		// Reads, modifies and rewrites the whole settings bean; without a stored bean or its
		// officialAccountSetInfo, the new switch is not recorded.
		PubSvcSetBean pubSvcSetBean = queryPubSvcSetBean(publicId,userId, db);

		if (pubSvcSetBean != null && pubSvcSetBean.officialAccountSetInfo != null) {
			// The case-insensitive compare skips the write when only the case differs, e.g. a
			// stored ON and a new on.
			if (!StringUtils.equalsIgnoreCase(pubSvcSetBean.officialAccountSetInfo.pushSwitch, pushSwitch)) {
				pubSvcSetBean.officialAccountSetInfo.pushSwitch = pushSwitch;
				updatePubSvcSetBean(pubSvcSetBean, publicId,userId, db);
			}
		}
	}
	
	protected void updatePubSvcUpGisSwitch(String uploadGisSwitch, String publicId,String userId,
			SQLiteDatabase db) {
		PubSvcSetBean pubSvcSetBean = queryPubSvcSetBean(publicId,userId, db);

		if (pubSvcSetBean != null && pubSvcSetBean.officialAccountSetInfo != null) {
			// Same read, compare and write as the push switch, applied to uploadGisSwitch.
			if (!StringUtils.equalsIgnoreCase(pubSvcSetBean.officialAccountSetInfo.uploadGisSwitch, uploadGisSwitch)) {
				pubSvcSetBean.officialAccountSetInfo.uploadGisSwitch = uploadGisSwitch;
				updatePubSvcSetBean(pubSvcSetBean, publicId,userId, db);
			}
		}
	}
}
