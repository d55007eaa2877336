/*
 * Carries a hybrid search result as a Wire protobuf message: a success flag, a result code, two
 * repeated fields held as untyped Lists, two nested MapStringString messages and four strings.
 * Decoding fills fields through fillTagValue, which passes the two lists through immutableCopyOf.
 * The copy constructor runs the lists through copyOf and shares the map messages by reference.
 * equals and hashCode cover all ten fields in tag order, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MSearchResultHybirdPB extends Message {
    public static final String DEFAULT_BUCKETID = "";
    public static final String DEFAULT_CONTEXT = "";
    /**
     * DEFAULT_GROUPRECORDS, DEFAULT_MENUGROUPS and DEFAULT_RESULTCODE get their values in the
     * static block below, not inline. The list defaults are Collections.emptyList() and the result
     * code default is 0.
     */
    public static final List DEFAULT_GROUPRECORDS;
    public static final List DEFAULT_MENUGROUPS;
    public static final String DEFAULT_NEXTPAGESCENE = "";
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_SORT = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_BUCKETID = 8;
    public static final int TAG_CONTEXT = 5;
    public static final int TAG_DEBUGINFO = 10;
    public static final int TAG_GROUPRECORDS = 3;
    public static final int TAG_MENUGROUPS = 6;
    public static final int TAG_NEXTPAGESCENE = 9;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMAP = 4;
    public static final int TAG_SORT = 7;
    public static final int TAG_SUCCESS = 1;

    public String bucketId;

    public String context;

    public MapStringString debugInfo;

    /**
     * groupRecords and menuGroups are raw Lists with no element type fixed here, so readers must
     * cast each element they take out.
     */
    public List groupRecords;

    public List menuGroups;

    public String nextPageScene;

    public Integer resultCode;

    public MapStringString resultMap;

    public String sort;

    public Boolean success;

    static {
        DEFAULT_RESULTCODE = 0;
        DEFAULT_GROUPRECORDS = Collections.emptyList();
        DEFAULT_MENUGROUPS = Collections.emptyList();
    }

    public MSearchResultHybirdPB() {
    }

    /**
     * A null source leaves all fields null. The lists go through copyOf, while resultMap and
     * debugInfo are assigned by reference and so stay shared with the source.
     */
    public MSearchResultHybirdPB(MSearchResultHybirdPB mSearchResultHybird) {
        super();
        if (mSearchResultHybird != null) {
            this.success = mSearchResultHybird.success;
            this.resultCode = mSearchResultHybird.resultCode;
            this.groupRecords = copyOf(mSearchResultHybird.groupRecords);
            this.resultMap = mSearchResultHybird.resultMap;
            this.context = mSearchResultHybird.context;
            this.menuGroups = copyOf(mSearchResultHybird.menuGroups);
            this.sort = mSearchResultHybird.sort;
            this.bucketId = mSearchResultHybird.bucketId;
            this.nextPageScene = mSearchResultHybird.nextPageScene;
            this.debugInfo = mSearchResultHybird.debugInfo;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MSearchResultHybirdPB)) {
            return false;
        }
        MSearchResultHybirdPB other = (MSearchResultHybirdPB) o;
        // Null-aware comparison of all ten fields in tag order, from success to debugInfo; the
        // first mismatch ends the chain.
        return equals(this.success, other.success) && equals(this.resultCode, other.resultCode) && equals(this.groupRecords, other.groupRecords) && equals(this.resultMap, other.resultMap) && equals(this.context, other.context) && equals(this.menuGroups, other.menuGroups) && equals(this.sort, other.sort) && equals(this.bucketId, other.bucketId) && equals(this.nextPageScene, other.nextPageScene) && equals(this.debugInfo, other.debugInfo);
    }

    /**
     * Tags 3 and 6 store the incoming list through immutableCopyOf instead of as given. Other tags
     * store the value directly after a cast, and tags outside 1–10 are ignored.
     */
    public final MSearchResultHybirdPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                return this;
            case 2:
                this.resultCode = (Integer) value;
                return this;
            case 3:
                this.groupRecords = immutableCopyOf((List) value);
                return this;
            case 4:
                this.resultMap = (MapStringString) value;
                return this;
            case 5:
                this.context = (String) value;
                return this;
            case 6:
                this.menuGroups = immutableCopyOf((List) value);
                return this;
            case 7:
                this.sort = (String) value;
                return this;
            case 8:
                this.bucketId = (String) value;
                return this;
            case 9:
                this.nextPageScene = (String) value;
                return this;
            case 10:
                this.debugInfo = (MapStringString) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Unlike the scalar fields, a null list adds 1 instead of 0. That equals the hash the List
        // contract gives an empty list, so a null list and an empty one contribute alike. With
        // every field null, the result is 37^7 + 37^4 wrapped to int, not 0.
        int result2 = ((((((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.groupRecords != null ? this.groupRecords.hashCode() : 1)) * 37) + (this.resultMap != null ? this.resultMap.hashCode() : 0)) * 37) + (this.context != null ? this.context.hashCode() : 0)) * 37) + (this.menuGroups != null ? this.menuGroups.hashCode() : 1)) * 37) + (this.sort != null ? this.sort.hashCode() : 0)) * 37) + (this.bucketId != null ? this.bucketId.hashCode() : 0)) * 37) + (this.nextPageScene != null ? this.nextPageScene.hashCode() : 0)) * 37) + (this.debugInfo != null ? this.debugInfo.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}
