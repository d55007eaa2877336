/*
 * Carries one topic card's seven text fields (title, subtitle, cover image, jump link, two colours
 * and an object id) as a Wire protobuf message. Tags 1 to 7 map to the fields in declaration
 * order. fillTagValue stores a decoded value under its tag, the copy constructor clones an
 * instance, and equals and hashCode walk the same seven fields in that order. hashCode caches a
 * nonzero result in the inherited field, so a field changed after the first call is not reflected
 * in the hash.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OCdpTopic extends Message
{
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SUBTITLE = "";

    public static final String DEFAULT_COVERIMAGE = "";

    public static final String DEFAULT_JUMPURL = "";

    public static final String DEFAULT_TITLECOLOR = "";

    public static final String DEFAULT_SUBTITLECOLOR = "";
    public static final String DEFAULT_OBJECTID = "";
    public static final int TAG_TITLE = 1;
    public static final int TAG_SUBTITLE = 2;
    public static final int TAG_COVERIMAGE = 3;
    public static final int TAG_JUMPURL = 4;
    public static final int TAG_TITLECOLOR = 5;
    public static final int TAG_SUBTITLECOLOR = 6;
    public static final int TAG_OBJECTID = 7;
    /**
     * All seven start null; neither constructor applies the DEFAULT_ constants.
     */
    public String title;
    public String subTitle;
    public String coverImage;
    public String jumpUrl;
    public String titleColor;
    public String subTitleColor;
    public String objectId;

    public O2OCdpTopic()
    {
    }

    /**
     * Copies references only; a null topic yields an instance whose fields are all null.
     */
    public O2OCdpTopic(O2OCdpTopic topic)
    {
        super();
        if (topic == null)
            return;
        this.title = topic.title;
        this.subTitle = topic.subTitle;
        this.coverImage = topic.coverImage;
        this.jumpUrl = topic.jumpUrl;
        this.titleColor = topic.titleColor;
        this.subTitleColor = topic.subTitleColor;
        this.objectId = topic.objectId;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof O2OCdpTopic))
            return false;
        O2OCdpTopic other = (O2OCdpTopic)o;
        // Each pair goes through the inherited null-safe equals, so two nulls match and null never
        // matches a string; the chain stops at the first mismatch.
        return (equals(this.title, other.title)) && (equals(this.subTitle, other.subTitle)) && (equals(this.coverImage, other.coverImage)) && (equals(this.jumpUrl, other.jumpUrl)) && (equals(this.titleColor, other.titleColor)) && (equals(this.subTitleColor, other.subTitleColor)) && (equals(this.objectId, other.objectId));
    }

    /**
     * Each value is cast to String, so a value of another type throws ClassCastException. Tags
     * outside 1 to 7 change nothing, and the method returns this so calls can be chained.
     */
    public final O2OCdpTopic fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        default:
            break;
        case 1:
            this.title = ((String)value);
            break;
        case 2:
            this.subTitle = ((String)value);
            break;
        case 3:
            this.coverImage = ((String)value);
            break;
        case 4:
            this.jumpUrl = ((String)value);
            break;
        case 5:
            this.titleColor = ((String)value);
            break;
        case 6:
            this.subTitleColor = ((String)value);
            break;
        case 7:
            this.objectId = ((String)value);
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            int titleHash = 0;
            if (this.title != null)
                titleHash = this.title.hashCode();
            // Each step multiplies the running total by 37 before the next field's hash is added,
            // and the last field is added without a multiply; int overflow wraps silently.
            int afterTitle = titleHash * 37;
            int subTitleHash = 0;
            if (this.subTitle != null)
                subTitleHash = this.subTitle.hashCode();
            int afterSubTitle = 37 * (subTitleHash + afterTitle);
            int coverImageHash = 0;
            if (this.coverImage != null)
                coverImageHash = this.coverImage.hashCode();
            int afterCoverImage = 37 * (coverImageHash + afterSubTitle);
            int jumpUrlHash = 0;
            if (this.jumpUrl != null)
                jumpUrlHash = this.jumpUrl.hashCode();
            int afterJumpUrl = 37 * (jumpUrlHash + afterCoverImage);
            int titleColorHash = 0;
            if (this.titleColor != null)
                titleColorHash = this.titleColor.hashCode();
            int afterTitleColor = 37 * (titleColorHash + afterJumpUrl);
            int subTitleColorHash = 0;
            if (this.subTitleColor != null)
                subTitleColorHash = this.subTitleColor.hashCode();
            int afterSubTitleColor = 37 * (subTitleColorHash + afterTitleColor);
            int objectIdHash = 0;
            if (this.objectId != null)
                objectIdHash = this.objectId.hashCode();
            // A topic whose fields are all null hashes to 0. That value is never cached, so it is
            // recomputed on every call.
            result = afterSubTitleColor + objectIdHash;
            this.hashCode = result;
        }
        return result;
    }
}
