/*
 * Carries a request to publish a dynamics entry: a message type, text content, a media list and a
 * client id, bound to tags 1 to 4. All four fields are Strings, so the copy constructor's
 * reference copy yields an independent object. equals and hashCode cover all four fields. hashCode
 * caches its result in the inherited field, so the fields should be settled before the first hash.
 */
package com.alipay.publiccore.client.tmlife.pb;

import com.squareup.wire.Message;

/**
 * 动态推送请求
 */
public final class TmLifeDynamicsPublishRequest extends Message {
    public static final int TAG_MSGTYPE = 1;
    public static final int TAG_CONTENT = 2;
    public static final int TAG_MEDIALIST = 3;
    public static final int TAG_CLIENTID = 4;
    public static final String DEFAULT_MSGTYPE = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_MEDIALIST = "";
    public static final String DEFAULT_CLIENTID = "";

    /**
     *  消息类型
     */
    public String msgType;

    /**
     *  文本内容, json格式
     */
    public String content;

    /**
     *  图文素材, json数组
     */
    public String mediaList;

    /**
     *  客户端视频链接
     */
    public String clientId;

    public TmLifeDynamicsPublishRequest() {
    }

    public TmLifeDynamicsPublishRequest(TmLifeDynamicsPublishRequest other) {
        super();
        // A null source yields an object with all fields null.
        if (other == null) {
            return;
        }
        this.msgType = other.msgType;
        this.content = other.content;
        this.mediaList = other.mediaList;
        this.clientId = other.clientId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TmLifeDynamicsPublishRequest)) {
            return false;
        }
        TmLifeDynamicsPublishRequest that = (TmLifeDynamicsPublishRequest) o;
        return equals(msgType, that.msgType)
            && equals(content, that.content)
            && equals(mediaList, that.mediaList)
            && equals(clientId, that.clientId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = msgType != null ? msgType.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            // Example: with only mediaList "a" set, the steps give 0, 0, 97, then 97*37 = 3589
            // after the clientId term adds 0.
            result = result * 37 + (mediaList != null ? mediaList.hashCode() : 0);
            result = result * 37 + (clientId != null ? clientId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags 1 to 4 match the TAG_ constants. Every case casts to String, so a non-String value
     * throws ClassCastException and a null value clears the field; other tags are ignored.
     */
    public final TmLifeDynamicsPublishRequest fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                msgType = (String) value;
                break;
            case 2:
                content = (String) value;
                break;
            case 3:
                mediaList = (String) value;
                break;
            case 4:
                clientId = (String) value;
                break;
            default:
                break;
        }
        return this;
    }
}
