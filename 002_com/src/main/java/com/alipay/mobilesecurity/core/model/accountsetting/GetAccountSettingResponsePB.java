/*
 * Answers an account-setting query with a success flag, a result code, a message, and the list of
 * AccountSettingItemPB results under tags 1 to 4. fillTagValue fills each field by tag during
 * decoding. equals compares all four fields, and hashCode caches a combined hash. The list is
 * stored as an immutable copy, and the DEFAULT_ constants are never written into the fields.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetAccountSettingResponsePB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final List<AccountSettingItemPB> DEFAULT_ACCOUNTSETTINGITEMS = Collections.emptyList();
    
    /**
     * 字段标签：成功标识
     */
    public static final int TAG_SUCCESS = 1;
    /**
     * 字段标签：结果码
     */
    public static final int TAG_RESULTCODE = 2;
    /**
     * 字段标签：结果描述
     */
    public static final int TAG_MESSAGE = 3;
    /**
     * 字段标签：查询结果组
     */
    public static final int TAG_ACCOUNTSETTINGITEMS = 4;

    public GetAccountSettingResponsePB() {

    }

    /**
     * Copies the three scalar fields by reference and passes the item list through the base
     * class's copyOf. A null argument leaves every field null.
     */
    public GetAccountSettingResponsePB(GetAccountSettingResponsePB builder) {
        super();
        if (builder == null) {
            return;
        }
        success = builder.success;
        resultCode = builder.resultCode;
        message = builder.message;
        accountSettingItems = copyOf(builder.accountSettingItems);
    }

    /**
     * Equal only when the success flag, code, message and item list all match. The list comparison
     * relies on the items' own equals methods.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GetAccountSettingResponsePB)) {
            return false;
        }
        GetAccountSettingResponsePB o = (GetAccountSettingResponsePB) object;
        return ((equals(success, o.success)) && (equals(resultCode, o.resultCode)) && (equals(message, o.message)) && (equals(accountSettingItems, o.accountSettingItems)));
    }

    /**
     * Folds the fields in tag order, multiplying by 37 at each step. Null scalars count as 0 and a
     * null list counts as 1, so a response with every field null hashes to ((0*37+0)*37+0)*37+1 =
     * 1. That value is non-zero, so it is cached like any other. Filling fields after the first
     * call leaves the cached hash stale.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (((((success != null) ? success.hashCode() : 0) * 37 + ((resultCode != null) ? resultCode .hashCode() : 0)) * 37 + ((message != null) ? message.hashCode() : 0)) * 37 + ((accountSettingItems != null) ? accountSettingItems.hashCode() : 1));
            hashCode = result;
        }
        return result;
    }

    /**
     * Each tag casts tagValue to its field's type, and a mismatched type throws
     * ClassCastException. Unknown tags are ignored, and the method returns this.
     */
    public final GetAccountSettingResponsePB fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = ((Boolean) tagValue);
                break;
            case TAG_RESULTCODE:
                this.resultCode = ((String) tagValue);
                break;
            case TAG_MESSAGE:
                this.message = ((String) tagValue);
                break;
            case TAG_ACCOUNTSETTINGITEMS:
                // Stores an immutable copy of the decoded item list rather than the caller's list.
                this.accountSettingItems = immutableCopyOf(((List<AccountSettingItemPB>) tagValue));
                break;
        }
        return this;
    }

    /**
     * Success 成功标识 DEFAULT_Success 成功标识 {@link #DEFAULT_SUCCESS}
     */
    public Boolean success;

    /**
     * ResultCode 结果码 DEFAULT_ResultCode 结果码 {@link #DEFAULT_RESULTCODE}
     */
    public String resultCode;

    /**
     * Message 结果描述 DEFAULT_Message 结果描述 {@link #DEFAULT_MESSAGE}
     */
    public String message;

    /**
     * AccountSettingItems 查询结果组 DEFAULT_AccountSettingItems 查询结果组 {@link
     * #DEFAULT_ACCOUNTSETTINGITEMS}
     */
    public List<AccountSettingItemPB> accountSettingItems;


}
