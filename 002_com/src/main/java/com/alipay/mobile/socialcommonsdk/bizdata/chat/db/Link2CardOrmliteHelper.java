/*
 * Holds one process-wide encrypted helper for the lin2card.db database, created on first use. It
 * is not tied to a user.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.chat.db;

import android.content.Context;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;

/**
 * Link->card数据库SqliteHelper
 */

public class Link2CardOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {
    public static final String DB_NAME = "lin2card.db";
    public static final String TABLE_NAME = "link2card";

    private static Link2CardOrmliteHelper instance = null;

    private Link2CardOrmliteHelper(Context context, String  dbName) {
        // The schema version is 1, and null is passed where the per-user helpers pass a user id.
        super(context, dbName, null, 1, null);
    }

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still share
     * one helper.
     */
    public static Link2CardOrmliteHelper getInstance() {
        synchronized (Link2CardOrmliteHelper.class) {
            if (instance == null) {
                instance = new Link2CardOrmliteHelper(AlipayApplication.getInstance().getApplicationContext(), DB_NAME);
            }
            return instance;
        }
    }

}
