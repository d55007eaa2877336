package com.ali.money.shield.mssdk.antivirus.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema for db, holds the column keys and creates or drops the table.
 */
public class VirusDbSchema {
    public static final String TABLE_NAME = "";

    public static final String ID = "";
    public static final String APP_NAME = "";
    public static final String PKG_NAME = "";
    public static final String SOURCE_DIR = "";
    public static final String VER_CODE = "";
    public static final String VER_NAME = "";
    public static final String FIRST_INSTALL_TIME = "";
    public static final String LATEST_UPDATE_TIME = "";
    public static final String FILE_MD5 = "";
    public static final String SIG_MD5 = "";
    public static final String FILE_SIZE = "";
    public static final String IS_VIRUS = "";
    public static final String VIRUS_TYPE = "";
    public static final String VIRUS_LEVEL = "";
    public static final String VIRUS_NAME = "";
    public static final String GENUINE_PKG_NAME = "";
    public static final String VIRUS_DESC = "";
    public static final String CHECK_TIME = "";
    public static final String IS_CTU = "";
    public static final String FILE_SHA1 = "";

    /**
     * Creates the app virus table.
     *
     * @param db the sqlite database.
     */
    public static void createTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS a(_id INTEGER PRIMARY KEY,a TEXT NOT NULL,b TEXT UNIQUE NOT NULL,c TEXT NOT NULL,d INTEGER,e TEXT,f INTEGER,g INTEGER,h TEXT,i TEXT,j TEXT,k INTEGER,l INTEGER,m INTEGER,n INTEGER,o INTEGER,p TEXT,q TEXT,r TEXT,s INTEGER)";
        db.execSQL(sql);
    }

    /**
     * Upgrade hook; no migration is performed.
     */
    public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Drops the app virus table.
     *
     * @param db the sqlite database.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "drop table if exists a";
        db.execSQL(sql);
    }
}
