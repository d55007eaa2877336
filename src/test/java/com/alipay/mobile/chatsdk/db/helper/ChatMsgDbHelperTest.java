package com.alipay.mobile.chatsdk.db.helper;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A chat database kept from schema version 1 is brought to the current columns when the app is
 * updated, so a new message, with its history flag, biz type and new summary, can be stored in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatMsgDbHelperTest {
    @Test
    public void anUpgradeFromVersion1LetsAMessageBeStored() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase("chat_message.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE chat_message (userId VARCHAR, appId VARCHAR, mk VARCHAR, mct INTEGER, "
                + "localTime INTEGER, isRead VARCHAR, mData VARCHAR, msgDirection VARCHAR, msgStatus VARCHAR, "
                + "mSum VARCHAR, bTime INTEGER, mType VARCHAR, mExt VARCHAR, toId VARCHAR, isExt VARCHAR, "
                + "mId INTEGER PRIMARY KEY AUTOINCREMENT);");
        old.setVersion(1);
        old.close();

        ContentValues message = new ContentValues();
        message.put("userId", "u1");
        message.put("toId", "p1");
        message.put("mType", "text");
        message.put("isHisMsg", "0");
        message.put("msgBizType", "");
        message.put("mNewSum", "hello");
        SQLiteDatabase db = ChatMsgDbHelper.getInstance(context).getWritableDatabase();
        assertTrue(db.insert("chat_message", null, message) > 0);
    }
}
