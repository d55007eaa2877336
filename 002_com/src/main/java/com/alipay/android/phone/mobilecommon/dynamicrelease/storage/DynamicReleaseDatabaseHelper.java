/*
 * Keeps a single SQLite table of dynamically released resource records, each holding a type (drt),
 * a release version (drv), a resource id and version, a status where 0 means remove, and a
 * processed flag stored as the text 'true' or 'false'. One process-wide instance serves every
 * caller, and each public read or write runs under the helper's own lock.
 * insertDynamicResourceItem stages incoming items as unprocessed rows, and
 * updateDynamicResourceItemProcessed then flags installed ones as processed, drops their other
 * versions and deletes removed ones. Every read goes through readModels, which cancels remove rows
 * against matching update rows before the check and query methods look at them.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseBehaveLogger;
import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.DynamicReleaseEntity;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.bundle.BundleUpdateReader;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceIdv;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DynamicReleaseDatabaseHelper extends SQLiteOpenHelper {

    /**
     * dynamic release sqlite db name.
     */
    public static final String  DYNAMIC_RELEASE_DB        = "dynamic_release.db";

    /**
     * dynamic release encrypted sqlite db name.
     */
    public static final String  DYNAMIC_RELEASE_DB_CRYPTO = "DynamicRelease.db";

    /**
     * dynamic release sqlite db version.
     */
    private static final int    DYNAMIC_RELEASE_DB_VERSION  = 2;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * helper that is not fully constructed.
     */
    private static volatile DynamicReleaseDatabaseHelper instance;

    /**
     * The error handler only logs, so a corrupt file is left in place rather than deleted as the
     * default Android handler would do.
     */
    private DynamicReleaseDatabaseHelper(Context context) {
        super(context, DYNAMIC_RELEASE_DB, null,
            DYNAMIC_RELEASE_DB_VERSION, new DatabaseErrorHandler() {

                @Override
                public void onCorruption(SQLiteDatabase dbObj) {
                    TraceLogger.w("DynamicRelease", "onCorruption(" + dbObj + ")");
                }

            });
    }

    public void onCreate(SQLiteDatabase db) {
        /* record tracking */
    	TraceLogger.d("DynamicRelease", "DynamicReleaseDatabaseHelper.onCreate()");
        // Column order matters: readModels reads SELECT * results by position 0 to 10, so a new or
        // reordered column must be matched there. processed holds the text 'true' or 'false',
        // which is what every query binds.
        String sql = "CREATE TABLE IF NOT EXISTS dynamic_release_item (_id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,"+
        		"drt TEXT NOT NULL"+// name, 	 "DYNAMIC_RESOURCE_TYPE"			[DRT:	BUNDLE;MICROAPP]
        		",drv TEXT NOT NULL"+//VERSION, "DYNAMIC_RESOURCE_VERSION"		[DRV:	0.0.1;]
        		",resType TEXT"+//   			"RESOURCE_TYPE"		            [TYPE:	RESOURCE;SO_LIBRARY]
        		",resStatus INTEGER NOT NULL"+//"RESOURCE_STATUS"	            [STATUS: 0:remove;1:update]
        		",resVersion TEXT NOT NULL"+//  "RESOURCE_VERSION"	            [VERSION: 0.0.1]
        		",resId TEXT NOT NULL"+//   	"RESOURCE_ID"			        [ID:	ADD123]
        		",fileMD5 TEXT"+//   			"MD5"
                ",fileContent TEXT"+// 		   "BASE64-CONTENT"
                ",fileUrl TEXT"+//   			"URL"
                ",processed BOOLEAN NOT NULL)";//    "PROCESSED"

        TraceLogger.d("DynamicRelease", "db.execSQL(" + sql + ")");
        db.execSQL( sql );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
    	TraceLogger.d("DynamicRelease", "DynamicReleaseDatabaseHelper.onUpgrade(" + oldVersion + "->" + newVersion + ")");
    	// Chooses the path by target version alone, so any oldVersion other than 1 reaching
    	// version 2 loses all rows.
    	switch(newVersion) {
    	case 2: // 删除之前的不需要的数据
    		// From version 1 the processed rows are read out before the drop so they can be
    		// written back into the fresh table.
    		if (1 == oldVersion) {
    			String sql = "SELECT * FROM dynamic_release_item WHERE processed=? ORDER BY _id ASC";
    			String[] selArgs = {Boolean.TRUE.toString()};
    	    	TraceLogger.d("DynamicRelease", "db.rawQuery(" + sql + ")");
    	    	// readModels already cancels matched remove and update pairs and drops status-0
    	    	// rows, so only surviving update rows are restored, and it returns null when
    	    	// nothing is processed.
    	    	List<DynamicReleaseModel> models = readModels(db.rawQuery(sql, selArgs));
    	        LoggerFactory.getTraceLogger().info("DynamicRelease", "onUpgrade() models=" + StringUtil.collection2String(models));
    			db.execSQL( "DROP TABLE IF EXISTS dynamic_release_item" );
    	        onCreate(db);
    	        // Restored rows get new _id values but keep their relative order, because they are
    	        // inserted in the ascending _id order they were read in.
    	        if (null != models &&
    					!models.isEmpty() ) {
    				// 恢复已回流的记录
    				db.beginTransaction();
    				try {
    					for (DynamicReleaseModel model: models) {
    						sql = toInsertSql(model);
    						TraceLogger.d("DynamicRelease", "db.execSQL(" + sql + ")");
    						db.execSQL(sql );
    					}
    				    db.setTransactionSuccessful();
    				} finally {
    				    db.endTransaction();
    				}
    			}
    			break;
    		} else {
    			// Any other old version going to 2 keeps nothing.
    			TraceLogger.d("DynamicRelease", "db.execSQL(DROP TABLE IF EXISTS dynamic_release_item)");
    			db.execSQL( "DROP TABLE IF EXISTS dynamic_release_item" );
    	        onCreate(db);
    		}
    		break;
    	// Every target version other than 2 simply rebuilds an empty table.
    	default:
    		TraceLogger.d("DynamicRelease", "db.execSQL(DROP TABLE IF EXISTS dynamic_release_item)");
			db.execSQL( "DROP TABLE IF EXISTS dynamic_release_item" );
	        onCreate(db);
    		break;
    	}
    }
    
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A downgrade reuses the upgrade switch: going from 3 to 2 takes the case-2 else branch
		// and empties the table, and going to 1 takes the default branch and does the same.
		onUpgrade(db, oldVersion, newVersion);
	}

    /**
     * Only the context of the first call is kept; contexts passed later are ignored once the
     * instance exists.
     */
    public static DynamicReleaseDatabaseHelper getInstance(Context context){
        if(instance==null){
        	synchronized (DynamicReleaseDatabaseHelper.class) {
        		if(instance==null) {
        			instance = new DynamicReleaseDatabaseHelper(context);
        		}
			}
        }
        return instance;
    }

    /**
     * Wipes the table but keeps processed records whose resId is in resIdSet; a null or empty set
     * keeps nothing, and unprocessed rows are never kept.
     */
    public void clear(Set resIdSet) {
    	synchronized (this) { // writable
			List<DynamicReleaseModel> models = null;
	    	if(null != resIdSet &&
	    			!resIdSet.isEmpty()) {
	    		// backup the processed models
	    		String sql = "SELECT * FROM dynamic_release_item WHERE processed=? ORDER BY _id ASC";
	        	String[] selArgs = {Boolean.TRUE.toString()};
	        	TraceLogger.d("DynamicRelease", "db.rawQuery(" + sql + ")");
	        	models = readModels(getReadableDatabase().rawQuery(sql, selArgs));
	        	LoggerFactory.getTraceLogger().info("DynamicRelease", "clear() models=" + StringUtil.collection2String(models));
	        	if (null != models &&
	    				!models.isEmpty()) {
	        		Iterator<DynamicReleaseModel> iterator = models.iterator();
					DynamicReleaseModel model;
					while (iterator.hasNext()) {
						model = iterator.next();
						// Keeps only models whose resId is in the set and logs each kept one as
						// reused; the rest are dropped from the backup list.
						if (!resIdSet.contains(model.resId)) { // 不在此记录中则略过
							iterator.remove();
						} else {
							DynamicReleaseBehaveLogger.writeLog(model.drt, model.resId, model.resVersion, 1, "Reused");
						}
					}
	        	}
	    	}
			// The delete runs outside the transaction, so if a re-insert below fails the table
			// stays empty and only the partial inserts roll back.
			SQLiteDatabase db = getWritableDatabase();
			TraceLogger.d("DynamicRelease", "db.execSQL(DELETE FROM dynamic_release_item)");
			db.execSQL( "DELETE FROM dynamic_release_item");
	        if (null != models &&
	    			!models.isEmpty() ) {
				// 恢复保留的已回流记录
				db.beginTransaction();
				try {
					for (DynamicReleaseModel model: models) {
	    				String sql = toInsertSql(model);
	    				TraceLogger.d("DynamicRelease", "db.execSQL(" + sql + ")");
	    				db.execSQL(sql );
	    			}
				    db.setTransactionSuccessful();
				} finally {
				    db.endTransaction();
				}
			}
		}
    }

    /**
     * Returns false when the requested version is already applied. Bundles are checked against the
     * version recorded by BundleUpdateReader, other types against the processed rows for drt and
     * resId.
     */
    public boolean checkApplyOperationLegal(Context context, String drt, String resId, String resVersion) {
    	boolean bRet = true;
    	if (TextUtils.equals(drt, DynamicResourceBizType.BUNDLE.name())) {
    		// For example, a map entry of 1.2 for this resId and a request for 1.2 makes the apply
    		// illegal, while a request for 1.3 stays legal.
    		String resVersionLocalVersionMapping = BundleUpdateReader.getUpdateBundleMap(context).get(resId);
    		if (TextUtils.equals(resVersionLocalVersionMapping, resVersion)) {
    			bRet = false;
    		}
    	} else {
	    	List<DynamicReleaseModel> list = queryProcessedModels(drt, resId);
	    	LoggerFactory.getTraceLogger().info("DynamicRelease", "checkApplyOperationLegal() list="+StringUtil.collection2String(list));
	    	if (null != list &&
	    			!list.isEmpty()) { // 0. 非空则获取最新的那条；
	            // Every processed row is scanned, newest first, and a version match at any
	            // position makes the result false: with rows for 1.0 and 1.1, a request for 1.0 is
	            // illegal.
	            for(int i=(list.size() - 1); i >= 0; --i){
	        		DynamicReleaseModel model = list.get(i);
	        		if (null != model) {
		        		if ( TextUtils.equals(model.resVersion, resVersion)) { // 1. 如果和该条版本号相同则视为不合法
		    				bRet = false;
		    				break;
		        		}
	        		}
	            }
	    	} 
    	}
    	LoggerFactory.getTraceLogger().verbose("DynamicRelease", "checkApplyOperationLegal(drt="+drt + ", resId="+resId+", resVersion="+resVersion + "): bRet="+bRet);
    	return bRet;
    }
    
    /**
     * Mirror of checkApplyOperationLegal: a rollback is legal only when the given version is the
     * recorded bundle version or matches some processed row for drt and resId.
     */
    public boolean checkRollbackOperationLegal(Context context, String drt, String resId, String resVersion) {
    	boolean bRet = false;
    	if (TextUtils.equals(drt, DynamicResourceBizType.BUNDLE.name())) {
    		String resVersionLocalVersionMapping = BundleUpdateReader.getUpdateBundleMap(context).get(resId);
    		if (TextUtils.equals(resVersionLocalVersionMapping, resVersion)) {
    			bRet = true;
    		}
    	} else {
	    	List<DynamicReleaseModel> list = queryProcessedModels(drt, resId);
	    	LoggerFactory.getTraceLogger().info("DynamicRelease", "checkRollbackOperationLegal() list="+StringUtil.collection2String(list));
	    	if (null != list &&
	    			!list.isEmpty()) { // 0. 非空则获取最新的那条；
	            for(int i=(list.size() - 1); i >= 0; --i){
	            	DynamicReleaseModel model = list.get(i);
	            	if (null != model) {
	            		if ( TextUtils.equals(model.resVersion, resVersion)) {
		    				bRet = true;
		    				break;
		        		}
	            	}
	            }
	    	} 
    	}
    	LoggerFactory.getTraceLogger().verbose("DynamicRelease", "checkRollbackOperationLegal(drt="+drt + ", resId="+resId+", resVersion="+resVersion + "): bRet="+bRet);
    	return bRet;
    }

    /**
     * Returns the newest processed row for drt and resId whose version differs from resVersion, or
     * null if none exists. With rows 1.0, 1.1 and 1.2 and resVersion 1.2, the scan skips 1.2 and
     * returns 1.1. Only resource fields are copied, not drt or drv.
     */
    public DynamicResourceItem queryPreviousDynamicResourceItem(String drt, String resId, String resVersion) {
    	DynamicResourceItem item = null;
    	List<DynamicReleaseModel> list = queryProcessedModels(drt, resId);
    	if (null != list &&
    			!list.isEmpty()) { // 0. 非空则获取最新的那条；
            for(int i=(list.size() - 1); i >= 0; --i){
        		DynamicReleaseModel model = list.get(i);
        		if (null != model) {
	        		if (!TextUtils.equals(model.resVersion, resVersion)) {
	        			item = new DynamicResourceItem();
	        			item.resType = model.resType;
	        			item.resStatus = model.resStatus;
	        			item.resVersion = model.resVersion;
	        			item.resId = model.resId;
	        			item.fileMD5 = model.fileMD5;//   			"MD5"
	        			item.fileContent = model.fileContent;
	        			item.fileUrl = model.fileUrl;
	        			break;
	        		}
        		}
            }
    	} 
    	LoggerFactory.getTraceLogger().verbose("DynamicRelease", "queryPreviousDynamicResourceItem(drt="+drt + ", resId="+resId+", resVersion="+resVersion + "): preItem="+item);
    	return item;
    }

    /**
     * @description 清空未回流的暂存信息并写入全量数据
     */
    public void insertDynamicResourceItem(String drt, String drv, List<DynamicResourceItem> items) {
    	// Replaces every staged row with the new item list, whatever its drt, while processed rows
    	// survive.
    	synchronized (this) { // writable
    		SQLiteDatabase db = getWritableDatabase();
    		TraceLogger.d("DynamicRelease", "db.execSQL(DELETE FROM dynamic_release_item WHERE processed='false')");
    		// This delete runs before and outside the transaction, so a failed insert below leaves
    		// the old staged rows gone.
    		db.execSQL( "DELETE FROM dynamic_release_item WHERE processed='false'");
    		if(null != items && 
    				!items.isEmpty()  ) {
    			db.beginTransaction();
    			try {
    				for (DynamicResourceItem item: items) {
    					// Empty resType or fileContent and null fileMD5 or fileUrl are written as
    					// a bare SQL NULL. resStatus is concatenated unquoted, so a null status
    					// becomes NULL and fails the NOT NULL constraint; the transaction then
    					// ends unsuccessful and rolls back this batch.
    					String sql = "INSERT INTO dynamic_release_item(drt,drv,resType,resStatus,resVersion,resId,fileMD5,fileContent,fileUrl,processed) VALUES (" 
    							+ quote(drt) + "," // "DYNAMIC_RESOURCE_TYPE"
    							+ quote(drv) + "," // "DYNAMIC_RESOURCE_VERSION"
    							+(StringUtil.isEmpty(item.resType) ? null : quote(item.resType)) + "," // "RESOURCE_TYPE"
    							+ item.resStatus + "," //"RESOURCE_STATUS"
    							+ quote(item.resVersion) + "," // "RESOURCE_VERSION"
    							+ quote(item.resId) + "," // "RESOURCE_ID"
    							+ quoteOrNull(item.fileMD5) + "," // "MD5"
    							+(StringUtil.isEmpty(item.fileContent) ? null : quote(item.fileContent)) + "," // "BASE64-CONTENT"
    							+ quoteOrNull(item.fileUrl) + "," // "URL"
    							+ "'false')";  //"PROCESSED"
			        	TraceLogger.d("DynamicRelease", "db.execSQL(" + sql + ")");
    					db.execSQL( sql );
    				}
				    db.setTransactionSuccessful();
				} finally {
				    db.endTransaction();
				}
			}
		}
    }

    /**
     * Runs all installs and then all removals in one transaction, so a failure in either rolls
     * back both.
     */
    public void updateDynamicResourceItemProcessed(String drt, String drv, List<DynamicReleaseEntity> removeList, List<DynamicReleaseEntity> installList,
    		Set versionableResIdSet) {
    	synchronized (this) { // writable
			LoggerFactory.getTraceLogger().verbose("DynamicRelease", "updateDynamicResourceItemProcessed(drt=" + drt + ", drv="+drv +")");
			SQLiteDatabase db = getWritableDatabase();
			db.beginTransaction();
			try {
				if(null != installList) {
					if (!installList.isEmpty() ) {
						for (DynamicReleaseEntity installEntity: installList) {
							// The text '1' still matches the INTEGER column because SQLite applies
							// the column's numeric affinity to the literal. Only the update row
							// with this exact version becomes processed.
							String sql = "UPDATE dynamic_release_item SET processed='true' "
        							+ "WHERE drt=" + quote(drt)
					    			+ " AND resId=" + quote(installEntity.resId)
        							+ " AND resVersion=" + quote(installEntity.resVersion)
					    			+ " AND resStatus='1'";
        					TraceLogger.d("DynamicRelease", "db.execSQL(" + sql + ")");
        					db.execSQL( sql );
        					// 新版回流成功后，旧版需要删除
        					sql = "DELETE FROM dynamic_release_item "
									+ "WHERE drt=" + quote(drt)
									+ " AND resId=" + quote(installEntity.resId)
							    	+ " AND resVersion!=" + quote(installEntity.resVersion);
							// After the new version is flagged, every other row for the same drt
							// and resId is deleted, processed or not, so one version per resource
							// remains.
							TraceLogger.d("DynamicRelease", "db.execSQL(" + sql + ")");
							db.execSQL( sql );
							
						}
					}
				}
				// 如果是多版本Bundle，则删除指定版本，否则删除同ResId的所有版本
				if(null != removeList) {
					if (!removeList.isEmpty() ) { // 待删除列表
						for (DynamicReleaseEntity removeEntity: removeList) {
							String sql;
							// versionableResIdSet must be non-null whenever removeList has
							// entries. For ids in it only the named version is deleted; otherwise
							// buildDeleteSql gets null and deletes every version of the resId.
							if (versionableResIdSet.contains(removeEntity.resId)) {
								sql = buildDeleteSql(drt, removeEntity.resId, removeEntity.resVersion);
							} else {
								sql = buildDeleteSql(drt, removeEntity.resId, null);
							}
							TraceLogger.d("DynamicRelease", "db.execSQL(" + sql + ")");
							db.execSQL( sql );
						}
					} 
				}
			    db.setTransactionSuccessful();
			} finally {
			    db.endTransaction();
			}
		}
    }

    /**
     * 获取已成功回流的包；
     */
	public List<DynamicResourceIdv> queryAppliedBundle() {
        // Returns processed bundle rows as id and version pairs, oldest first, after readModels
        // has cancelled matched pairs; the list is empty rather than null when nothing qualifies.
        List<DynamicResourceIdv> list = null;
        synchronized (this) {
        	list = new ArrayList<DynamicResourceIdv>();
			String sql = "SELECT * FROM dynamic_release_item WHERE drt=? AND processed=? ORDER BY _id ASC";
			String[] selArgs = {DynamicResourceBizType.BUNDLE.name(), Boolean.TRUE.toString()};
			TraceLogger.d("DynamicRelease", "db.rawQuery(" + sql + ")");
			Cursor cursor = getReadableDatabase().rawQuery(sql, selArgs);
			List<DynamicReleaseModel> modals = readModels(cursor);
			if (null != modals && !modals.isEmpty()) {
				DynamicReleaseModel model;
				Iterator<DynamicReleaseModel> iterator = modals.iterator();
				while (iterator.hasNext()) {
					model = iterator.next();
					list.add(new DynamicResourceIdv(model.resId, model.resVersion));
				}
			} 
		}
        return list;
    }

    /**
     * @description 查询已回流的资源版本
     */
	public Map<String, String> queryAppliedDynamicResourceItem() {
        // Returns null, not an empty map, when no processed row survives readModels.
        Map<String, String> map = null;
        synchronized (this) {
			String sql = "SELECT * FROM dynamic_release_item WHERE processed=? ORDER BY _id ASC";
			String[] selArgs = {Boolean.TRUE.toString()};
			TraceLogger.d("DynamicRelease", "db.rawQuery(" + sql + ")");
			List<DynamicReleaseModel> list = readModels(getReadableDatabase().rawQuery(sql, selArgs));
			LoggerFactory.getTraceLogger().info("DynamicRelease", "queryAppliedDynamicResourceItem() list="+StringUtil.collection2String(list));
	    	if (null != list &&
	    			!list.isEmpty()) {
	    		map = new HashMap<String, String>(list.size());
	    		Iterator<DynamicReleaseModel> iterator = list.iterator();
	    		DynamicReleaseModel model;
	    		while (iterator.hasNext()) {
	    			model = iterator.next();
	    			// Rows are read in ascending _id order, so for a repeated resId the newest
	    			// row's version wins; ids from different drt values share one key space.
	    			map.put(model.resId, model.resVersion);
	    		}
	    	} 
		}
    	return map;
    }
	
	/**
	 * Returns processed rows for drt and resId oldest first after pruning, or null when none
	 * exist.
	 */
	private List<DynamicReleaseModel> queryProcessedModels(String drt, String resId) {
		List<DynamicReleaseModel> list = null;
    	synchronized (this) {
            String sql = "SELECT * FROM dynamic_release_item WHERE drt=? AND resId=? AND processed=? ORDER BY _id ASC";
            String[] selArgs = {drt, resId, Boolean.TRUE.toString()};
            TraceLogger.d("DynamicRelease", "db.rawQuery(" + sql + ")");
            list = readModels(getReadableDatabase().rawQuery(sql, selArgs));
		}  
    	return list;
	}
    
    /**
     * Turns a cursor into models and then prunes them. Returns null for a null or empty cursor,
     * and possibly an empty list when pruning removes every row.
     */
    private static List<DynamicReleaseModel> readModels(Cursor cursor) {
    	List<DynamicReleaseModel> models = null;// 0. do init
    	if (null != cursor) {
			if(cursor.moveToFirst()) {
				models =  new ArrayList<DynamicReleaseModel>(cursor.getCount());// 1.  init
				DynamicReleaseModel model;// 2.  do parse
				/**
				 *  id integer, 0
				 *  drt text,   1
				 *  drv text,   2
				 *  resType text, 3
				 *  resStatus integer, 4
				 *  resVersion text,  5
				 *  resId text, 6
				 *  fileMD5 text, 7
				 *  fileContent text, 8
				 *  fileUrl text,   9
				 *  processed boolean 10
				 */
				do {
					model = new DynamicReleaseModel();
					// Positions follow the column order of the CREATE TABLE in onCreate, with _id
					// first.
					model.id = cursor.getInt(0);
					model.drt = cursor.getString(1);
					model.drv = cursor.getString(2);
					model.resType = cursor.getString(3);
					model.resStatus = cursor.getInt(4);
					model.resVersion = cursor.getString(5);
					model.resId = cursor.getString(6);
					model.fileMD5 = cursor.getString(7);
					model.fileContent = cursor.getString(8);
					model.fileUrl = cursor.getString(9);
					// The flag is read back as text, so only the stored string 'true' parses as
					// true.
					model.processed = Boolean.parseBoolean(cursor.getString(10));
					models.add(model);
				} while(cursor.moveToNext());
				//  3.  optimize list
				pruneMatchedModels(models);
			} 
			// The cursor is closed on every non-null path, including the empty one, so callers
			// must not reuse it.
			cursor.close();
		} 
    	return models;
	}
    
    /**
     * Splits status-0 rows from the rest, then lets each status-0 row cancel at most one other row
     * with the same drt, resId and resVersion. Example: update A 1.0, update A 1.1 and remove A
     * 1.0 leave only update A 1.1.
     */
    private static void pruneMatchedModels(List<DynamicReleaseModel> models) {
    	// 去除掉(DELETED且被删除)和(INSTALLED且已安装)的相抵销的记录；
    	List<DynamicReleaseModel> appliedModels = new ArrayList<DynamicReleaseModel>();
		Iterator<DynamicReleaseModel> iterator = models.iterator();
		DynamicReleaseModel model;
		while (iterator.hasNext()) {
			model = iterator.next();
			// Every status-0 row leaves the list here, so none of them ever reaches a caller.
			if (model.resStatus.intValue() == 0) { // "RESOURCE_STATUS"	            [STATUS: 0:remove;1:update]
				appliedModels.add(model);
				iterator.remove();
			}
		}
		// 优化list
		if (!models.isEmpty()) {
			if (!appliedModels.isEmpty() ) {
				Iterator<DynamicReleaseModel> iterator1 = models.iterator();
				Iterator<DynamicReleaseModel> iterator0 ;
				DynamicReleaseModel model1;
				DynamicReleaseModel model0;
				while (iterator1.hasNext()) {
					model1 = iterator1.next();
					iterator0 = appliedModels.iterator();
					while (iterator0.hasNext()) {
						model0 = iterator0.next();
						if (TextUtils.equals(model1.drt, model0.drt)
								&& TextUtils.equals(model1.resId, model0.resId)
								&& TextUtils.equals(model1.resVersion, model0.resVersion)) {
							// 去除掉已相抵销的记录；
							iterator1.remove();
							// Removing the matched status-0 row keeps it from cancelling a second
							// row with the same key, and the break stops the inner scan after that
							// first match.
							iterator0.remove();
							break;
						}
					}
				}
			}
		}
    }
    
    /**
     * Rebuilds a row from a model without _id, so the database assigns a fresh one; processed is
     * quoted, giving the text 'true' or 'false' that the queries expect.
     */
    private static String toInsertSql(DynamicReleaseModel model) {
    	return "INSERT INTO dynamic_release_item(drt,drv,resType,resStatus,resVersion,resId,fileMD5,fileContent,fileUrl,processed) VALUES (" 
    			+ quote(model.drt) + "," // "DYNAMIC_RESOURCE_TYPE"
    			+ quote(model.drv) + "," // "DYNAMIC_RESOURCE_VERSION"
    			+(StringUtil.isEmpty(model.resType) ? null : quote(model.resType)) + "," // "RESOURCE_TYPE"
    			+ model.resStatus + "," //"RESOURCE_STATUS"
    			+ quote(model.resVersion) + "," // "RESOURCE_VERSION"
    			+ quote(model.resId) + "," // "RESOURCE_ID"
    			+ quoteOrNull(model.fileMD5) + "," // "MD5"
    			+(StringUtil.isEmpty(model.fileContent) ? null : quote(model.fileContent)) + "," // "BASE64-CONTENT"
    			+ quoteOrNull(model.fileUrl) + "," // "URL"
    			+ quote(model.processed) + ")";  //"PROCESSED"
    }
    
    /**
     * A null resVersion leaves out the version condition, so every version of the resId under drt
     * is deleted.
     */
    private static String buildDeleteSql(String drt, String resId, String resVersion) {
    	return "DELETE FROM dynamic_release_item "
    			+ "WHERE drt=" + quote(drt)
    			+ " AND resId=" + quote(resId) + (resVersion == null ? "" : (" AND resVersion=" + quote(resVersion)));
    }

    /**
     * Quotes a value as an SQL string literal, escaping embedded quotes.
     */
    private static String quote(Object value) {
    	// sqlEscapeString wraps the text in single quotes and doubles any inner quote, so O'K
    	// becomes 'O''K'. A null value becomes the quoted text null, not SQL NULL. resType and
    	// fileContent avoid this by emitting a bare null instead, fileMD5 and fileUrl through
    	// quoteOrNull.
    	return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Like quote, but a null value gives Java null, which concatenates as a bare SQL NULL.
     */
    private static String quoteOrNull(Object value) {
    	return value == null ? null : quote(value);
    }

}
