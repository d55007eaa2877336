/*
 * Response holder with seven tagged fields, two of them lists, supporting tag-by-tag filling,
 * copying, equality and a cached hash. The lists are handled apart from the scalar fields: the
 * copy constructor passes them through copyOf, fillTagValue through immutableCopyOf, and hashCode
 * counts a null list as 1 instead of 0. Every method visits the fields in tag order 1 to 7.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetImportantActivityInfoRespPB extends Message {
    public static final Integer       DEFAULT_ACTIONCODE                   = Integer.valueOf(0);
    public static final Boolean       DEFAULT_HASMORE                      = Boolean.valueOf(false);
    public static final List          DEFAULT_IMPORTANTACTIVITYINFO        = Collections.emptyList();
    public static final String        DEFAULT_LASTID                       = "";
    public static final String        DEFAULT_MEMO                         = "";
    public static final List          DEFAULT_NEARBYACTIVITYBRIEFINFOS     = Collections.emptyList();
    public static final String        DEFAULT_RESULTSTATUS                 = "";
    public static final int           TAG_ACTIONCODE                       = 5;
    public static final int           TAG_HASMORE                          = 7;
    public static final int           TAG_IMPORTANTACTIVITYINFO            = 3;
    public static final int           TAG_LASTID                           = 4;
    public static final int           TAG_MEMO                             = 2;
    public static final int           TAG_NEARBYACTIVITYBRIEFINFOS         = 6;
    public static final int           TAG_RESULTSTATUS                     = 1;

    public Integer                    actionCode;
    public Boolean                    hasMore;
    public List                       importantActivityInfo;
    public String                     lastId;
    public String                     memo;
    public List                       nearbyActivityBriefInfos;
    public String                     resultStatus;

    public GetImportantActivityInfoRespPB() {
    }

    /**
     * Strings, Integer and Boolean fields are assigned directly; only importantActivityInfo and
     * nearbyActivityBriefInfos go through copyOf. A null other leaves all seven fields null.
     */
    public GetImportantActivityInfoRespPB(GetImportantActivityInfoRespPB other) {
        super();
        if (other != null) {
            this.resultStatus = other.resultStatus;
            this.memo = other.memo;
            this.importantActivityInfo = copyOf(other.importantActivityInfo);
            this.lastId = other.lastId;
            this.actionCode = other.actionCode;
            this.nearbyActivityBriefInfos = copyOf(other.nearbyActivityBriefInfos);
            this.hasMore = other.hasMore;
        }
    }

    /**
     * Compares all seven fields in tag order; the && chain stops at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetImportantActivityInfoRespPB)) {
            return false;
        }
        GetImportantActivityInfoRespPB get_important_activity_info_resp_pb = (GetImportantActivityInfoRespPB) obj;
        if (equals(this.resultStatus, get_important_activity_info_resp_pb.resultStatus)
            && equals(this.memo, get_important_activity_info_resp_pb.memo)
            && equals(this.importantActivityInfo, get_important_activity_info_resp_pb.importantActivityInfo)
            && equals(this.lastId, get_important_activity_info_resp_pb.lastId)
            && equals(this.actionCode, get_important_activity_info_resp_pb.actionCode)
            && equals(this.nearbyActivityBriefInfos, get_important_activity_info_resp_pb.nearbyActivityBriefInfos)
            && equals(this.hasMore, get_important_activity_info_resp_pb.hasMore)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 3 and 6 expect a List and store it through immutableCopyOf instead of keeping the
     * caller's list; the other tags are plain casts. Unrecognized tags are ignored, and this is
     * returned in every case.
     */
    public final GetImportantActivityInfoRespPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_RESULTSTATUS:
                this.resultStatus = (String) obj;
                break;
            case TAG_MEMO:
                this.memo = (String) obj;
                break;
            case TAG_IMPORTANTACTIVITYINFO:
                this.importantActivityInfo = immutableCopyOf((List) obj);
                break;
            case TAG_LASTID:
                this.lastId = (String) obj;
                break;
            case TAG_ACTIONCODE:
                this.actionCode = (Integer) obj;
                break;
            case TAG_NEARBYACTIVITYBRIEFINFOS:
                this.nearbyActivityBriefInfos = immutableCopyOf((List) obj);
                break;
            case TAG_HASMORE:
                this.hasMore = (Boolean) obj;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * The hash is the tag-order fold ((((((h1*37+h2)*37+h3)*37+h4)*37+h5)*37+h6)*37+h7) in
     * wrapping int arithmetic. Null strings, Integer and Boolean count 0, and null lists count 1.
     * With every field null: 1*37^4 + 1*37 = 1874161 + 37 = 1874198.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        int i4;
        if (this.resultStatus != null) {
            i2 = this.resultStatus.hashCode();
        } else {
            i2 = 0;
            Object obj = null;
        }
        i = i2 * 37;
        if (this.memo != null) {
            i4 = this.memo.hashCode();
        } else {
            i4 = 0;
            Object obj = null;
        }
        // From here i and i4 trade roles as running total and field hash; read each step as add
        // the next field's hash, then multiply by 37.
        i4 = (i4 + i) * 37;
        if (this.importantActivityInfo != null) {
            i = this.importantActivityInfo.hashCode();
        } else {
            // 1 equals the hashCode of an empty List, so a null list and an empty list add the
            // same amount.
            i = 1;
        }
        i = (i + i4) * 37;
        if (this.lastId != null) {
            i4 = this.lastId.hashCode();
        } else {
            i4 = 0;
            Object obj = null;
        }
        i4 = (i4 + i) * 37;
        if (this.actionCode != null) {
            i = this.actionCode.hashCode();
        } else {
            i = 0;
            Object obj2 = null;
        }
        i4 = (i4 + i) * 37;
        // The second list gets the same null-as-1 treatment as importantActivityInfo above.
        if (this.nearbyActivityBriefInfos != null) {
            i = this.nearbyActivityBriefInfos.hashCode();
        } else {
            i = 1;
        }
        i = (i4 + i) * 37;
        // Boolean hashes are 1231 for true and 1237 for false; hasMore is added without a further
        // multiply because it is the last field.
        if (this.hasMore != null) {
            i3 = this.hasMore.hashCode();
        } else {
            i3 = 0;
        }
        i += i3;
        // fillTagValue does not reset this cache, so fields changed after the first non-zero hash
        // are not reflected in it.
        this.hashCode = i;
        return i;
    }
}
