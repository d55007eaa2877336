/*
 * Represents one account-setting item as a Wire message: a success flag, a key and value, a start
 * and end time, and a status description. Each field has a numeric tag. fillTagValue sets the
 * field for a tag, and equals and hashCode compare all six fields. Fields start as null, and the
 * DEFAULT_ constants are never assigned to them here, so a reader must apply a default itself when
 * a field is missing.
 */
package com.alipay.mobilesecurity.core.model.accountsetting;

import com.squareup.wire.Message;

public final class AccountSettingItemPB extends Message {

    /**
     * These defaults are only published constants; no constructor or method in this class copies
     * them into the fields.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_ACCOUNTSETTINGITEMKEY = "";
    public static final String DEFAULT_ACCOUNTSETTINGITEMVALUE = "";
    public static final Long DEFAULT_STARTTIME = 0L;
    public static final Long DEFAULT_ENDTIME = 0L;
    public static final String DEFAULT_STATUSDESC = "";
    
    /**
     * 字段标签：成功标识
     */
    public static final int TAG_SUCCESS = 1;
    /**
     * 字段标签：产品key
     */
    public static final int TAG_ACCOUNTSETTINGITEMKEY = 2;
    /**
     * 字段标签：产品key对应value
     */
    public static final int TAG_ACCOUNTSETTINGITEMVALUE = 3;
    /**
     * 字段标签：产品开关开始时间
     */
    public static final int TAG_STARTTIME = 4;
    /**
     * 字段标签：产品开关结束时间
     */
    public static final int TAG_ENDTIME = 5;
    /**
     * 字段标签：开关信息提示内容
     */
    public static final int TAG_STATUSDESC = 6;

    /**
     * Leaves every field null.
     */
    public AccountSettingItemPB() {

    }

    /**
     * Copies all six fields from the given instance by reference. A null argument returns early
     * and leaves every field null, just like the no-argument constructor.
     */
    public AccountSettingItemPB(AccountSettingItemPB builder) {
        super();
        if (builder == null) {
            return;
        }
        success = builder.success;
        accountSettingItemKey = builder.accountSettingItemKey;
        accountSettingItemValue = builder.accountSettingItemValue;
        startTime = builder.startTime;
        endTime = builder.endTime;
        statusDesc = builder.statusDesc;
    }

    /**
     * Two items are equal only when all six fields match pairwise through the base class's
     * two-argument equals helper, which compares fields that may be null.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AccountSettingItemPB)) {
            return false;
        }
        AccountSettingItemPB o = (AccountSettingItemPB) object;
        return ((equals(success, o.success)) && (equals(accountSettingItemKey, o.accountSettingItemKey)) && (equals(accountSettingItemValue, o.accountSettingItemValue)) && (equals(startTime, o.startTime)) && (equals(endTime, o.endTime)) && (equals(statusDesc, o.statusDesc)));
    }

    /**
     * The result is cached in the inherited hashCode field, so fillTagValue must not be called
     * after the first hashCode call, or the cached value goes stale. The hash folds the fields in
     * tag order: each step multiplies the running total by 37 and adds the next field's hash, with
     * a null field counting as 0. If only statusDesc is set and its hash is h, the result is h.
     * With every field null the result is 0, which is never cached, so it is recomputed on each
     * call.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (((((((success != null) ? success.hashCode() : 0) * 37 + ((accountSettingItemKey != null) ? accountSettingItemKey .hashCode() : 0)) * 37 + ((accountSettingItemValue != null) ? accountSettingItemValue .hashCode() : 0)) * 37 + ((startTime != null) ? startTime .hashCode() : 0)) * 37 + ((endTime != null) ? endTime .hashCode() : 0)) * 37 + ((statusDesc != null) ? statusDesc.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    /**
     * Casts tagValue to the tag's field type and stores it. A value of the wrong type throws
     * ClassCastException, and an unknown tag changes nothing. Returns this so decoding can chain
     * calls.
     */
    public final AccountSettingItemPB fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = ((Boolean) tagValue);
                break;
            case TAG_ACCOUNTSETTINGITEMKEY:
                this.accountSettingItemKey = ((String) tagValue);
                break;
            case TAG_ACCOUNTSETTINGITEMVALUE:
                this.accountSettingItemValue = ((String) tagValue);
                break;
            case TAG_STARTTIME:
                this.startTime = ((Long) tagValue);
                break;
            case TAG_ENDTIME:
                this.endTime = ((Long) tagValue);
                break;
            case TAG_STATUSDESC:
                this.statusDesc = ((String) tagValue);
                break;
        }
        return this;
    }

    /**
     * Success 成功标识 DEFAULT_Success 成功标识 {@link #DEFAULT_SUCCESS}
     */
    public Boolean success;

    /**
     * AccountSettingItemKey 产品key DEFAULT_AccountSettingItemKey 产品key
     * {@link #DEFAULT_ACCOUNTSETTINGITEMKEY}
     */
    public String accountSettingItemKey;

    /**
     * AccountSettingItemValue 产品key对应value DEFAULT_AccountSettingItemValue
     * 产品key对应value {@link #DEFAULT_ACCOUNTSETTINGITEMVALUE}
     */
    public String accountSettingItemValue;

    /**
     * StartTime 产品开关开始时间 DEFAULT_StartTime 产品开关开始时间 {@link #DEFAULT_STARTTIME}
     */
    public Long startTime;

    /**
     * EndTime 产品开关结束时间 DEFAULT_EndTime 产品开关结束时间 {@link #DEFAULT_ENDTIME}
     */
    public Long endTime;

    /**
     * StatusDesc 开关信息提示内容 DEFAULT_StatusDesc 开关信息提示内容 {@link #DEFAULT_STATUSDESC}
     */
    public String statusDesc;


}
