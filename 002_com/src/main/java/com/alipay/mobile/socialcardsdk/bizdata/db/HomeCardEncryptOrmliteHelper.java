/*
 * Opens and migrates the database holding the home_card and remind tables, with one helper per
 * identifier string. Helpers are cached in helperCache by that string. getInstance(s) builds one
 * on first use with the application context, while initInstance always builds a new one and makes
 * it both the cache entry and the default instance. The constructor asks for the writable database
 * at once, so any create, upgrade or downgrade that opening triggers happens during construction.
 * Every access to instance and helperCache happens under the class lock.
 */
package com.alipay.mobile.socialcardsdk.bizdata.db;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.j256.ormlite.support.ConnectionSource;

import java.util.HashMap;

public class HomeCardEncryptOrmliteHelper extends EncryptOrmliteSqliteOpenHelper {
    public static final String DB_NAME = "homecarddb";
    public static final String HOMECARD = "home_card";
    public static final String REMIND = "remind";
    /**
     * Keyed by the identifier given to getInstance(s) or initInstance; nothing here removes
     * entries.
     */
    private static final HashMap helperCache = new HashMap(1);
    /**
     * Stays null until initInstance runs; getInstance() never creates it.
     */
    private static HomeCardEncryptOrmliteHelper instance;

    private HomeCardEncryptOrmliteHelper(Context context, String s) {
        // The file name is timelinedb followed by s, so s "abc" gives timelinedbabc.db. 140 is the
        // schema version compared in onUpgrade, and s also goes to the superclass as its last
        // argument.
        super(context, String.format("timelinedb%s.db", new Object[]{s}), null, 140, s);
        try {
            // Opens now so that schema work happens here. A failure is only logged, and the helper
            // is still returned and cached.
            getWritableDatabase();
        } catch (Exception exception) {
            SocialLogger.error("casd", exception);
        }
    }

    /**
     * All three ALTERs share one try, so if one fails, for example because SQLite rejects a column
     * that already exists, the later ones here are skipped. The caller's next steps still run.
     */
    private static void addHomeCardTimeColumns(SQLiteDatabase db) {
        String ADD_HOME_CARD_BEGIN_TIME = "ALTER TABLE home_card ADD COLUMN beginTime BIGINT";
        String ADD_HOME_CARD_END_TIME = "ALTER TABLE home_card ADD COLUMN endTime BIGINT";
        String ADD_HOME_CARD_PRIORITY = "ALTER TABLE home_card ADD COLUMN priority INTEGER";

        SocialLogger.info("casd", "homecarddb从136升级到137，home card 升级 ");
        try {
            db.execSQL(ADD_HOME_CARD_BEGIN_TIME);
            db.execSQL(ADD_HOME_CARD_END_TIME);
            db.execSQL(ADD_HOME_CARD_PRIORITY);
        } catch (Exception e) {
            SocialLogger.error("casd", e);
        }
    }

    /**
     * Throwable is caught, so a plain DROP of a missing table, or any other error, is logged and
     * never stops the migration sequence.
     */
    private static void dropTable(SQLiteDatabase db, String tableName) {
        try {
            SocialLogger.info("casd", " 删除旧表 " + tableName);
            db.execSQL(new StringBuilder().append("DROP TABLE ").append(tableName).toString());
        } catch (Throwable t) {
            SocialLogger.error("casd", t);
        }
    }

    private static void addRemindSceneColumns(SQLiteDatabase db) {
        String ADD_REMIND_SCENE_CODE = "ALTER TABLE remind ADD COLUMN sceneCode VARCHAR";
        String ADD_REMIND_SUB_CODE = "ALTER TABLE remind ADD COLUMN subCode VARCHAR";
        SocialLogger.info("casd", "homecarddb从136升级到137，home card 升级 ");

        try {
            db.execSQL(ADD_REMIND_SCENE_CODE);
            db.execSQL(ADD_REMIND_SUB_CODE);
        } catch (Exception e) {
            SocialLogger.error("casd", e);
        }
    }

    private static void dropHomeCardTable(SQLiteDatabase db) {
        SocialLogger.info("casd", "homecarddb从138升级到139，home card 升级 ");
        try {
            dropTable(db, HOMECARD);
        } catch (Exception e) {
            SocialLogger.error("casd", e);
        }

    }

    /**
     * Same shared try as the other column helpers: one failing ALTER skips the rest in this
     * method.
     */
    private static void addHomeCardMistColumns(SQLiteDatabase homecarddbdrop) {
        SocialLogger.info("casd", "homecarddb从139升级到140，home card 升级 ");
        String MIST_INFO = "ALTER TABLE home_card ADD COLUMN mistInfo VARCHAR";
        String MIST_EXT = "ALTER TABLE home_card ADD COLUMN mistExt VARCHAR";
        String MIST_LOADED_STATE = "ALTER TABLE home_card ADD COLUMN mistLoadedState INTEGER";
        String BACKUP_SQL = "ALTER TABLE home_card ADD COLUMN backupData VARCHAR";

        try {
            homecarddbdrop.execSQL(MIST_INFO);
            homecarddbdrop.execSQL(MIST_EXT);
            homecarddbdrop.execSQL(MIST_LOADED_STATE);
            homecarddbdrop.execSQL(BACKUP_SQL);
        } catch (Exception e) {
            SocialLogger.error("casd", e);
        }
    }

    public static HomeCardEncryptOrmliteHelper getInstance() {
        synchronized (HomeCardEncryptOrmliteHelper.class) {
            return HomeCardEncryptOrmliteHelper.instance;
        }
    }

    /**
     * Example: two calls with the same s return the same object, while a different s opens a
     * separate database file.
     */
    public static HomeCardEncryptOrmliteHelper getInstance(String s) {
        Object object;
        synchronized (HomeCardEncryptOrmliteHelper.class) {
            object = helperCache.get(s);
            if (object == null) {
                object = new HomeCardEncryptOrmliteHelper(AlipayApplication.getInstance().getApplicationContext(), s);
                helperCache.put(s, object);
            }
        }
        return (HomeCardEncryptOrmliteHelper) object;
    }

    /**
     * Overwrites any cache entry for s and makes the new helper the one getInstance() returns.
     */
    public static HomeCardEncryptOrmliteHelper initInstance(Context context, String s) {
        synchronized (HomeCardEncryptOrmliteHelper.class) {
            HomeCardEncryptOrmliteHelper.instance = new HomeCardEncryptOrmliteHelper(context, s);
            helperCache.put(s,HomeCardEncryptOrmliteHelper.instance);
            return HomeCardEncryptOrmliteHelper.instance;
        }
    }

    /**
     * Only logs; instance and helperCache keep their helpers, so later getInstance calls still
     * return them.
     */
    public static void releaseInstance() {
        synchronized (HomeCardEncryptOrmliteHelper.class) {
            SocialLogger.info("casd", "release without set instance null");
        }

    }

    @Override
    public void onDowngrade(SQLiteDatabase sqlitedatabase, int i, int j) {
        SocialLogger.info("casd", new StringBuilder().append(" onDowngrade from oldVersion ").append(i).append(" to new version ").append(j).toString());
        dropTable(sqlitedatabase, HOMECARD);
        dropTable(sqlitedatabase, REMIND);
    }

    @Override
    protected void onTableCreated(String tableName) {
        SocialLogger.info("casd", "表"+ tableName +"创建好");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqlitedatabase, ConnectionSource connectionsource, int j, int i) {
        // The superclass upgrade runs first, before the drops and ALTERs below.
        super.onUpgrade(sqlitedatabase, connectionsource, j, i);
        // j is the starting version and i the target. This block fires only when crossing 135, for
        // example 134 to 140, and drops the legacy tables plus remind.
        if (i >= 135 && j < 135) {
            dropTable(sqlitedatabase, "feeds");
            dropTable(sqlitedatabase, "scene");
            dropTable(sqlitedatabase, "option");
            dropTable(sqlitedatabase, "home_feeds");
            dropTable(sqlitedatabase, "personal_feeds");
            dropTable(sqlitedatabase, REMIND);
        }

        // The chain is keyed on j, and each branch repeats every later step. From 137 it runs the
        // remind scene columns, the home_card drop and the mist columns, while a j outside 135 to
        // 139 runs none of them.
        if (j == 135) {
            SocialLogger.info("casd", "十三五db从135升级到136，remind表增加btnAction字段");
            String ADD_REMIND_BTN_ACTION = "ALTER TABLE remind ADD COLUMN btnAction VARCHAR";
            try {
                sqlitedatabase.execSQL(ADD_REMIND_BTN_ACTION);
            } catch (Exception exception) {
                SocialLogger.error("casd", exception);
            }
            addHomeCardTimeColumns(sqlitedatabase);
            addRemindSceneColumns(sqlitedatabase);
            dropHomeCardTable(sqlitedatabase);
            addHomeCardMistColumns(sqlitedatabase);
        }else if(j == 136) {

            addHomeCardTimeColumns(sqlitedatabase);
            addRemindSceneColumns(sqlitedatabase);
            dropHomeCardTable(sqlitedatabase);
            addHomeCardMistColumns(sqlitedatabase);
        }else if(j == 137) {

            addRemindSceneColumns(sqlitedatabase);
            dropHomeCardTable(sqlitedatabase);
            addHomeCardMistColumns(sqlitedatabase);
        }else if(j == 138) {

            dropHomeCardTable(sqlitedatabase);
            addHomeCardMistColumns(sqlitedatabase);
        }else if(j == 139) {
            addHomeCardMistColumns(sqlitedatabase);
        }
    }
}
