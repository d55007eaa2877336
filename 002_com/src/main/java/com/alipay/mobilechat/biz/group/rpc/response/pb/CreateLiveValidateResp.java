/*
 * Reports the result of validating a live creation as a Wire protobuf message. It holds the common
 * success, code and description fields plus a live id, a nested LiveUser and a memo. Fields are
 * set one tag at a time through fillTagValue, or copied by reference from another instance. Equals
 * and the lazily cached hash walk the same six fields in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

/**
 * 创建直播验证结果
 *
 */
public final class CreateLiveValidateResp extends Message {

    /**
     * There is no DEFAULT_ constant for liveUser. None of these defaults is assigned here, so new
     * instances start with every field null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_LIVEID = "";
    public static final String DEFAULT_LIVEMEMO = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_LIVEID = 4;
    /**
     * Here tag 5 is the nested liveUser, whereas in CreateLiveResp tag 5 is liveKey, because tags
     * are defined per message type.
     */
    public static final int TAG_LIVEUSER = 5;
    public static final int TAG_LIVEMEMO = 6;

    public CreateLiveValidateResp() {
    }

    // success, tag 1
    public Boolean success;

    // resultCode, tag 2
    public Integer resultCode;

    // resultDesc, tag 3
    public String resultDesc;

    // liveId, tag 4
    public String liveId;

    // liveUser, tag 5
    public LiveUser liveUser;

    // 备注, tag 6
    public String liveMemo;

    /**
     * Copies references only, so the copy and the source share the same LiveUser object. A null
     * argument leaves all fields null.
     */
    public CreateLiveValidateResp(CreateLiveValidateResp message) {
        super();
        if (message == null) {
            return;
        }
        success = message.success;
        resultCode = message.resultCode;
        resultDesc = message.resultDesc;
        liveId = message.liveId;
        liveUser = message.liveUser;
        liveMemo = message.liveMemo;
    }


    @Override
    public final boolean equals(Object o) {
        // Equality of liveUser depends on the LiveUser type's own equals, reached through
        // Message's two-argument helper.
        return o == this || (o instanceof CreateLiveValidateResp
                && equals(success, ((CreateLiveValidateResp) o).success)
                && equals(resultCode, ((CreateLiveValidateResp) o).resultCode)
                && equals(resultDesc, ((CreateLiveValidateResp) o).resultDesc)
                && equals(liveId, ((CreateLiveValidateResp) o).liveId)
                && equals(liveUser, ((CreateLiveValidateResp) o).liveUser)
                && equals(liveMemo, ((CreateLiveValidateResp) o).liveMemo));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            // The nested LiveUser contributes through its own hashCode. Once this message's hash
            // is stored, later changes inside liveUser no longer affect the value returned.
            result = result * 37 + (liveUser != null ? liveUser.hashCode() : 0);
            result = result * 37 + (liveMemo != null ? liveMemo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets one field per call by tag and returns this. Unknown tags fall through to the default
     * case and change nothing.
     */
    public final CreateLiveValidateResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            case TAG_LIVEID:
                liveId = (String) value;
                break;
            case TAG_LIVEUSER:
                // The cast accepts only a LiveUser instance or null; any other type throws
                // ClassCastException.
                liveUser = (LiveUser) value;
                break;
            case TAG_LIVEMEMO:
                liveMemo = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

}
