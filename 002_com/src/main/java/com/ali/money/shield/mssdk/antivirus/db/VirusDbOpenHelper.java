/*
 * Opens the app virus SQLite database for AppVirusDatabase. It creates the table through
 * VirusDbSchema on first open and passes version changes on to VirusDbSchema.
 */
package com.ali.money.shield.mssdk.antivirus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ali.money.shield.mssdk.common.util.LogUtil;

class VirusDbOpenHelper extends SQLiteOpenHelper {

    private final AppVirusDatabase owner;

    VirusDbOpenHelper(AppVirusDatabase appVirusDatabase, Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.owner = appVirusDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statement uses IF NOT EXISTS, so running it against an existing table does not fail.
        VirusDbSchema.createTable(db);
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below the one given to the
     * constructor; upgradeTable performs no migration, so existing rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info("", "SQLiteDatabase onUpgrade old=" + oldVersion + ", new=" + newVersion);
        VirusDbSchema.upgradeTable(db, oldVersion, newVersion);
    }

    /**
     * The empty body replaces SQLiteOpenHelper's default downgrade handling, which throws, so a
     * database with a higher stored version still opens unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
