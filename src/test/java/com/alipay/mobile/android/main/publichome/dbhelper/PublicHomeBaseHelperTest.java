package com.alipay.mobile.android.main.publichome.dbhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountInfoModel;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.eg.android.AlipayGphone.Boot;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.TableUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The public accounts database opened by a newer version: its upgrade keeps the rows the list
 * already shows, even where the table of the old account model is still there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicHomeBaseHelperTest {
    @Test
    public void anUpgradeKeepsTheTopAndUnreadCountOfAShownAccount() throws Exception {
        Boot.program();
        SQLiteOpenHelper version12 = new SQLiteOpenHelper(AlipayApplication.getInstance().getApplicationContext(),
                PublicHomeBaseHelper.DATABASE_NAME, null, 12) {
            public void onCreate(SQLiteDatabase db) {
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        AndroidConnectionSource source = new AndroidConnectionSource(version12);
        TableUtils.createTableIfNotExists(source, FollowAccountBaseInfo.class);
        TableUtils.createTableIfNotExists(source, FollowAccountShowInfo.class);
        TableUtils.createTableIfNotExists(source, FollowAccountInfoModel.class);
        FollowAccountInfoModel legacy = new FollowAccountInfoModel();
        legacy.userId = "u1";
        legacy.followObjectId = "acc";
        DaoManager.createDao(source, FollowAccountInfoModel.class).create(legacy);
        FollowAccountShowInfo shown = new FollowAccountShowInfo("u1", "acc");
        shown.top = true;
        shown.topOperateTime = 500L;
        shown.markUnReadMsgCount = 3;
        DaoManager.createDao(source, FollowAccountShowInfo.class).create(shown);
        source.close();
        version12.close();

        FollowAccountShowInfo after = DaoHelper.getFollowAccountInfoDaoInstance().getFollowAccountShowInfo("u1", "acc");

        assertTrue(after.top);
        assertEquals(500L, after.topOperateTime);
        assertEquals(3, after.markUnReadMsgCount);
    }
}
