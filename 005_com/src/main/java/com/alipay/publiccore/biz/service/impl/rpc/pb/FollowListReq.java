/*
 * Carries a follow-list request as a Wire protobuf message: terminal, client version, channel
 * package and sync business type strings, a repeated list of public ids, and three paging
 * integers. It follows the same pattern as FollowAccountInfoVO, with annotated public fields, TAG_
 * constants matching the annotations, a copy constructor, fillTagValue to set a field by tag, and
 * equals and hashCode over every field. The hash is cached in the inherited hashCode field.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FollowListReq extends Message {
    public static final String DEFAULT_CHANNELPACKAGE = "";
    public static final String DEFAULT_CLIENTVERSION = "";
    /**
     * Like the other defaults, this class never assigns it to publicIds, so an unset publicIds is
     * null, not this empty list.
     */
    public static final List<String> DEFAULT_PUBLICIDS = Collections.emptyList();
    public static final String DEFAULT_SYNCBIZTYPE = "";
    public static final String DEFAULT_TERMINAL = "";
    public static final int TAG_CHANNELPACKAGE = 3;
    public static final int TAG_CLIENTVERSION = 2;
    public static final int TAG_PAGENUM = 6;
    public static final int TAG_PAGESIZE = 7;
    public static final int TAG_PUBLICIDS = 5;
    public static final int TAG_SYNCBIZTYPE = 4;
    public static final int TAG_TERMINAL = 1;
    public static final int TAG_TOTALSIZE = 8;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String channelPackage;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String clientVersion;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer pageNum;
    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer pageSize;
    /**
     * REPEATED marks a list field whose elements are strings.
     */
    @ProtoField(label = Label.REPEATED, tag = 5, type = Datatype.STRING)
    public List<String> publicIds;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String syncBizType;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String terminal;
    @ProtoField(tag = 8, type = Datatype.INT32)
    public Integer totalSize;
    public static final Integer DEFAULT_PAGENUM = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    public static final Integer DEFAULT_TOTALSIZE = Integer.valueOf(0);

    public FollowListReq() {
    }

    /**
     * A null source gives a request with every field null.
     */
    public FollowListReq(FollowListReq followListReq) {
        super();
        if (followListReq != null) {
            FollowListReq followListReq2 = followListReq;
            this.terminal = followListReq2.terminal;
            this.clientVersion = followListReq2.clientVersion;
            this.channelPackage = followListReq2.channelPackage;
            this.syncBizType = followListReq2.syncBizType;
            // The list goes through the inherited copyOf helper, while every other field is
            // assigned directly.
            this.publicIds = copyOf(followListReq2.publicIds);
            this.pageNum = followListReq2.pageNum;
            this.pageSize = followListReq2.pageSize;
            this.totalSize = followListReq2.totalSize;
        }
    }

    /**
     * Sets one field by tag and returns this. Unknown tags are ignored, and a value of the wrong
     * type throws ClassCastException.
     */
    public final FollowListReq fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_TERMINAL:
                this.terminal = (String) obj;
                break;
            case TAG_CLIENTVERSION:
                this.clientVersion = (String) obj;
                break;
            case TAG_CHANNELPACKAGE:
                this.channelPackage = (String) obj;
                break;
            case TAG_SYNCBIZTYPE:
                this.syncBizType = (String) obj;
                break;
            case TAG_PUBLICIDS:
                // The raw List cast does not check element types, and the value goes through the
                // inherited immutableCopyOf helper rather than a direct assignment.
                this.publicIds = immutableCopyOf((List) obj);
                break;
            case TAG_PAGENUM:
                this.pageNum = (Integer) obj;
                break;
            case TAG_PAGESIZE:
                this.pageSize = (Integer) obj;
                break;
            case TAG_TOTALSIZE:
                this.totalSize = (Integer) obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FollowListReq)) {
            return false;
        }
        FollowListReq followListReq = (FollowListReq) obj;
        return equals(this.terminal, followListReq.terminal) && equals(this.clientVersion, followListReq.clientVersion) && equals(this.channelPackage, followListReq.channelPackage) && equals(this.syncBizType, followListReq.syncBizType) && equals(this.publicIds, followListReq.publicIds) && equals(this.pageNum, followListReq.pageNum) && equals(this.pageSize, followListReq.pageSize) && equals(this.totalSize, followListReq.totalSize);
    }

    /**
     * Uses the same multiply-by-37 scheme in tag order, but a null publicIds adds 1 instead of 0.
     * With every field null, the running value after publicIds, pageNum, pageSize and totalSize is
     * 1, 37, 1369 and then 50653. So an empty request hashes to 50653 and, unlike an all-null
     * FollowAccountInfoVO, that hash is cached.
     */
    public final int hashCode() {
        int i;
        int i2 = 0;
        int i3 = this.hashCode;
        if (i3 == 0) {
            // terminal's hash is the one multiplied by 37, so the first two fields still combine
            // in tag order even though clientVersion comes first in the expression.
            int hashCode = 37 * ((this.clientVersion != null ? this.clientVersion.hashCode() : 0) + (this.terminal != null ? this.terminal.hashCode() : 0) * 37);
            int i4 = (this.channelPackage != null ? this.channelPackage.hashCode() : 0) + hashCode;
            i4 = 37 * i4;
            hashCode = (this.syncBizType != null ? this.syncBizType.hashCode() : 0) + i4;
            i4 = 37 * hashCode;
            i4 = (this.publicIds != null ? this.publicIds.hashCode() : 1) + i4;
            i4 = 37 * i4;
            i4 = (this.pageNum != null ? this.pageNum.hashCode() : 0) + i4;
            i4 = 37 * i4;
            hashCode = (this.pageSize != null ? this.pageSize.hashCode() : 0) + i4;
            i4 = 37 * hashCode;
            i = (this.totalSize != null ? this.totalSize.hashCode() : i2) + i4;
            this.hashCode = i;
        } else {
            i = i3;
        }
        return i;
    }
}
