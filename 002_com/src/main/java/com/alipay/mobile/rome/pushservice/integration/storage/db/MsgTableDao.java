/*
 * Common contract of the table DAOs: delete rows by a where clause, insert one row, and run a raw
 * SQL query whose text names its own table.
 */
package com.alipay.mobile.rome.pushservice.integration.storage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 消息表接口.
 * 
 */
public interface MsgTableDao {
	// always String.class; only references ClassVerifier
	Class stringClass = Boolean.TRUE ? String.class : ClassVerifier.class;

	int delete(String whereClause, String[] whereArgs);
	long insert(ContentValues values);
	Cursor query(String sql, String[] selectionArgs);
}
