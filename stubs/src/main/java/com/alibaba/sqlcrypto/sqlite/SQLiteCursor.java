/*
 * Stand-in for the windowed cursor of the encrypted SQLite library (a native library of another
 * maker, not served here). The stand-in database hands out Android's own cursors, so no cursor is
 * of this class and callers skip their windowed loading. Only the members the project calls.
 */
package com.alibaba.sqlcrypto.sqlite;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

public class SQLiteCursor extends android.database.sqlite.SQLiteCursor {

    public SQLiteCursor(SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(driver, editTable, query);
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        return super.onMove(oldPosition, newPosition);
    }
}
