/*
 * Holds a hybrid search request as a Wire protobuf message: fourteen nullable fields, each bound
 * to a wire tag by a TAG_ constant. Decoding sets the fields one tag at a time through
 * fillTagValue, and the copy constructor clones another request field by field. equals and
 * hashCode both walk all fourteen fields in tag order, from sceneCode to searchSrc. hashCode
 * stores its result in the hashCode field inherited from Message, so it relies on the fields
 * staying unchanged after the first call.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

public final class MSearchRequestHybirdPB extends Message {
    /**
     * The no-argument constructor leaves every field null, and these constants hold each field's
     * default value. The two numeric defaults are page 0 and pageSize 10; the rest are empty
     * strings.
     */
    public static final String DEFAULT_CONTEXT = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_GROUPOUT = "";
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 10;
    public static final String DEFAULT_QUERY = "";
    public static final String DEFAULT_SCENECODE = "";
    public static final String DEFAULT_SCM = "";
    public static final String DEFAULT_SEARCHID = "";
    public static final String DEFAULT_SEARCHSRC = "";
    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_UID = "";
    /**
     * Tags follow wire field numbers, not declaration order: sceneCode is 1 and searchSrc is 14.
     * fillTagValue repeats these numbers as literal case labels, so a changed constant must be
     * changed there as well.
     */
    public static final int TAG_CONTEXT = 6;
    public static final int TAG_DTLOGMONITOR = 11;
    public static final int TAG_GROUPOUT = 5;
    public static final int TAG_PAGE = 7;
    public static final int TAG_PAGESIZE = 8;
    public static final int TAG_PARAMSMAP = 9;
    public static final int TAG_QUERY = 13;
    public static final int TAG_SCENECODE = 1;
    public static final int TAG_SCM = 10;
    public static final int TAG_SEARCHID = 2;
    public static final int TAG_SEARCHSRC = 14;
    public static final int TAG_SELECTEDMENUS = 12;
    public static final int TAG_SESSIONID = 3;
    public static final int TAG_UID = 4;

    public String context;

    public String dtLogMonitor;

    public String groupOut;

    public Integer page;

    public Integer pageSize;

    /**
     * paramsMap and selectedMenus are nested MapStringString messages, not Java maps; their pairs
     * live in that message's entries list.
     */
    public MapStringString paramsMap;

    public String query;

    public String sceneCode;

    public String scm;

    public String searchId;

    public String searchSrc;

    public MapStringString selectedMenus;

    public String sessionId;

    public String uid;

    public MSearchRequestHybirdPB() {
    }

    /**
     * A null source leaves every field null. The two MapStringString fields are assigned by
     * reference, so the copy and the source share the same nested map objects.
     */
    public MSearchRequestHybirdPB(MSearchRequestHybirdPB mSearchRequestHybird) {
        super();
        if (mSearchRequestHybird != null) {
            this.sceneCode = mSearchRequestHybird.sceneCode;
            this.searchId = mSearchRequestHybird.searchId;
            this.sessionId = mSearchRequestHybird.sessionId;
            this.uid = mSearchRequestHybird.uid;
            this.groupOut = mSearchRequestHybird.groupOut;
            this.context = mSearchRequestHybird.context;
            this.page = mSearchRequestHybird.page;
            this.pageSize = mSearchRequestHybird.pageSize;
            this.paramsMap = mSearchRequestHybird.paramsMap;
            this.scm = mSearchRequestHybird.scm;
            this.dtLogMonitor = mSearchRequestHybird.dtLogMonitor;
            this.selectedMenus = mSearchRequestHybird.selectedMenus;
            this.query = mSearchRequestHybird.query;
            this.searchSrc = mSearchRequestHybird.searchSrc;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MSearchRequestHybirdPB)) {
            return false;
        }
        MSearchRequestHybirdPB other = (MSearchRequestHybirdPB) o;
        // Compares fields in tag order with Message's null-aware equals helper, so fields that are
        // null on both sides match. The chain stops at the first mismatch.
        return equals(this.sceneCode, other.sceneCode) && equals(this.searchId, other.searchId) && equals(this.sessionId, other.sessionId) && equals(this.uid, other.uid) && equals(this.groupOut, other.groupOut) && equals(this.context, other.context) && equals(this.page, other.page) && equals(this.pageSize, other.pageSize) && equals(this.paramsMap, other.paramsMap) && equals(this.scm, other.scm) && equals(this.dtLogMonitor, other.dtLogMonitor) && equals(this.selectedMenus, other.selectedMenus) && equals(this.query, other.query) && equals(this.searchSrc, other.searchSrc);
    }

    /**
     * Stores the value under the field whose wire tag is given and returns this for chaining. An
     * unknown tag changes nothing. A value of the wrong type for its tag throws ClassCastException
     * at the cast.
     */
    public final MSearchRequestHybirdPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneCode = (String) value;
                return this;
            case 2:
                this.searchId = (String) value;
                return this;
            case 3:
                this.sessionId = (String) value;
                return this;
            case 4:
                this.uid = (String) value;
                return this;
            case 5:
                this.groupOut = (String) value;
                return this;
            case 6:
                this.context = (String) value;
                return this;
            case 7:
                this.page = (Integer) value;
                return this;
            case 8:
                this.pageSize = (Integer) value;
                return this;
            case 9:
                this.paramsMap = (MapStringString) value;
                return this;
            case 10:
                this.scm = (String) value;
                return this;
            case 11:
                this.dtLogMonitor = (String) value;
                return this;
            case 12:
                this.selectedMenus = (MapStringString) value;
                return this;
            case 13:
                this.query = (String) value;
                return this;
            case 14:
                this.searchSrc = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // A stored 0 means the hash is not yet computed, so a request whose hash really is 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Multiplies the running total by 37 before adding each next field's hash, with a null
        // field adding 0. For example, if only query is set to "a" (hash 97), searchSrc still
        // follows it, so the result is 97·37 = 3589.
        int result2 = ((((((((((((((((((((((((((this.sceneCode != null ? this.sceneCode.hashCode() : 0) * 37) + (this.searchId != null ? this.searchId.hashCode() : 0)) * 37) + (this.sessionId != null ? this.sessionId.hashCode() : 0)) * 37) + (this.uid != null ? this.uid.hashCode() : 0)) * 37) + (this.groupOut != null ? this.groupOut.hashCode() : 0)) * 37) + (this.context != null ? this.context.hashCode() : 0)) * 37) + (this.page != null ? this.page.hashCode() : 0)) * 37) + (this.pageSize != null ? this.pageSize.hashCode() : 0)) * 37) + (this.paramsMap != null ? this.paramsMap.hashCode() : 0)) * 37) + (this.scm != null ? this.scm.hashCode() : 0)) * 37) + (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0)) * 37) + (this.selectedMenus != null ? this.selectedMenus.hashCode() : 0)) * 37) + (this.query != null ? this.query.hashCode() : 0)) * 37) + (this.searchSrc != null ? this.searchSrc.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}
