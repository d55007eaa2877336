/*
 * Holds the outcome of creating a share code as a Wire protobuf message. It carries the success
 * flag, result code and description, then the token together with its leading text, trailing text
 * and title strings. Decoding fills fields by tag through fillTagValue, and the copy constructor
 * clones another result. Equality and the lazily cached hash cover all seven fields in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

/**
 * 创建共享码结果
 *
 */
public final class CreateShareCodeResult extends Message {

    /**
     * These defaults are not applied by this class, so every field of a new instance is null until
     * it is set by tag or copied.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_PRECONTENT = "";
    public static final String DEFAULT_ENDCONTENT = "";
    public static final String DEFAULT_TITLE = "";

    /**
     * The tag values must stay in step with the cases in fillTagValue and follow the declared
     * field order.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_TOKEN = 4;
    public static final int TAG_PRECONTENT = 5;
    public static final int TAG_ENDCONTENT = 6;
    public static final int TAG_TITLE = 7;

    public CreateShareCodeResult() {
    }

    // 成功, tag 1
    public Boolean success;

    // 执行结果, tag 2
    public Integer resultCode;

    // 执行结果描述, tag 3
    public String resultDesc;

    // 共享码token, tag 4
    public String token;

    // 前置文案, tag 5
    public String preContent;

    // 后置文案, tag 6
    public String endContent;

    // 标题, tag 7
    public String title;

    /**
     * Makes a shallow copy of all seven fields. A null argument leaves the new result empty, with
     * every field null.
     */
    public CreateShareCodeResult(CreateShareCodeResult message) {
        super();
        if (message == null) {
            return;
        }
        success = message.success;
        resultCode = message.resultCode;
        resultDesc = message.resultDesc;
        token = message.token;
        preContent = message.preContent;
        endContent = message.endContent;
        title = message.title;
    }


    @Override
    public final boolean equals(Object o) {
        // Two results are equal only when all seven fields match pairwise; a null field equals
        // only a null field through Message's helper.
        return o == this || (o instanceof CreateShareCodeResult
                && equals(success, ((CreateShareCodeResult) o).success)
                && equals(resultCode, ((CreateShareCodeResult) o).resultCode)
                && equals(resultDesc, ((CreateShareCodeResult) o).resultDesc)
                && equals(token, ((CreateShareCodeResult) o).token)
                && equals(preContent, ((CreateShareCodeResult) o).preContent)
                && equals(endContent, ((CreateShareCodeResult) o).endContent)
                && equals(title, ((CreateShareCodeResult) o).title));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero doubles as the not-yet-computed marker, so an all-null result is rehashed on each
        // call. Example: with only token "a" set, its hash 97 is followed by three null fields,
        // giving 97*37*37*37 = 4913341.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (preContent != null ? preContent.hashCode() : 0);
            result = result * 37 + (endContent != null ? endContent.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Casts value to the field's type and stores it, returning this for chaining. A mismatched
     * type throws ClassCastException.
     */
    public final CreateShareCodeResult fillTagValue(int tag, Object value) {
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
            case TAG_TOKEN:
                token = (String) value;
                break;
            case TAG_PRECONTENT:
                preContent = (String) value;
                break;
            case TAG_ENDCONTENT:
                endContent = (String) value;
                break;
            case TAG_TITLE:
                title = (String) value;
                break;
            // Tags other than 1 to 7 leave the result unchanged.
            default:
                break;
        }
        return this;
    }
}
