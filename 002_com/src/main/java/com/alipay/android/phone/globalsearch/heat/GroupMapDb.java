/*
 * Keeps a SQLite table of (tableHash, indexHash) integer pairs, so the group-name hashes stored
 * for a given argument hash can be looked up. getInstance shares one helper and queues
 * CreateGroupMapTableTask when its id changes. saveGroupMap queues a SaveGroupMapTask, which
 * inserts a pair only once. loadIndexHashes reads the pairs back synchronously.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.ThreadHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * tableHash: <argKey, argValue>
 * indexHash: <groupName>
 */
public final class GroupMapDb extends SQLiteOpenHelper {
	private static GroupMapDb instance;
    
	private String    groupId;
    String tableName;

	/**
	 * The id names the table; CacheInitializer passes the user id here. A new or changed id queues
	 * table creation, and that task sets tableName later on the IO thread.
	 */
	public static synchronized GroupMapDb getInstance(Context context, String groupId) {
		if (instance == null) {
			instance = new GroupMapDb(context);
		}

		if (TextUtils.isEmpty(instance.tableName) ||
				TextUtils.isEmpty(instance.groupId) ||
				!TextUtils.equals(groupId, instance.groupId)) {
			// init
			instance.groupId = groupId;
			ThreadHandler.getInstance().addIoTask(new CreateGroupMapTableTask(instance, groupId));
		}

		return instance;
	}

	private GroupMapDb(Context context) {
		// Version 1 with empty callbacks, because the per-id table is created at runtime with
		// create table if not exists.
		super(context, "globalsearch_group_map.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
    
    public void saveGroupMap(final SearchImpl searchImpl, final String groupName, final String argKey, final String argValue) {
        synchronized (this) {
            ThreadHandler.getInstance().addIoTask(new SaveGroupMapTask(this, searchImpl, groupName, argKey, argValue));
        }
    }

    /**
     * Returns every indexHash stored for the given tableHash, in cursor order. When there is none
     * it returns null rather than an empty array; rows 7 and 9 give {7, 9}.
     */
    public int[] loadIndexHashes(int tableHash) {
        String sql = String.format("select indexHash from %s where tableHash=%d", tableName, tableHash);
        Cursor cursor = null;
        SQLiteDatabase db = getReadableDatabase();

        cursor = db.rawQuery(sql, null);

        List<Integer> indexList = new ArrayList<>();

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int hash = cursor.getInt(0);
                    indexList.add(hash);

                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        int[] result = null;
        if (indexList.size() == 0) {
            return null;
        } else {
            Object[] objects = indexList.toArray();
            result = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                result[i] = Integer.valueOf(objects[i].toString());
            }
        }

        return result;
    }
}
