/*
 * Holds the fields of a group-info query as a Wire protobuf message: a list of group ids plus
 * version, token and user id strings, each bound to a field tag. A decoder fills an instance one
 * field at a time through fillTagValue, keyed by those tags, and the copy constructor clones an
 * existing request. equals and hashCode both walk the four fields in tag order (groupIds, version,
 * token, userId). The hash is cached in the hashCode field inherited from Message after its first
 * computation.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupCommonQueryGroupInfoReq extends Message
{
    /**
     * Per-field defaults; the instance fields themselves start as null, and nothing in this class
     * assigns these values to them.
     */
    public static final List DEFAULT_GROUPIDS = Collections.emptyList();
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_VERSION = "";
    /**
     * Wire tag numbers; fillTagValue switches on the same numbers as literals, so a change here
     * must be made there too.
     */
    public static final int TAG_GROUPIDS = 1;
    public static final int TAG_TOKEN = 3;
    public static final int TAG_USERID = 4;
    public static final int TAG_VERSION = 2;
    public List groupIds;
    public String token;
    public String userId;
    public String version;
    
    public GroupCommonQueryGroupInfoReq() {}
    
    /**
     * Copies every field of the source; a null source leaves all four fields null. The list goes
     * through the inherited copyOf instead of being assigned directly, while the strings are
     * shared because they are immutable.
     */
    public GroupCommonQueryGroupInfoReq(final GroupCommonQueryGroupInfoReq groupCommonQueryGroupInfoReq) {
        super();
        if (groupCommonQueryGroupInfoReq != null) {
            this.groupIds = (List)copyOf(groupCommonQueryGroupInfoReq.groupIds);
            this.version = groupCommonQueryGroupInfoReq.version;
            this.token = groupCommonQueryGroupInfoReq.token;
            this.userId = groupCommonQueryGroupInfoReq.userId;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof GroupCommonQueryGroupInfoReq && equals(this.groupIds, ((GroupCommonQueryGroupInfoReq)o).groupIds) && equals(this.version, ((GroupCommonQueryGroupInfoReq)o).version) && equals(this.token, ((GroupCommonQueryGroupInfoReq)o).token) && equals(this.userId, ((GroupCommonQueryGroupInfoReq)o).userId));
    }
    
    /**
     * Stores one decoded value under its tag and returns this so calls can be chained; a tag
     * outside 1 to 4 is ignored, and a value of the wrong type throws ClassCastException.
     */
    public final GroupCommonQueryGroupInfoReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 1: {
                // The repeated field is stored through immutableCopyOf rather than as the list
                // passed in.
                this.groupIds = immutableCopyOf((List)o);
                break;
            }
            case 2: {
                this.version = (String)o;
                break;
            }
            case 3: {
                this.token = (String)o;
                break;
            }
            case 4: {
                this.userId = (String)o;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // A cached value of 0 means not yet computed, so a request whose hash really is 0 is
        // recomputed on every call; later field writes do not clear the cache.
        if ((hashCode = this.hashCode) == 0) {
            int userIdHash = 0;
            String unused = null;
            int groupIdsHash;
            if (this.groupIds != null) {
                groupIdsHash = this.groupIds.hashCode();
            }
            else {
                // A null list counts as 1 while null strings count as 0; with all fields null the
                // result is ((1*37+0)*37+0)*37+0 = 50653.
                groupIdsHash = 1;
            }
            final int afterGroupIds = groupIdsHash * 37;
            int versionHash;
            if (this.version != null) {
                versionHash = this.version.hashCode();
            }
            else {
                versionHash = 0;
                unused = null;
            }
            final int afterVersion = (versionHash + afterGroupIds) * 37;
            int tokenHash;
            if (this.token != null) {
                tokenHash = this.token.hashCode();
            }
            else {
                tokenHash = 0;
                unused = null;
            }
            final int afterToken = (tokenHash + afterVersion) * 37;
            if (this.userId != null) {
                userIdHash = this.userId.hashCode();
            }
            hashCode = afterToken + userIdHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
