/*
 * Holds the nine optional fields of a Wire protobuf response message. Each field is paired with a
 * tag number and a default constant. fillTagValue sets one field chosen by its tag, and the copy
 * constructor copies all nine. equals and hashCode both walk the same nine fields in tag order,
 * and the hash is cached in the inherited hashCode field.
 */
package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;

public final class InitFaceLoginResPb extends Message {

    /**
     * The tag numbers match the field numbers in each field's proto comment, and fillTagValue
     * switches on them to pick the field to set.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTSTATUS = 2;
    public static final int TAG_MEMO = 3;
    public static final int TAG_TOKEN = 4;
    public static final int TAG_VERIFYID = 5;
    public static final int TAG_USERID = 6;
    public static final int TAG_EXPIRETIME = 7;
    public static final int TAG_NEXTSTEP = 8;
    public static final int TAG_DATA = 9;

    /**
     * Nothing in this class assigns these defaults to the fields, so a field stays null until it
     * is set.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_VERIFYID = "";
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_EXPIRETIME = 0;
    public static final String DEFAULT_NEXTSTEP = "";
    public static final String DEFAULT_DATA = "";

    /**
     * 请求处理结果
     * <br/>optional bool success = 1;
     */
    public Boolean success;

    /**
     * resultStatus
     * <br/>optional string resultStatus = 2;
     */
    public String resultStatus;

    /**
     * memo
     * <br/>optional string memo = 3;
     */
    public String memo;

    /**
     * token
     * <br/>optional string token = 4;
     */
    public String token;

    /**
     * verifyId
     * <br/>optional string verifyId = 5;
     */
    public String verifyId;

    /**
     * userId
     * <br/>optional string userId = 6;
     */
    public String userId;

    /**
     * token的过期时间
     * <br/>optional int32 expireTime = 7;
     */
    public Integer expireTime;

    /**
     * 下一步
     * <br/>optional string nextStep = 8;
     */
    public String nextStep;

    /**
     * 其他参数
     * <br/>optional string data = 9;
     */
    public String data;

    /**
     * Leaves every field null.
     */
    public InitFaceLoginResPb() {
    }

    /**
     * Copies field references one by one, so the copy and the source share the same String,
     * Boolean and Integer objects.
     */
    public InitFaceLoginResPb(InitFaceLoginResPb message) {
        super();
        // A null source yields a message with every field null instead of throwing.
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultStatus = message.resultStatus;
        this.memo = message.memo;
        this.token = message.token;
        this.verifyId = message.verifyId;
        this.userId = message.userId;
        this.expireTime = message.expireTime;
        this.nextStep = message.nextStep;
        this.data = message.data;
    }

    /**
     * Two messages are equal only when all nine fields match pairwise through the inherited equals
     * helper. A field that is null in both counts as a match here.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InitFaceLoginResPb)) {
            return false;
        }
        InitFaceLoginResPb other = (InitFaceLoginResPb) o;
        return equals(success, other.success)
                && equals(resultStatus, other.resultStatus)
                && equals(memo, other.memo)
                && equals(token, other.token)
                && equals(verifyId, other.verifyId)
                && equals(userId, other.userId)
                && equals(expireTime, other.expireTime)
                && equals(nextStep, other.nextStep)
                && equals(data, other.data);
    }

    /**
     * Sets the single field whose tag equals id and returns this, so calls can be chained while a
     * message is built tag by tag.
     */
    public final InitFaceLoginResPb fillTagValue(int id, Object value) {
        // An id outside 1 to 9 matches no case, so the value is dropped and the message is
        // unchanged.
        switch (id) {
            case TAG_SUCCESS:
                // A value of the wrong runtime type throws ClassCastException, and a null value
                // clears the field.
                success = (Boolean) value;
                break;
            case TAG_RESULTSTATUS:
                resultStatus = (String) value;
                break;
            case TAG_MEMO:
                memo = (String) value;
                break;
            case TAG_TOKEN:
                token = (String) value;
                break;
            case TAG_VERIFYID:
                verifyId = (String) value;
                break;
            case TAG_USERID:
                userId = (String) value;
                break;
            case TAG_EXPIRETIME:
                expireTime = (Integer) value;
                break;
            case TAG_NEXTSTEP:
                nextStep = (String) value;
                break;
            case TAG_DATA:
                data = (String) value;
                break;
        }
        return this;
    }

    /**
     * Hashes the same fields that equals compares, so equal messages get equal hashes.
     */
    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field; 0 means not yet computed.
        int result = hashCode;
        // A message whose fields are all null hashes to 0, so it is recomputed on every call.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. If only success is set to true, the first step gives 1231, and
            // each null field after it just multiplies by 37.
            result = result * 37 + (resultStatus != null ? resultStatus.hashCode() : 0);
            result = result * 37 + (memo != null ? memo.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (verifyId != null ? verifyId.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (expireTime != null ? expireTime.hashCode() : 0);
            result = result * 37 + (nextStep != null ? nextStep.hashCode() : 0);
            result = result * 37 + (data != null ? data.hashCode() : 0);
            // The cache is never cleared, so a field changed after the first hashCode call leaves
            // a stale hash.
            hashCode = result;
        }
        return result;
    }
}
