package com.alipay.mobile.chatsdk.db.table;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of chat_message.db. chat_message holds one row a message; news_ids remembers the news
 * ids already received. The first 29 columns of chat_message keep the order that the rebuild in
 * ChatMsgDbHelper.updateTable copies into; the columns added after it follow.
 */
public class ChatMsgTable {

	public static final String TABLE_NAME = "chat_message";

	public static void excuteCreateTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS chat_message ("
				+ "userId VARCHAR, "
				+ "appId VARCHAR, "
				+ "mk VARCHAR, "
				+ "mct INTEGER, "
				+ "localTime INTEGER, "
				+ "isRead VARCHAR, "
				+ "mData VARCHAR, "
				+ "msgDirection VARCHAR, "
				+ "msgStatus VARCHAR, "
				+ "mSum VARCHAR, "
				+ "bTime INTEGER, "
				+ "mType VARCHAR, "
				+ "mExt VARCHAR, "
				+ "toId VARCHAR, "
				+ "isExt VARCHAR, "
				+ "isSc VARCHAR DEFAULT '', "
				+ "bMsgId VARCHAR DEFAULT '', "
				+ "ext VARCHAR DEFAULT '', "
				+ "reserv1 VARCHAR DEFAULT '', "
				+ "reserv2 VARCHAR DEFAULT '', "
				+ "mBox VARCHAR DEFAULT 'ppchat', "
				+ "shopId VARCHAR DEFAULT '', "
				+ "isMsgProxySend VARCHAR DEFAULT '', "
				+ "publicBizType VARCHAR DEFAULT '', "
				+ "lifeTemplateId VARCHAR DEFAULT '', "
				+ "isLifeData VARCHAR DEFAULT '', "
				+ "contentId VARCHAR DEFAULT '', "
				+ "isHisMsg VARCHAR DEFAULT '0', "
				+ "mId INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "msgBizType VARCHAR DEFAULT '', "
				+ "mNewSum VARCHAR DEFAULT '', "
				+ "ciphertextType VARCHAR DEFAULT 'dynamic');");
		db.execSQL("CREATE INDEX IF NOT EXISTS chat_message_target ON chat_message (userId, appId, toId);");
	}

	public static void excuteCreateNewsIdTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS news_ids ("
				+ "newsId VARCHAR PRIMARY KEY, "
				+ "userId VARCHAR, "
				+ "localTime INTEGER);");
	}
}
