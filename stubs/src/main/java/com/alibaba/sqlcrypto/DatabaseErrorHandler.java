/*
 * Stand-in for the corruption callback of the encrypted SQLite library (a native library of another
 * maker, not served here). Only the member the project calls.
 */
package com.alibaba.sqlcrypto;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;

public interface DatabaseErrorHandler {

    void onCorruption(SQLiteDatabase database);
}
