/*
 * Holds three raw lists plus a Boolean flag, an Integer code and a message string as one Wire
 * message. Lists arrive by tag through immutableCopyOf and are passed through copyOf in the copy
 * constructor, while scalar fields are cast or shared as they are. equals and hashCode cover all
 * six fields, lists first.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class DynamicMsgResult extends Message {

    /**
     * All three list defaults share the single immutable Collections.emptyList instance.
     */
    public static final List  DEFAULT_MESSAGEPAYLOADLIST = Collections.emptyList();
    public static final List  DEFAULT_MESSAGEACTIONLIST  = Collections.emptyList();
    public static final List  DEFAULT_RECALLBROADIDLIST  = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * The default code 200 sits beside a default success of false. Neither is applied to a new
     * instance, whose fields start null.
     */
    public static final Integer DEFAULT_RESULTCODE = 200;
    public static final String  DEFAULT_RESULTMSG = "";

    public static final int TAG_MESSAGEPAYLOADLIST = 1;
    public static final int TAG_MESSAGEACTIONLIST  = 2;
    public static final int TAG_RECALLBROADIDLIST  = 3;
    public static final int TAG_SUCCESS = 4;
    public static final int TAG_RESULTCODE = 5;
    public static final int TAG_RESULTMSG = 6;

    /**
     * 消息Body
     */
    public List messagePayloadList;

    /**
     * 同步消息的控制信息
     */
    public List messageActionList;

    /**
     * 撤销广播的BroadIds
     */
    public List recallBroadIdList;

    /**
     * 是否成功true 成功，false 失败
     */
    public Boolean        success;

    /**
     * 返回码
     */
    public Integer        resultCode;

    /**
     * 返回信息
     */
    public String         resultMsg;

    public DynamicMsgResult() {
    }

    /**
     * A null source returns an instance with every field null.
     */
    public DynamicMsgResult(DynamicMsgResult other) {
        super();
        if (other == null) return;
        this.messagePayloadList = copyOf(other.messagePayloadList);
        this.messageActionList = copyOf(other.messageActionList);
        this.recallBroadIdList = copyOf(other.recallBroadIdList);
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultMsg = other.resultMsg;
    }

    /**
     * Suppresses the unchecked conversions from handing raw List values to immutableCopyOf.
     */
    @SuppressWarnings("unchecked")
    public final DynamicMsgResult fillTagValue(int tag, Object value) {
        switch(tag) {
        case TAG_MESSAGEPAYLOADLIST:
            this.messagePayloadList = immutableCopyOf((List)value);
            break;
        case TAG_MESSAGEACTIONLIST:
            this.messageActionList = immutableCopyOf((List)value);
            break;
        case TAG_RECALLBROADIDLIST:
            this.recallBroadIdList = immutableCopyOf((List)value);
            break;
        // A null value passes the cast and clears success back to null.
        case TAG_SUCCESS:
            this.success = (Boolean)value;
            break;
        case TAG_RESULTCODE:
            this.resultCode = (Integer)value;
            break;
        case TAG_RESULTMSG:
            this.resultMsg = (String)value;
            break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o==this) return true;
        if (!(o instanceof DynamicMsgResult)) return false;
        DynamicMsgResult other = (DynamicMsgResult)o;
        return equals(messagePayloadList, other.messagePayloadList) &&
               equals(messageActionList, other.messageActionList) &&
               equals(recallBroadIdList, other.recallBroadIdList) &&
               equals(success, other.success) &&
               equals(resultCode, other.resultCode) &&
               equals(resultMsg, other.resultMsg);
    }

    /**
     * The three leading null lists each add 1, so an all-null result is already past zero. The
     * steps give 37, then (37+1)*37 = 1406, then (1406+1)*37 = 52059, then 52059*37 = 1926183 and
     * 1926183*37 = 71268771, plus 0. With more fields set, the products can exceed the int range
     * and wrap around.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (messagePayloadList != null ? messagePayloadList.hashCode() : 1) * 37;
            result = (result + (messageActionList != null ? messageActionList.hashCode() : 1)) * 37;
            result = (result + (recallBroadIdList != null ? recallBroadIdList.hashCode() : 1)) * 37;
            result = (result + (success != null ? success.hashCode() : 0)) * 37;
            result = (result + (resultCode != null ? resultCode.hashCode() : 0)) * 37;
            hashCode = result = result + (resultMsg != null ? resultMsg.hashCode() : 0);
        }
        return result;
    }
}
