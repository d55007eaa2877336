/*
 * Serves the jump uri saved by AFWLaunchHelperPlugin to other apps, read-only, under the authority
 * com.alipay.afwshared. Only the savedurl path is matched, and query returns it as a one-row
 * cursor with the columns _id and _uri. insert, update and delete change nothing.
 */
package com.alipay.mobile.nebulabiz.afw;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;

public class AFWSharedProvider extends ContentProvider {
    public static final String AUTHORITY = "com.alipay.afwshared";
    private static final int CODE = 1;
    public static final String PATH = "savedurl";
    public static final String _ID = "_id";
    public static final String _URI = "_uri";
    /**
     * Built in onCreate, which the platform calls before query or getType, so the matcher is set
     * by the time they use it.
     */
    private UriMatcher mUriMatcher = null;

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        if (this.mUriMatcher.match(uri) == 1) {
            return "vnd.android.cursor.dir/alipay.afwshare.records";
        }
        return null;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    public boolean onCreate() {
        this.mUriMatcher = new UriMatcher(-1);
        this.mUriMatcher.addURI(AUTHORITY, PATH, 1);
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (this.mUriMatcher.match(uri) == 1) {
            try {
                // Returns the uri written to "afw_jumpUri" as a single row
                File file = new File(getContext().getFilesDir(), "afw_jumpUri");
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    // Only one read of up to 4096 bytes is made, and the bytes are decoded with
                    // the platform default charset. The row id is always "1".
                    byte[] buffer = new byte[4096];
                    int read = fileInputStream.read(buffer);
                    String savedUri = new String(buffer, 0, read);
                    MatrixCursor cursor = new MatrixCursor(new String[]{_ID, _URI});
                    cursor.addRow(new String[]{"1", savedUri});
                    return cursor;
                } finally {
                    fileInputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
