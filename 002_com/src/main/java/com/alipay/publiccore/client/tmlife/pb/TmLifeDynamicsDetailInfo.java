/*
 * Holds one dynamics entry as a Wire message with eight nullable fields, each bound to a wire tag
 * from 1 to 8 by the TAG_ constants. Fields are set one at a time through fillTagValue, or cloned
 * from another entry by the copy constructor. equals and hashCode both cover all eight fields. The
 * hash is cached in the inherited hashCode field on first use, so every field should be set before
 * the object is hashed or put in a hash-based collection.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

public final class TmLifeDynamicsDetailInfo extends Message {
    public static final int TAG_MSGID = 1;
    public static final int TAG_PUBLICID = 2;
    public static final int TAG_TEMPLATEID = 3;
    public static final int TAG_TEMPDATA = 4;
    public static final int TAG_SCENECODE = 5;
    public static final int TAG_BIZTYPE = 6;
    public static final int TAG_CREATETIME = 7;
    public static final int TAG_CLIENTID = 8;
    public static final String DEFAULT_MSGID = "";
    public static final String DEFAULT_PUBLICID = "";
    public static final String DEFAULT_TEMPLATEID = "";
    public static final String DEFAULT_TEMPDATA = "";
    public static final String DEFAULT_SCENECODE = "";
    public static final String DEFAULT_BIZTYPE = "";
    /**
     * createTime is the only numeric field; its default is zero while every string default is
     * empty. These DEFAULT_ values are constants only, and the fields themselves start as null.
     */
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final String DEFAULT_CLIENTID = "";

    /**
     *  动态ID
     */
    public String msgId;

    /**
     *  生活号ID
     */
    public String publicId;

    /**
     *  模板ID
     */
    public String templateId;

    /**
     *  模板参数json
     */
    public String tempData;

    /**
     *  触发场景
     */
    public String sceneCode;

    /**
     *  业务类型
     */
    public String bizType;

    /**
     *  创建时间 时间戳
     */
    public Long createTime;

    /**
     *  视频客户端链接
     */
    public String clientId;

    public TmLifeDynamicsDetailInfo() {
    }

    /**
     * A null source leaves every field null, the same as the no-argument constructor. All fields
     * are immutable String or Long values, so copying the references gives an independent object.
     */
    public TmLifeDynamicsDetailInfo(TmLifeDynamicsDetailInfo other) {
        super();
        if (other == null) {
            return;
        }
        this.msgId = other.msgId;
        this.publicId = other.publicId;
        this.templateId = other.templateId;
        this.tempData = other.tempData;
        this.sceneCode = other.sceneCode;
        this.bizType = other.bizType;
        this.createTime = other.createTime;
        this.clientId = other.clientId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so instanceof admits only this exact type; the inherited
        // two-argument equals then compares each field pair.
        if (!(o instanceof TmLifeDynamicsDetailInfo)) {
            return false;
        }
        TmLifeDynamicsDetailInfo that = (TmLifeDynamicsDetailInfo) o;
        return equals(msgId, that.msgId)
            && equals(publicId, that.publicId)
            && equals(templateId, that.templateId)
            && equals(tempData, that.tempData)
            && equals(sceneCode, that.sceneCode)
            && equals(bizType, that.bizType)
            && equals(createTime, that.createTime)
            && equals(clientId, that.clientId);
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so the first call folds the eight fields in order,
        // multiplying by 37 each step with a null field adding 0, and caches the result. Example:
        // only msgId "a" set gives 97, which the seven later steps scale to 97*37^7, wrapping on
        // int overflow. A hash that works out to exactly 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = msgId != null ? msgId.hashCode() : 0;
            result = result * 37 + (publicId != null ? publicId.hashCode() : 0);
            result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
            result = result * 37 + (tempData != null ? tempData.hashCode() : 0);
            result = result * 37 + (sceneCode != null ? sceneCode.hashCode() : 0);
            result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (clientId != null ? clientId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field whose tag matches, casting value to that field's type: a mismatched type
     * throws ClassCastException, a null value clears the field, and an unknown tag is ignored.
     * Returns this so calls can be chained.
     */
    public final TmLifeDynamicsDetailInfo fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                msgId = (String) value;
                break;
            case 2:
                publicId = (String) value;
                break;
            case 3:
                templateId = (String) value;
                break;
            case 4:
                tempData = (String) value;
                break;
            case 5:
                sceneCode = (String) value;
                break;
            case 6:
                bizType = (String) value;
                break;
            // Tag 7 expects a Long; passing an Integer here throws ClassCastException.
            case 7:
                createTime = (Long) value;
                break;
            case 8:
                clientId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }
}
