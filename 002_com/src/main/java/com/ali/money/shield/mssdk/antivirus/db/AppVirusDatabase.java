package com.ali.money.shield.mssdk.antivirus.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Wrapper for app virus database operations, such as app
 * information query, insert, update, delete and etc.
 */
public final class AppVirusDatabase {
	private static AppVirusDatabase sInstance = null;

	private SQLiteOpenHelper mDbHelper;
	private boolean mInitialized;

	private AppVirusDatabase(Context context) {
		mDbHelper = new VirusDbOpenHelper(this, context, "", null, 1);
		mInitialized = false;
	}

	/**
	 * Queries id of the app with pkgName specified.
	 *
	 * @param pkgName the package name.
	 * @return table id, or -1 if not found or on error.
	 */
	private int queryId(String table, String pkgName) {
		Cursor cursor = null;
		int id = -1;
		try {
			cursor = query(table, new String[] { VirusDbSchema.ID },
					"",
					new String[] { pkgName });
			if (null != cursor && cursor.moveToFirst()) {
				id = cursor.getInt(cursor.getColumnIndex(VirusDbSchema.ID));
			}
		} catch (Exception e) {
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return id;
	}

	final int delete(String table, String where, String[] selectionArgs) {
        synchronized (AppVirusDatabase.class) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            int ret = 0;
            if (null != db) {
                ret = db.delete(table, where, selectionArgs);
            }
            return ret;
        }
    }

	private long insert(String table, ContentValues initialValues) {
        synchronized (AppVirusDatabase.class) {
            long rowId = -1;
            try {
                SQLiteDatabase db = mDbHelper.getWritableDatabase();
                if (db != null) {
                    rowId = db.insert(table, null, initialValues);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rowId;
        }
    }

    private long update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        synchronized (AppVirusDatabase.class) {
            long rowId = -1;
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if (null != db) {
                rowId = db.update(table, values, whereClause, whereArgs);
            }
            return rowId;
        }
    }

    private Cursor query(String table, String[] projectionIn, String where, String[] whereArgs) {
        synchronized (AppVirusDatabase.class) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            Cursor cursor = null;
            if (null != db) {
                cursor = db.query(table, projectionIn, where, whereArgs, null, null, null);
            }
            return cursor;
        }
    }

    /**
	 * Gets the singleton instance.
	 *
	 * @param context the application context.
	 * @return the database instance.
	 */
	public static AppVirusDatabase getInstance(Context context) {
        if (null == sInstance) {
            synchronized (AppVirusDatabase.class) {
                if (null == sInstance) {
                    sInstance = new AppVirusDatabase(context);
                }
            }
        }
		return sInstance;
	}

	private static AppVirusScanInfo cursorToInfo(Cursor c) {
	    AppVirusScanInfo info = new AppVirusScanInfo();
	    info.appName = c.getString(c.getColumnIndex(VirusDbSchema.APP_NAME));
        info.pkgName = c.getString(c.getColumnIndex(VirusDbSchema.PKG_NAME));
        info.sourceDir = c.getString(c.getColumnIndex(VirusDbSchema.SOURCE_DIR));
        info.verCode = c.getInt(c.getColumnIndex(VirusDbSchema.VER_CODE));
        info.verName = c.getString(c.getColumnIndex(VirusDbSchema.VER_NAME));
        info.firstInstallTime = c.getLong(c.getColumnIndex(VirusDbSchema.FIRST_INSTALL_TIME));
        info.latestUpdateTime = c.getLong(c.getColumnIndex(VirusDbSchema.LATEST_UPDATE_TIME));
        info.fileMD5String = c.getString(c.getColumnIndex(VirusDbSchema.FILE_MD5));
        info.sigMD5String = c.getString(c.getColumnIndex(VirusDbSchema.SIG_MD5));
        info.fileSize = c.getLong(c.getColumnIndex(VirusDbSchema.FILE_SIZE));
        info.isVirus = (0 != c.getInt(c.getColumnIndex(VirusDbSchema.IS_VIRUS)));
        info.virusType = c.getInt(c.getColumnIndex(VirusDbSchema.VIRUS_TYPE));
        info.virusLevel = c.getInt(c.getColumnIndex(VirusDbSchema.VIRUS_LEVEL));
        info.virusName = c.getString(c.getColumnIndex(VirusDbSchema.VIRUS_NAME));
        info.genuinePkgName = c.getString(c.getColumnIndex(VirusDbSchema.GENUINE_PKG_NAME));
        info.virusDesc = c.getString(c.getColumnIndex(VirusDbSchema.VIRUS_DESC));
        info.checkTime = c.getLong(c.getColumnIndex(VirusDbSchema.CHECK_TIME));
        info.isCtu = (0 != c.getInt(c.getColumnIndex(VirusDbSchema.IS_CTU)));
        info.fileSHA1String = c.getString(c.getColumnIndex(VirusDbSchema.FILE_SHA1));
	    return info;
	}

	/**
	 * Extracts the common operations when doing db work within a exception protected transaction.
	 *
	 * @param dbTask the data source task.
	 * @return true if execution succeeded, false otherwise.
	 */
	private boolean runInTransaction(DbTask dbTask) {
        synchronized (AppVirusDatabase.class) {
            boolean ret = true;
            SQLiteDatabase sqliteDb = mDbHelper.getWritableDatabase();
            sqliteDb.beginTransaction();
            try {
                dbTask.execute(this);
                sqliteDb.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
                ret = false;
            } finally {
                sqliteDb.endTransaction();
            }
            return ret;
        }
    }

    final long insertOrUpdate(String table, ContentValues initialValues) {
        synchronized (AppVirusDatabase.class) {
            long rowId = -1;
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            if (db != null) {
                String pkg = initialValues.getAsString(VirusDbSchema.PKG_NAME);
                int id = queryId(table, pkg);
                if (-1 == id) {
                    rowId = insert(table, initialValues);
                } else {
                    long updatedRowId = update(table, initialValues, "",
                            new String[] { Integer.toString(id) });
                    if (updatedRowId > 0) {
                        rowId = id;
                    }
                }
            }
            return rowId;
        }
    }

	static ContentValues toContentValues(AppVirusScanInfo info) {
	    if (null == info) {
	        return null;
	    }
        ContentValues values = new ContentValues();
        values.put(VirusDbSchema.APP_NAME, info.appName);
        values.put(VirusDbSchema.PKG_NAME, info.pkgName);
        values.put(VirusDbSchema.SOURCE_DIR, info.sourceDir);
        values.put(VirusDbSchema.VER_CODE, info.verCode);
        values.put(VirusDbSchema.FIRST_INSTALL_TIME, info.firstInstallTime);
        values.put(VirusDbSchema.LATEST_UPDATE_TIME, info.latestUpdateTime);
        values.put(VirusDbSchema.FILE_MD5, info.fileMD5String);
        values.put(VirusDbSchema.SIG_MD5, info.sigMD5String);
        values.put(VirusDbSchema.FILE_SIZE, info.fileSize);
        values.put(VirusDbSchema.IS_VIRUS, (info.isVirus ? 1 : 0));
        values.put(VirusDbSchema.VIRUS_TYPE, info.virusType);
        values.put(VirusDbSchema.VIRUS_LEVEL, info.virusLevel);
        values.put(VirusDbSchema.VIRUS_NAME, info.virusName);
        values.put(VirusDbSchema.GENUINE_PKG_NAME, info.genuinePkgName);
        values.put(VirusDbSchema.VIRUS_DESC, info.virusDesc);
        values.put(VirusDbSchema.CHECK_TIME, info.checkTime);
        values.put(VirusDbSchema.IS_CTU, (info.isCtu ? 1 : 0));
        values.put(VirusDbSchema.FILE_SHA1, info.fileSHA1String);
        values.put(VirusDbSchema.VER_NAME, info.verName);
	    return values;
	}

	/**
     * Inserts or updates the app virus data info.
     *
     * @param info the app virus data info.
     * @return row id of the operated app, or -1 for any error.
     */
    public final long insertInfo(AppVirusScanInfo info) {
        long rowId = -1;
        ContentValues values = toContentValues(info);
        if (null != values) {
            rowId = insertOrUpdate(VirusDbSchema.TABLE_NAME, values);
            LogUtil.debug("", "insert value " + rowId);
        }
        return rowId;
    }

    /**
     * Get all installed apps from database.
     *
     * @return the installed app info list.
     */
    public final List getAllInstalledApps() {
        long start = System.currentTimeMillis();
        List list = new ArrayList();
        Cursor c = null;
        try {
            c = query(VirusDbSchema.TABLE_NAME, null, null, null);
            if (null != c) {
                while (c.moveToNext()) {
                    list.add(cursorToInfo(c));
                }
            }
        } catch (Exception e) {
            LogUtil.info("", "" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (null != c) {
                c.close();
            }
        }
        LogUtil.info("", "AppVirusDBHelper.getAllInstalledApps cost: "
                + (System.currentTimeMillis() - start) + "ms, count: " + list.size());
        return list;
    }

    /**
     * Get apps installed within 'time' milliseconds before.
     *
     * @param time
     *            the time relative to now in milliseconds
     * @return the app info list
     */
    public final List getAppsInstalledWithin(long time) {
        List list = new ArrayList();
        Cursor c = null;
        try {
            c = query(VirusDbSchema.TABLE_NAME, null, "", new String[] {
                    String.valueOf(System.currentTimeMillis() - time) });
            if (null != c) {
                while (c.moveToNext()) {
                    list.add(cursorToInfo(c));
                }
            }
        } catch (Exception e) {
            LogUtil.info("", "queryAllInstalledApps exception " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Inserts the list of app virus data info.
     *
     * @param list the app virus data info list.
     * @return true if succeeded, false otherwise.
     */
    public final boolean insertInfos(List list) {
        if (null == list || 0 == list.size()) {
            return false;
        }
        return runInTransaction(new InsertInfosTask(this, list));
    }

    /**
     * Inserts the app virus info in infoMap.
     *
     * @param infoMap map of the app package name and the corresponding app
     *            virus info.
     * @return true if succeeded, false otherwise.
     */
    public final boolean insertInfoMap(Map infoMap) {
        if (null == infoMap || 0 == infoMap.size()) {
            return false;
        }
        return runInTransaction(new InsertInfoMapTask(this, infoMap));
    }

    /**
     * Get all virus apps from database.
     *
     * @return the virus app info list.
     */
    public final List getAllVirusApps() {
        List list = new ArrayList();
        Cursor c = null;
        try {
            c = query(VirusDbSchema.TABLE_NAME, null, "", null);
            if (null != c) {
                while (c.moveToNext()) {
                    list.add(cursorToInfo(c));
                }
            }
        } catch (Exception e) {
            LogUtil.info("", "queryAllInstalledApps exception " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (null != c) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Deletes apps with package name stored in the list.
     *
     * @param list the list of app virus infos.
     */
    public final void deleteInfos(List list) {
        if (null == list || 0 == list.size()) {
            return ;
        }
        runInTransaction(new DeleteInfosTask(this, list));
    }

    /**
     * Deletes apps with package name stored in the map.
     *
     * @param infoMap the package names map.
     */
    public final void deleteInfoMap(Map infoMap) {
        if (null == infoMap || 0 == infoMap.size()) {
            return ;
        }
        runInTransaction(new DeleteInfoMapTask(this, infoMap));
    }

    /**
     * Closes the db helper and releases the singleton instance.
     */
    public final void close() {
        synchronized (AppVirusDatabase.class) {
            if (null != sInstance) {
                if (null != mDbHelper) {
                    mDbHelper.close();
                }
                sInstance = null;
            }
        }
    }
}
