/*
 * OrmLite entity for the readmessageinfo table. Each row records one read message with its user
 * and two times, and msgId is the primary key, so the table holds at most one row per message id.
 */
package com.alipay.android.phone.messageboxstatic.biz.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 已读消息记录.
 *
 */
@DatabaseTable(tableName = "readmessageinfo")
public class ReadMessageInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * These column-name constants equal the field names, because no field sets its own columnName.
     */
    public final static String USERID = "userId";
    public final static String MSGID = "msgId";
    public final static String GMTCREATE = "gmtCreate";
    public final static String GMTVALID = "gmtValid";


    @DatabaseField()
    public String userId;
    @DatabaseField(id = true)
    public String msgId;

    @DatabaseField()
    public long gmtCreate;

    /**
     * The not-null rule applies to the column; the Java long always holds a value, zero by
     * default.
     */
    @DatabaseField(canBeNull = false)
    public long gmtValid;
    
    
    
    @Override
    public String toString() {
        StringBuilder tmp = new StringBuilder();
        tmp.append("userId=").append(userId);
        tmp.append(", msgId=").append(msgId);
        tmp.append(", gmtCreate=").append(gmtCreate);
        tmp.append(", gmtValid=").append(gmtValid);

        return tmp.toString();
    }
}
