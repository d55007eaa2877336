/*
 * Holds the request for publishing a feed as a Wire protobuf message, with fifteen public fields,
 * each bound to a field number by a TAG_ constant. A decoder can fill an instance one field at a
 * time through fillTagValue, and the copy constructor builds a new instance from an existing one.
 * equals and hashCode both walk all fifteen fields in tag order. hashCode caches its result in the
 * inherited hashCode field, so every field should be set before the first hashCode call.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.alipay.mcomment.rpc.model.AppInfo;
import com.alipay.mcomment.rpc.model.COMLocationInfo;
import com.alipay.mcomment.rpc.model.Phrase;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PublishFeedReq extends Message {
    /**
     * Nothing in this class assigns these defaults, so a new instance keeps every field null until
     * it is set.
     */
    public static final String DEFAULT_CLIENTFEEDID = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_EXTEND = "";
    public static final String DEFAULT_LOCATIONNAME = "";
    public static final String DEFAULT_LOCATIONSCHEME = "";
    public static final String DEFAULT_MEDIALIST = "";
    public static final String DEFAULT_TOPICID = "";
    public static final String DEFAULT_TYPE = "";
    public static final Integer DEFAULT_VISIBLE = 0;
    public static final List DEFAULT_VISIBLERANGE = Collections.emptyList();
    /**
     * Field numbers run from 1 to 15 with no gaps. The switch in fillTagValue uses literal numbers
     * rather than these constants, so a changed constant must also be changed in that switch.
     */
    public static final int TAG_APPINFO = 13;
    public static final int TAG_CLIENTFEEDID = 10;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_CONTENT = 3;
    public static final int TAG_EXTEND = 15;
    public static final int TAG_LOCATIONINFO = 7;
    public static final int TAG_LOCATIONNAME = 8;
    public static final int TAG_LOCATIONSCHEME = 9;
    public static final int TAG_MEDIALIST = 4;
    public static final int TAG_PHRASE = 12;
    public static final int TAG_REALLOCATION = 14;
    public static final int TAG_TOPICID = 11;
    public static final int TAG_TYPE = 2;
    public static final int TAG_VISIBLE = 5;
    public static final int TAG_VISIBLERANGE = 6;
    public AppInfo appInfo;
    public String clientFeedId;
    public String communityId;
    public String content;
    public String extend;
    /**
     * locationInfo (tag 7) and realLocation (tag 14) share the COMLocationInfo type, but they are
     * separate fields that are compared and hashed independently.
     */
    public COMLocationInfo locationInfo;
    public String locationName;
    public String locationScheme;
    public String mediaList;
    public Phrase phrase;
    public COMLocationInfo realLocation;
    public String topicId;
    public String type;
    public Integer visible;
    /**
     * This is a raw List with no element type. fillTagValue stores it through immutableCopyOf, and
     * the copy constructor stores it through copyOf.
     */
    public List visibleRange;

    public PublishFeedReq() {
    }

    /**
     * A null builder leaves every field null, the same as the no-argument constructor. Nested
     * messages such as locationInfo, phrase, appInfo and realLocation are assigned by reference,
     * so the new instance points to the same objects as builder. Only visibleRange goes through
     * copyOf.
     */
    public PublishFeedReq(PublishFeedReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.type = builder.type;
            this.content = builder.content;
            this.mediaList = builder.mediaList;
            this.visible = builder.visible;
            this.visibleRange = copyOf(builder.visibleRange);
            this.locationInfo = builder.locationInfo;
            this.locationName = builder.locationName;
            this.locationScheme = builder.locationScheme;
            this.clientFeedId = builder.clientFeedId;
            this.topicId = builder.topicId;
            this.phrase = builder.phrase;
            this.appInfo = builder.appInfo;
            this.realLocation = builder.realLocation;
            this.extend = builder.extend;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make this
        // comparison asymmetric.
        if (!(obj instanceof PublishFeedReq)) {
            return false;
        }
        PublishFeedReq tObj = (PublishFeedReq) obj;
        // Each field is compared with the inherited two-argument equals helper, in tag order. The
        // || chain stops at the first field that differs.
        if (!equals(this.communityId, tObj.communityId) || !equals(this.type, tObj.type) || !equals(this.content, tObj.content) || !equals(this.mediaList, tObj.mediaList) || !equals(this.visible, tObj.visible) || !equals(this.visibleRange, tObj.visibleRange) || !equals(this.locationInfo, tObj.locationInfo) || !equals(this.locationName, tObj.locationName) || !equals(this.locationScheme, tObj.locationScheme) || !equals(this.clientFeedId, tObj.clientFeedId) || !equals(this.topicId, tObj.topicId) || !equals(this.phrase, tObj.phrase) || !equals(this.appInfo, tObj.appInfo) || !equals(this.realLocation, tObj.realLocation) || !equals(this.extend, tObj.extend)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field whose number is tag and returns this, so calls can be chained. An unknown tag
     * leaves the instance unchanged. A value of the wrong type throws ClassCastException from the
     * cast.
     */
    public final PublishFeedReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                break;
            case 2:
                this.type = (String) value;
                break;
            case 3:
                this.content = (String) value;
                break;
            case 4:
                this.mediaList = (String) value;
                break;
            case 5:
                this.visible = (Integer) value;
                break;
            case 6:
                // Tag 6 is the only list field, so it is the only case that does not store value
                // directly.
                this.visibleRange = immutableCopyOf((List) value);
                break;
            case 7:
                this.locationInfo = (COMLocationInfo) value;
                break;
            case 8:
                this.locationName = (String) value;
                break;
            case 9:
                this.locationScheme = (String) value;
                break;
            case 10:
                this.clientFeedId = (String) value;
                break;
            case 11:
                this.topicId = (String) value;
                break;
            case 12:
                this.phrase = (Phrase) value;
                break;
            case 13:
                this.appInfo = (AppInfo) value;
                break;
            case 14:
                this.realLocation = (COMLocationInfo) value;
                break;
            case 15:
                this.extend = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A hash that really works
        // out to 0 is therefore recomputed on every call. A field changed after caching leaves the
        // old hash in place.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running value by 37 and adds the next field's hash, wrapping on
        // int overflow, and a null field adds 0. With every field null, the only nonzero term is
        // the 1 added for visibleRange at the sixth step. That 1 is then multiplied by 37 once for
        // each of the nine later fields.
        int result2 = this.communityId != null ? this.communityId.hashCode() : 0;
        result2 = (result2 * 37) + (this.type != null ? this.type.hashCode() : 0);
        result2 = (result2 * 37) + (this.content != null ? this.content.hashCode() : 0);
        result2 = (result2 * 37) + (this.mediaList != null ? this.mediaList.hashCode() : 0);
        result2 = (result2 * 37) + (this.visible != null ? this.visible.hashCode() : 0);
        // A null visibleRange adds 1, which equals the hashCode of an empty List under the List
        // contract. A null list and an empty list therefore add the same amount here.
        result2 = (result2 * 37) + (this.visibleRange != null ? this.visibleRange.hashCode() : 1);
        result2 = (result2 * 37) + (this.locationInfo != null ? this.locationInfo.hashCode() : 0);
        result2 = (result2 * 37) + (this.locationName != null ? this.locationName.hashCode() : 0);
        result2 = (result2 * 37) + (this.locationScheme != null ? this.locationScheme.hashCode() : 0);
        result2 = (result2 * 37) + (this.clientFeedId != null ? this.clientFeedId.hashCode() : 0);
        result2 = (result2 * 37) + (this.topicId != null ? this.topicId.hashCode() : 0);
        result2 = (result2 * 37) + (this.phrase != null ? this.phrase.hashCode() : 0);
        result2 = (result2 * 37) + (this.appInfo != null ? this.appInfo.hashCode() : 0);
        result2 = (result2 * 37) + (this.realLocation != null ? this.realLocation.hashCode() : 0);
        int hashCode = (result2 * 37) + (this.extend != null ? this.extend.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
