/*
 * Exposes a read-only content provider with one URI, sdk_version under AUTHORITY, whose query
 * returns a one-row cursor holding a fixed version number. Any other URI yields null, and insert,
 * delete and update change nothing.
 */
package com.alipay.mobile.socialwidget.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class ShareSdkProvider extends ContentProvider {
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private static final String AUTHORITY  = "com.alipay.sharesdk";
	
	private static final int SDK_VERSION = 1;
	
	static {
		// Maps the sdk_version path under AUTHORITY to code SDK_VERSION. For any other URI, match
		// returns NO_MATCH (-1), which sends query and getType to their null branches.
		uriMatcher.addURI(AUTHORITY, "sdk_version", SDK_VERSION);
	}
	
	@Override
	public boolean onCreate() {
		return true;
	}
	
	
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		switch(uriMatcher.match(uri)) {
		case SDK_VERSION: {
			MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
			cursor.addRow(new Object[]{20150630});
			return cursor;
		}
		default: {
			return null;
		}
		}
	}

	@Override
	public String getType(Uri uri) {
		switch(uriMatcher.match(uri)) {
		case SDK_VERSION: {
			return "vnd.android.cursor.dir/alipay.sdk.version";
		}
		default: {
			return null;
		}
		}	
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
	
}
