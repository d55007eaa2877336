/*
 * Holds an eleven-field Wire message: a result header; feed, top feed and card config lists; a
 * query time, a has-more flag and an ext string; current and old version numbers; and install and
 * upgrade strings. fillTagValue sets one field per tag, and the copy constructor clones another
 * instance. equals and hashCode read the fields in one shared order, but that order is not tag
 * order: topFeeds, tag 11, sits right after feed, and lastQueryTime, tag 2, comes fourth. A new
 * field must go in the same spot in all four members.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FetchLatestResp extends Message {
    /**
     * The list, Boolean and Long defaults are set in the static block, and the string defaults are
     * empty strings.
     */
    public static final List DEFAULT_CARDCONFIGS;
    public static final String DEFAULT_EXT = "";
    public static final List DEFAULT_FEED;
    public static final String DEFAULT_FULLUPGRADE = "";
    public static final Boolean DEFAULT_HASMORE;
    public static final String DEFAULT_INSTALLFILES = "";
    public static final Long DEFAULT_LASTQUERYTIME;
    public static final Long DEFAULT_OLDVERSION;
    public static final List DEFAULT_TOPFEEDS;
    public static final Long DEFAULT_VERSION;
    /**
     * The tag constants mirror the literal cases in fillTagValue and are not read by it.
     */
    public static final int TAG_BASE = 1;
    public static final int TAG_CARDCONFIGS = 7;
    public static final int TAG_EXT = 4;
    public static final int TAG_FEED = 3;
    public static final int TAG_FULLUPGRADE = 10;
    public static final int TAG_HASMORE = 5;
    public static final int TAG_INSTALLFILES = 8;
    public static final int TAG_LASTQUERYTIME = 2;
    public static final int TAG_OLDVERSION = 9;
    public static final int TAG_TOPFEEDS = 11;
    public static final int TAG_VERSION = 6;
    public ZHomeBaseRpcResult base;
    public List cardConfigs;
    public String ext;
    public List feed;
    public String fullUpgrade;
    public Boolean hasMore;
    public String installFiles;
    public Long lastQueryTime;
    public Long oldVersion;
    public List topFeeds;
    public Long version;

    static {
        // A single boxed 0L backs all three Long defaults.
        Long l = 0L;
        DEFAULT_FEED = Collections.emptyList();
        DEFAULT_TOPFEEDS = Collections.emptyList();
        DEFAULT_LASTQUERYTIME = l;
        DEFAULT_HASMORE = false;
        DEFAULT_VERSION = l;
        DEFAULT_CARDCONFIGS = Collections.emptyList();
        DEFAULT_OLDVERSION = l;
    }

    public FetchLatestResp() {
    }

    /**
     * A null source leaves every field null. Otherwise the three lists pass through
     * Message.copyOf, and base plus all scalars are shared by reference.
     */
    public FetchLatestResp(FetchLatestResp fetchLatestResp) {
        super();
        if (fetchLatestResp != null) {
            this.base = fetchLatestResp.base;
            this.feed = Message.copyOf(fetchLatestResp.feed);
            this.topFeeds = Message.copyOf(fetchLatestResp.topFeeds);
            this.lastQueryTime = fetchLatestResp.lastQueryTime;
            this.hasMore = fetchLatestResp.hasMore;
            this.ext = fetchLatestResp.ext;
            this.version = fetchLatestResp.version;
            this.cardConfigs = Message.copyOf(fetchLatestResp.cardConfigs);
            this.installFiles = fetchLatestResp.installFiles;
            this.oldVersion = fetchLatestResp.oldVersion;
            this.fullUpgrade = fetchLatestResp.fullUpgrade;
        }
    }

    /**
     * The class is final, so instanceof accepts only this type. Fields are then compared pairwise
     * with Message's static equals until one differs.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchLatestResp)) {
            return false;
        }
        FetchLatestResp fetchLatestResp = (FetchLatestResp) obj;
        return equals(this.base, fetchLatestResp.base) && equals(this.feed, fetchLatestResp.feed) && equals(this.topFeeds, fetchLatestResp.topFeeds) && equals(this.lastQueryTime, fetchLatestResp.lastQueryTime) && equals(this.hasMore, fetchLatestResp.hasMore) && equals(this.ext, fetchLatestResp.ext) && equals(this.version, fetchLatestResp.version) && equals(this.cardConfigs, fetchLatestResp.cardConfigs) && equals(this.installFiles, fetchLatestResp.installFiles) && equals(this.oldVersion, fetchLatestResp.oldVersion) && equals(this.fullUpgrade, fetchLatestResp.fullUpgrade);
    }

    /**
     * Sets the field for tag i and returns this; a tag outside 1 to 11 changes nothing, and a
     * value of the wrong type throws ClassCastException. List tags 3, 7 and 11 use
     * Message.immutableCopyOf instead of the constructor's Message.copyOf.
     */
    public final FetchLatestResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.base = (ZHomeBaseRpcResult) obj;
                break;
            case 2:
                this.lastQueryTime = (Long) obj;
                break;
            case 3:
                this.feed = Message.immutableCopyOf((List) obj);
                break;
            case 4:
                this.ext = (String) obj;
                break;
            case 5:
                this.hasMore = (Boolean) obj;
                break;
            case 6:
                this.version = (Long) obj;
                break;
            case 7:
                this.cardConfigs = Message.immutableCopyOf((List) obj);
                break;
            case 8:
                this.installFiles = (String) obj;
                break;
            case 9:
                this.oldVersion = (Long) obj;
                break;
            case 10:
                this.fullUpgrade = (String) obj;
                break;
            case 11:
                this.topFeeds = Message.immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final int hashCode() {
        // The inherited hashCode field caches the result. 0 means not computed, so a true total of
        // 0 is recalculated on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        ZHomeBaseRpcResult zHomeBaseRpcResult = this.base;
        // i2 starts at 0 because it becomes the term for fullUpgrade, a String whose null counts
        // as 0, unlike the list fields where null counts as 1.
        int i2 = 0;
        int hashCode = (zHomeBaseRpcResult != null ? zHomeBaseRpcResult.hashCode() : 0) * 37;
        List list = this.feed;
        // With base and feed null this gives (0 + 1) * 37 = 37, and a null topFeeds adds 1 for 38.
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 1)) * 37;
        List list2 = this.topFeeds;
        int i4 = hashCode2 + (list2 != null ? list2.hashCode() : 1);
        int i5 = i4 * 37;
        Long l = this.lastQueryTime;
        int hashCode3 = i5 + (l != null ? l.hashCode() : 0);
        int i6 = hashCode3 * 37;
        Boolean bool = this.hasMore;
        int hashCode4 = i6 + (bool != null ? bool.hashCode() : 0);
        int i7 = hashCode4 * 37;
        String str = this.ext;
        int hashCode5 = i7 + (str != null ? str.hashCode() : 0);
        int i8 = hashCode5 * 37;
        Long l2 = this.version;
        int hashCode6 = i8 + (l2 != null ? l2.hashCode() : 0);
        int i9 = hashCode6 * 37;
        List list3 = this.cardConfigs;
        int hashCode7 = i9 + (list3 != null ? list3.hashCode() : 1);
        int i10 = hashCode7 * 37;
        String str2 = this.installFiles;
        int hashCode8 = i10 + (str2 != null ? str2.hashCode() : 0);
        int i11 = hashCode8 * 37;
        Long l3 = this.oldVersion;
        int hashCode9 = i11 + (l3 != null ? l3.hashCode() : 0);
        int i12 = hashCode9 * 37;
        String str3 = this.fullUpgrade;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        int i13 = i12 + i2;
        // Once stored, this value is returned by later calls even if a public field is reassigned,
        // while equals always reads the current fields.
        this.hashCode = i13;
        return i13;
    }
}
