/*
 * Loads every row of the splash-space table from a local SQLite file into a list of
 * SpaceObjectInfoModel objects. The single method opens the database at the app's database path,
 * queries the whole table and walks the cursor row by row. For each row it copies each known
 * column into a new model, and it skips any column that is missing. Cursor and database are closed
 * in a finally block. Any exception while opening or reading ends the walk, and the rows copied so
 * far are returned.
 */
package com.alipay.mobile.quinox.splash;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alipay.mobile.splash.SpaceObjectInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页sql数据库加操作。
 *
 */
public class SplashSqlDbHelper {
    /**
     * The name is resolved with Context.getDatabasePath, so the file sits in the app's own
     * database directory.
     */
    public static final String WELCOME_DATABASE_NAME = "AdSpace.db";
    public static final String WELCOME_TABLE_NAME = "spaceinfo_db";

    /**
     * Returns null only for a null context. Otherwise it returns a list that is empty when the
     * table has no rows or the open or query fails.
     */
    public List findSpaceObjectInfoBySql(Context context) {
        if (context == null) return null;
        String dbName = WELCOME_DATABASE_NAME;
        String tableName = WELCOME_TABLE_NAME;

        SQLiteDatabase database = null;
        Cursor cursor = null;
        List spaceObjectInfos = new ArrayList();
        try {
            File dbFile = context.getDatabasePath(dbName);
            // openOrCreateDatabase creates an empty file when none exists. The query on the absent
            // table then throws, the catch takes it, and an empty list is returned.
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            // All-null arguments select every column and every row, with no filter, grouping or
            // ordering, so rows arrive in SQLite's natural order.
            cursor = database.query(tableName, null, null, null, null, null, null);
            // moveToFirst is false on an empty result, so the loop body never runs and the list
            // stays empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SpaceObjectInfoModel obj= new SpaceObjectInfoModel();
                    // The value held in rowId is a column position, not a row. getColumnIndex
                    // gives -1 for an absent column, and the model field then keeps its default.
                    int rowId = cursor.getColumnIndex("objectId");
                    if (rowId != -1) {
                        obj.objectId = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("contentType");
                    if (rowId != -1) {
                        obj.contentType = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("hoverTime");
                    if (rowId != -1) {
                        obj.hoverTime = cursor.getInt(rowId);
                    }
                    rowId = cursor.getColumnIndex("showTimesEveryday");
                    if (rowId != -1) {
                        obj.showTimesEveryday = cursor.getInt(rowId);
                    }
                    rowId = cursor.getColumnIndex("showTimesAfter");
                    if (rowId != -1) {
                        obj.showTimesAfter = cursor.getInt(rowId);
                    }
                    rowId = cursor.getColumnIndex("widgetId");
                    if (rowId != -1) {
                        obj.widgetId = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("resVersion");
                    if (rowId != -1) {
                        obj.resVersion = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("preload");
                    if (rowId != -1) {
                        // A stored integer becomes a boolean where only positive values count as
                        // true: 1 gives true, while 0 or -1 give false.
                        obj.preload = cursor.getInt(rowId) > 0;
                    }
                    rowId = cursor.getColumnIndex("content");
                    if (rowId != -1) {
                        obj.content = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("hrefUrl");
                    if (rowId != -1) {
                        obj.hrefUrl = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("actionUrl");
                    if (rowId != -1) {
                        obj.actionUrl = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("gmtStart");
                    if (rowId != -1) {
                        obj.gmtStart = cursor.getLong(rowId);
                    }
                    rowId = cursor.getColumnIndex("gmtEnd");
                    if (rowId != -1) {
                        obj.gmtEnd = cursor.getLong(rowId);
                    }
                    rowId = cursor.getColumnIndex("fgColor");
                    if (rowId != -1) {
                        obj.fgColor = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("bgColor");
                    if (rowId != -1) {
                        obj.bgColor = cursor.getString(rowId);
                    }
                    rowId = cursor.getColumnIndex("textColor");
                    if (rowId != -1) {
                        obj.textColor = cursor.getString(rowId);
                    }

                    rowId = cursor.getColumnIndex("widgetColor");
                    if (rowId != -1) {
                        obj.widgetColor = cursor.getString(rowId);
                    }

                    rowId = cursor.getColumnIndex("priority");
                    if (rowId != -1) {
                        obj.priority = cursor.getInt(rowId);
                    }

                    rowId = cursor.getColumnIndex("realTimeReport");
                    if (rowId != -1) {
                        obj.realTimeReport = cursor.getInt(rowId) > 0;
                    }

                    rowId = cursor.getColumnIndex("md5");
                    if (rowId != -1) {
                        obj.md5 = cursor.getString(rowId);
                    }

                    rowId = cursor.getColumnIndex("userId");
                    if (rowId != -1) {
                        obj.userId = cursor.getString(rowId);
                    }

                    rowId = cursor.getColumnIndex("mrpRuleId");
                    if (rowId != -1) {
                        obj.mrpRuleId = cursor.getString(rowId);
                    }

                    // One model is added per cursor row, after all present columns have been
                    // copied into it.
                    spaceObjectInfos.add(obj);
                } while (cursor.moveToNext());
            }
        } catch (Throwable t) {
        } finally {
            // Runs on success and on failure alike, and closes the cursor before the database that
            // owns it.
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }

        // The cast succeeds because the list built above is an ArrayList.
        return (ArrayList) spaceObjectInfos;
    }
}
