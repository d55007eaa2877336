/*
 * Wire protobuf request message with sixteen fields under tags 1 to 16: nine strings, an Integer,
 * two raw Lists, two COMLocationInfo values, a Phrase and an AppInfo. Fields are set directly, by
 * tag through fillTagValue, or from another instance through the copy constructor. equals compares
 * all sixteen fields. hashCode folds them together in tag order and caches the result in the
 * inherited hashCode field, where 0 means not yet computed.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.alipay.mobilecommunity.common.service.rpc.model.AppInfo;
import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;
import com.alipay.mobilecommunity.common.service.rpc.model.Phrase;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PublishFeedReq extends Message {
    public static final String DEFAULT_CLIENTFEEDID = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_EXTEND = "";
    public static final String DEFAULT_LOCATIONNAME = "";
    public static final String DEFAULT_LOCATIONSCHEME = "";
    public static final String DEFAULT_MEDIALIST = "";
    public static final String DEFAULT_TOPICID = "";
    /**
     * Collections.emptyList() returns a shared immutable list, so adding to this default throws
     * UnsupportedOperationException; the same holds for DEFAULT_VISIBLERANGE.
     */
    public static final List DEFAULT_TOPICIDS = Collections.emptyList();
    public static final String DEFAULT_TYPE = "";
    public static final Integer DEFAULT_VISIBLE = Integer.valueOf(0);
    public static final List DEFAULT_VISIBLERANGE = Collections.emptyList();
    /**
     * The TAG constants are listed alphabetically rather than by number. Each number from 1 to 16
     * is used exactly once, and fillTagValue, equals and hashCode handle the fields in that
     * numeric order.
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
    public static final int TAG_TOPICIDS = 16;
    public static final int TAG_TYPE = 2;
    public static final int TAG_VISIBLE = 5;
    public static final int TAG_VISIBLERANGE = 6;
    public AppInfo appInfo;
    public String clientFeedId;
    public String communityId;
    public String content;
    public String extend;
    public COMLocationInfo locationInfo;
    public String locationName;
    public String locationScheme;
    public String mediaList;
    public Phrase phrase;
    public COMLocationInfo realLocation;
    public String topicId;
    public List topicIds;
    public String type;
    public Integer visible;
    public List visibleRange;

    public PublishFeedReq() {
    }

    /**
     * Copies fields in tag order. The two lists pass through copyOf, while every other field,
     * including the nested COMLocationInfo, Phrase and AppInfo objects, is assigned by reference,
     * so both messages point at the same objects. A null builder leaves all sixteen fields null.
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
            this.topicIds = copyOf(builder.topicIds);
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PublishFeedReq)) {
            return false;
        }
        PublishFeedReq publishFeedReq = (PublishFeedReq) obj;
        // Checks the sixteen fields in tag order with the inherited two-argument equals and
        // short-circuits on the first mismatch, so cheap string fields are compared before the
        // nested messages later in the list.
        if (!equals(this.communityId, publishFeedReq.communityId) || !equals(this.type, publishFeedReq.type) || !equals(this.content, publishFeedReq.content) || !equals(this.mediaList, publishFeedReq.mediaList) || !equals(this.visible, publishFeedReq.visible) || !equals(this.visibleRange, publishFeedReq.visibleRange) || !equals(this.locationInfo, publishFeedReq.locationInfo) || !equals(this.locationName, publishFeedReq.locationName) || !equals(this.locationScheme, publishFeedReq.locationScheme) || !equals(this.clientFeedId, publishFeedReq.clientFeedId) || !equals(this.topicId, publishFeedReq.topicId) || !equals(this.phrase, publishFeedReq.phrase) || !equals(this.appInfo, publishFeedReq.appInfo) || !equals(this.realLocation, publishFeedReq.realLocation) || !equals(this.extend, publishFeedReq.extend) || !equals(this.topicIds, publishFeedReq.topicIds)) {
            z = false;
        }
        return z;
    }

    /**
     * The tag number selects the field; an unknown tag changes nothing and a value of the wrong
     * type throws ClassCastException. Returns this so a decoder can chain calls.
     */
    public final PublishFeedReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                break;
            case 2:
                this.type = (String) obj;
                break;
            case 3:
                this.content = (String) obj;
                break;
            case 4:
                this.mediaList = (String) obj;
                break;
            case 5:
                this.visible = (Integer) obj;
                break;
            case 6:
                // Both list tags, 6 here and 16 below, store whatever immutableCopyOf returns
                // instead of the cast argument.
                this.visibleRange = immutableCopyOf((List) obj);
                break;
            case 7:
                this.locationInfo = (COMLocationInfo) obj;
                break;
            case 8:
                this.locationName = (String) obj;
                break;
            case 9:
                this.locationScheme = (String) obj;
                break;
            case 10:
                this.clientFeedId = (String) obj;
                break;
            case 11:
                this.topicId = (String) obj;
                break;
            case 12:
                this.phrase = (Phrase) obj;
                break;
            case 13:
                this.appInfo = (AppInfo) obj;
                break;
            case 14:
                this.realLocation = (COMLocationInfo) obj;
                break;
            // Only this label uses a named constant. The other cases are bare numbers, so
            // renumbering a TAG constant would not move its case.
            case TAG_EXTEND /*15*/:
                this.extend = (String) obj;
                break;
            case 16:
                this.topicIds = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Folds fields in tag order as running = (running + fieldHash) * 37. topicIds is added last
     * without a final multiply, and the int arithmetic wraps silently on overflow.
     */
    public final int hashCode() {
        // i starts at 1, so a null topicIds adds 1. A null visibleRange also adds 1, while every
        // other null field adds 0. Under the List hashCode contract an empty list also hashes to
        // 1, so null and empty lists contribute the same amount.
        int i = 1;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int hashCode;
            int i3;
            int i4;
            int i5;
            int i6;
            int i7;
            int i8;
            int i9;
            // For example, communityId "a" (97) with a null type gives (97 * 37 + 0) * 37 = 132793
            // before content is added.
            int hashCode2 = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.type != null) {
                hashCode = this.type.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode2 + hashCode) * 37;
            if (this.content != null) {
                i3 = this.content.hashCode();
            } else {
                i3 = 0;
            }
            // The operands appear swapped here, but the sum is the same. From this point the
            // locals hashCode, i4 and i9 are reused, sometimes for a field hash and sometimes for
            // the running total.
            i3 = (i3 + hashCode) * 37;
            if (this.mediaList != null) {
                i4 = this.mediaList.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + i3) * 37;
            if (this.visible != null) {
                i5 = this.visible.hashCode();
            } else {
                i5 = 0;
            }
            i5 = (i5 + i4) * 37;
            if (this.visibleRange != null) {
                i4 = this.visibleRange.hashCode();
            } else {
                i4 = 1;
            }
            i4 = (i4 + i5) * 37;
            if (this.locationInfo != null) {
                i6 = this.locationInfo.hashCode();
            } else {
                i6 = 0;
            }
            i6 = (i6 + i4) * 37;
            if (this.locationName != null) {
                i7 = this.locationName.hashCode();
            } else {
                i7 = 0;
            }
            i7 = (i7 + i6) * 37;
            if (this.locationScheme != null) {
                i8 = this.locationScheme.hashCode();
            } else {
                i8 = 0;
            }
            i8 = (i8 + i7) * 37;
            if (this.clientFeedId != null) {
                i9 = this.clientFeedId.hashCode();
            } else {
                i9 = 0;
            }
            i9 = (i9 + i8) * 37;
            if (this.topicId != null) {
                hashCode = this.topicId.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + i9) * 37;
            if (this.phrase != null) {
                i9 = this.phrase.hashCode();
            } else {
                i9 = 0;
            }
            i9 = (i9 + hashCode) * 37;
            if (this.appInfo != null) {
                hashCode = this.appInfo.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + i9) * 37;
            if (this.realLocation != null) {
                i9 = this.realLocation.hashCode();
            } else {
                i9 = 0;
            }
            i9 = (i9 + hashCode) * 37;
            if (this.extend != null) {
                hashCode = this.extend.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + i9) * 37;
            if (this.topicIds != null) {
                i = this.topicIds.hashCode();
            }
            // If the wrapped total comes out as 0, the stored value still reads as uncached, and
            // the next call recomputes it.
            i2 = i + hashCode;
            this.hashCode = i2;
        }
        return i2;
    }
}
