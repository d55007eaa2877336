/*
 * Moves old image-text messages from the pub_svc_message table into ChatMessage objects and then
 * drops that table. queryChatMessageAndDrop reads every row, newest first. createChatMessage turns
 * each row into a message or null, decrypting the data and ext columns through decrypt. getSummary
 * and getTitle build the summary from the first article. The table is dropped only after the whole
 * read finishes without throwing.
 */
package com.alipay.mobile.chatsdk.db.mgr;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.db.helper.ChatMsgDbHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.db.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OldMessageCopyHelper {
    private static final String LOGTAG = "chatsdk_" + ChatMsgDbHelper.class.getSimpleName();

    public static final String ARTICLES 		= "articles";

    public static final String TITLE 			= "title";
    public static final String TEXT 			= "text";
    /**
     * @param cursor
     * @return
     */
    private static ChatMessage createChatMessage(Cursor cursor) {

        ChatMessage chatMessage = null ;

        if (cursor != null) {
            chatMessage = new ChatMessage();
            // Column indexes follow the select in queryChatMessageAndDrop: 0 msgId, 1 time, 2
            // msgType, 3 msgData, 6 thirdAccountId, 7 publicId, 8 userId.
            String dateStr = cursor.getString(1) ;
            Long ltime = null;
            try {
                // If the time is not a number, e.g. "abc", the exception skips bMsgId as well as
                // the time fields. The row is still copied with those fields unset.
                ltime = Long.valueOf(dateStr);
                chatMessage.bMsgId = cursor.getString(0) ; //bMsgId
                chatMessage.bTime = ltime; //bTime

                Date localTime = new Date(ltime.longValue());
                chatMessage.localTime = localTime;//localTime
                chatMessage.mct = localTime; //mCt
            }
            catch(Exception e) {
                LoggerFactory.getTraceLogger().error(LOGTAG, e);
            }

            chatMessage.mType = cursor.getString(2) ;//mType

            //只拷贝图文格式的老消息, 其他类型的消息不用拷贝
            if (!(StringUtils.equalsIgnoreCase("image-text", chatMessage.mType))) {
                LogCatLog.e(LOGTAG, "update old message error: messageType is not image-text");
                return null;
            }

            //解析图文格式的msgData字段
            String msgData = decrypt(cursor.getString(3));
            // decrypt hands back its input when decryption throws, so a null here means the column
            // was null or decryption itself returned null.
            if (msgData == null) {
                LogCatLog.e(LOGTAG, "update old message error: msgData decrypt is null");
                return null;
            }

            chatMessage.mData = msgData ; //msgData

            // A summary failure, such as msgData that is not a JSON object, is logged and leaves
            // mSum unset while the message is still kept.
            try {
                String summ = getSummary(msgData);
                chatMessage.mSum = summ;
            } catch (Exception e) {
                LogCatLog.printStackTraceAndMore(e);
            }

            chatMessage.mExt = decrypt(cursor.getString(6));//mExt
            // publicId fills both mFrom and toId; with direction r set below, the message reads as
            // received from that account.
            String toId = cursor.getString(7);
            chatMessage.mFrom = toId;//mFrom
            chatMessage.toId = toId;
            chatMessage.userId = cursor.getString(8);//userId

            LogCatLog.e(LOGTAG, "update old message : publicId =" + chatMessage.toId + "bMsgId=" + chatMessage.bMsgId + ", data = " + chatMessage.mData );

            // Every migrated message is marked public, read, successfully delivered and received,
            // under a fixed appId.
            chatMessage.isP = "y"; //isP
            chatMessage.appId =	"20000042"; //appId
            chatMessage.isRead = "y";//isRead
            chatMessage.msgStatus = "success";
            chatMessage.msgDirection = "r";
        }
        return chatMessage ;
    }


    /**
     * Returns the input unchanged when it is null or empty, or when SecurityUtil.decrypt throws,
     * so callers may get ciphertext back instead of plain text.
     */
    public static String decrypt(String encryptedContent) {
        if (encryptedContent != null && !encryptedContent.equals("")) {
            try {
                return SecurityUtil.decrypt(encryptedContent);
            } catch (Exception exception) {
                LogCatLog.printStackTraceAndMore(exception);
            }
        }
        return encryptedContent;
    }



    public static void dropTable(SQLiteDatabase db) {
        String sql = "drop table if exists pub_svc_message ";
        try {
            // A SQL error is logged and swallowed, so callers cannot tell whether the drop
            // happened.
            db.execSQL(sql);
        } catch (SQLException exception) {
            LogCatLog.printStackTraceAndMore(exception);
        }
    }

    private static String getSummary(String msgData) {
        String title = null;
        // Invalid JSON throws here and is caught in createChatMessage; a missing articles key
        // gives null, which getTitle turns into a null summary.
        JSONObject jsonObject = JSONObject.parseObject(msgData);
        JSONArray articles = jsonObject.getJSONArray(OldMessageCopyHelper.ARTICLES);
        title = OldMessageCopyHelper.getTitle(articles);
        return title;
    }

    /**
     * 从articles中提取summery信息
     * @param articles
     * @return
     */
    private static String getTitle(JSONArray articles) {

        String title = null;

        if (articles == null || articles.isEmpty() || articles.size() == 0) {
            return null;
        }

        //图文消息
        int index = 0;
        JSONObject article = articles.getJSONObject(index);//获取第一条消息的标题
        String articleTitle = article.getString(OldMessageCopyHelper.TITLE);
        String articleText = article.getString(OldMessageCopyHelper.TEXT);

        // The title wins unless it is empty while the text is not. E.g. an empty title with a
        // 25-character text gives the first 20 characters, while an empty title with empty text
        // gives the empty title back.
        if (!TextUtils.isEmpty(articleTitle) || TextUtils.isEmpty(articleText)) {
            title = articleTitle;
        } else {
            int length = 20;
            if (articleText.length() > length) {
                //截取text的前20个字符
                title = articleText.substring(0, length);
            } else {
                title = articleText;
            }
        }
        return title;
    }

    /**
     * 查询老的消息，迁移后自动删表
     *
     * @param db
     * @return
     */
    public static List queryChatMessageAndDrop(SQLiteDatabase db){
        List<ChatMessage> messageList = null ;
        // Rows are ordered newest first by time, and the returned list keeps that order.
        String sql = " select msgId,time,msgType,msgData,section,modifyTime,thirdAccountId,publicId,userId from pub_svc_message order by time desc";
        Cursor c = null;
        try {
            c = db.rawQuery(sql, null);
            messageList = new ArrayList<ChatMessage>();
            while(c.moveToNext()) {
                LoggerFactory.getTraceLogger().info(LOGTAG, "old msg move to next ");
                // A failure on one row is logged and skips only that row; rows that are not
                // image-text, or whose data is null, are dropped when createChatMessage returns
                // null.
                try {
                    ChatMessage chatMessage = createChatMessage(c);
                    if (chatMessage != null) {
                        messageList.add(chatMessage);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(LOGTAG, "create message item faild", e) ;
                }
            }
        } catch (Exception e) {
            // If the read itself throws, the method returns null and keeps the old table.
            LoggerFactory.getTraceLogger().error(LOGTAG, "queryChatMessage Exception ", e) ;
            return null;
        } finally {
            // The cursor is closed on both the normal and the error path, before any drop is
            // attempted.
            if(c != null){
                c.close();
            }
        }
        // The drop runs only after the read succeeded.
        try {
            // A failed drop is logged and the migrated list is still returned, so the old table
            // may remain while its messages are handed back.
            OldMessageCopyHelper.dropTable(db);
            LoggerFactory.getTraceLogger().info(LOGTAG, "dropTable") ;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(LOGTAG, " dropTable old table exception", e) ;
        }
        return messageList ;
    }

}
