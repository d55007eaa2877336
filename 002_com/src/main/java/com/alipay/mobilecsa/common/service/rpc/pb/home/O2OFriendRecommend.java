/*
 * Holds a recommendation's text content and image string as a Wire protobuf message. fillTagValue
 * sets content for tag 1 and image for tag 2, and equals and hashCode combine the two in that
 * order.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OFriendRecommend extends Message
{
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_IMAGE = "";
    public static final int TAG_CONTENT = 1;
    public static final int TAG_IMAGE = 2;
    public String content;
    public String image;

    public O2OFriendRecommend()
    {
    }

    /**
     * Shallow copy that tolerates null: a null recommend gives an instance with both fields null.
     */
    public O2OFriendRecommend(O2OFriendRecommend recommend)
    {
        super();
        if (recommend == null)
            return;
        this.content = recommend.content;
        this.image = recommend.image;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof O2OFriendRecommend))
            return false;
        O2OFriendRecommend other = (O2OFriendRecommend)o;
        return (equals(this.content, other.content)) && (equals(this.image, other.image));
    }

    /**
     * Casts to String, so a wrong value type throws ClassCastException. Other tags are ignored,
     * and this is returned for chaining.
     */
    public final O2OFriendRecommend fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        default:
            break;
        case 1:
            this.content = ((String)value);
            break;
        case 2:
            this.image = ((String)value);
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int contentHash = 0;
            if (this.content != null)
                contentHash = this.content.hashCode();
            int afterContent = contentHash * 37;
            int imageHash = 0;
            if (this.image != null)
                imageHash = this.image.hashCode();
            // content weighs 37 times as much as image, so swapping the two strings usually
            // changes the hash. A result of 0 is not cached and is recomputed on each call.
            result = afterContent + imageHash;
            this.hashCode = result;
        }
        return result;
    }
}
