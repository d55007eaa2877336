/*
 * Context wrapper that places database files in a given directory and falls back to the wrapped
 * context's default location whenever that fails. getDatabasePath picks the file, and both
 * openOrCreateDatabase overloads open it, retrying at the application context's database path if
 * the open throws. The choice depends on DbOpenHelper's static externalEnabled and externalChecked
 * flags, shared by all instances. This class only ever sets externalEnabled to false, so one
 * failure here sends later calls to the default location.
 */
package com.amap.location.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

public final class ExternalDbContext extends ContextWrapper {
    private Context appContext;
    private String dirPath;

    public ExternalDbContext(Context context, String s) {
        super(context);
        dirPath = s;
        appContext = context;
    }

    @Override
    public final File getDatabasePath(String s) {
        try {
            if (!DbOpenHelper.externalEnabled || !StringCodec.hasPermission(appContext,
                    "android.permission.WRITE_EXTERNAL_STORAGE")) {
                return super.getDatabasePath(s);
            }
            String s1 = dirPath + "/" + s;
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Probe whether the directory is writable by creating a temporary file
            if (!DbOpenHelper.externalChecked || !DbOpenHelper.externalEnabled) {
                // Set before probing, so the probe runs once even if it fails.
                DbOpenHelper.externalChecked = true;
                // A millisecond-stamped name such as dirPath/<millis>.db keeps the probe clear of
                // real database files, and it is deleted at once.
                String s2 = dirPath + File.separator + System.currentTimeMillis() + ".db";
                File file1 = new File(s2);
                if (!file1.createNewFile()) {
                    DbOpenHelper.externalEnabled = false;
                    return super.getDatabasePath(s);
                }
                file1.delete();
            }
            // An existing file is used as is. Otherwise it is created empty, and an IOException
            // disables external use and leads to the default path.
            boolean flag = false;
            file = new File(s1);
            if (file.exists()) {
                flag = true;
            } else {
                try {
                    flag = file.createNewFile();
                } catch (IOException ioexception) {
                    DbOpenHelper.externalEnabled = false;
                }
            }
            if (flag) {
                return file;
            }
            return super.getDatabasePath(s);
        } catch (Throwable throwable) {
            DbOpenHelper.externalEnabled = false;
            return super.getDatabasePath(s);
        }
    }

    @Override
    public final SQLiteDatabase openOrCreateDatabase(String s, int i, android.database.sqlite.SQLiteDatabase.CursorFactory cursorfactory) {
        SQLiteDatabase sqlitedatabase;
        if (getDatabasePath(s) != null) {
            try {
                sqlitedatabase = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(s), null);
            } catch (Throwable throwable) {
                sqlitedatabase = null;
            }
            if (sqlitedatabase != null) {
                return sqlitedatabase;
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(appContext.getApplicationContext().getDatabasePath(s), null);
    }

    /**
     * Behaves like the three-argument overload; the error handler is not passed on.
     */
    public final SQLiteDatabase openOrCreateDatabase(String s, int i,
                                                     android.database.sqlite.SQLiteDatabase.CursorFactory cursorfactory,
                                                     DatabaseErrorHandler databaseerrorhandler) {
        SQLiteDatabase sqlitedatabase;
        if (getDatabasePath(s) != null) {
            try {
                sqlitedatabase = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(s), null);
            } catch (Throwable throwable) {
                sqlitedatabase = null;
            }
            if (sqlitedatabase != null) {
                return sqlitedatabase;
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(appContext.getApplicationContext().getDatabasePath(s), null);
    }
}
