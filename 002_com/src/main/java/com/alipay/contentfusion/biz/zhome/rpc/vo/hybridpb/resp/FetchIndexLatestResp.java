/*
 * Holds one Wire message of fifteen tagged fields: a result header, four lists, an AbMetadataPbVO,
 * and scalar counts, times, flags, versions and strings. fillTagValue sets one field per tag, and
 * the copy constructor clones another instance. equals and hashCode walk the fields in tag order 1
 * to 15. The four lists are the only fields routed through Message list helpers; everything else,
 * including base and abMetadata, is held by reference.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp;

import com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.bean.AbMetadataPbVO;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FetchIndexLatestResp extends Message {
    /**
     * The default constants hold each field's zero value: empty lists, false, 0 or the empty
     * string. The list, Boolean, Integer and Long ones are assigned in the static block below.
     */
    public static final List DEFAULT_CARDCONFIGS;
    public static final List DEFAULT_CATEGORYFEEDS;
    public static final String DEFAULT_EXT = "";
    public static final List DEFAULT_FEED;
    public static final String DEFAULT_FULLUPGRADE = "";
    public static final Boolean DEFAULT_HASMORE;
    public static final Boolean DEFAULT_HASMORECATEGORY;
    public static final String DEFAULT_INSTALLFILES = "";
    public static final Long DEFAULT_LASTQUERYTIME;
    public static final Integer DEFAULT_NEWFEEDCOUNT;
    public static final Long DEFAULT_OLDVERSION;
    public static final List DEFAULT_TEMPLATEINFOS;
    public static final Long DEFAULT_VERSION;
    /**
     * The TAG_ values mirror the case labels of fillTagValue, which uses the literals 1 to 15
     * directly, so changing a number here alone does not change dispatch.
     */
    public static final int TAG_ABMETADATA = 4;
    public static final int TAG_BASE = 1;
    public static final int TAG_CARDCONFIGS = 12;
    public static final int TAG_CATEGORYFEEDS = 3;
    public static final int TAG_EXT = 9;
    public static final int TAG_FEED = 2;
    public static final int TAG_FULLUPGRADE = 14;
    public static final int TAG_HASMORE = 7;
    public static final int TAG_HASMORECATEGORY = 8;
    public static final int TAG_INSTALLFILES = 13;
    public static final int TAG_LASTQUERYTIME = 6;
    public static final int TAG_NEWFEEDCOUNT = 5;
    public static final int TAG_OLDVERSION = 11;
    public static final int TAG_TEMPLATEINFOS = 15;
    public static final int TAG_VERSION = 10;
    /**
     * The fields are public and start null until fillTagValue, the copy constructor or a direct
     * assignment sets them.
     */
    public AbMetadataPbVO abMetadata;
    public ZHomeBaseRpcResult base;
    public List cardConfigs;
    public List categoryFeeds;
    public String ext;
    public List feed;
    public String fullUpgrade;
    public Boolean hasMore;
    public Boolean hasMoreCategory;
    public String installFiles;
    public Long lastQueryTime;
    public Integer newFeedCount;
    public Long oldVersion;
    public List templateInfos;
    public Long version;

    static {
        // One boxed 0L instance is shared by the three Long defaults.
        Long l = 0L;
        DEFAULT_FEED = Collections.emptyList();
        DEFAULT_CATEGORYFEEDS = Collections.emptyList();
        DEFAULT_NEWFEEDCOUNT = 0;
        DEFAULT_LASTQUERYTIME = l;
        DEFAULT_HASMORE = false;
        DEFAULT_HASMORECATEGORY = false;
        DEFAULT_VERSION = l;
        DEFAULT_OLDVERSION = l;
        DEFAULT_CARDCONFIGS = Collections.emptyList();
        DEFAULT_TEMPLATEINFOS = Collections.emptyList();
    }

    public FetchIndexLatestResp() {
    }

    /**
     * A null source yields an instance with every field null. Otherwise the list fields pass
     * through Message.copyOf, while base, abMetadata and the scalars are shared by reference with
     * the source.
     */
    public FetchIndexLatestResp(FetchIndexLatestResp fetchIndexLatestResp) {
        super();
        if (fetchIndexLatestResp != null) {
            this.base = fetchIndexLatestResp.base;
            this.feed = Message.copyOf(fetchIndexLatestResp.feed);
            this.categoryFeeds = Message.copyOf(fetchIndexLatestResp.categoryFeeds);
            this.abMetadata = fetchIndexLatestResp.abMetadata;
            this.newFeedCount = fetchIndexLatestResp.newFeedCount;
            this.lastQueryTime = fetchIndexLatestResp.lastQueryTime;
            this.hasMore = fetchIndexLatestResp.hasMore;
            this.hasMoreCategory = fetchIndexLatestResp.hasMoreCategory;
            this.ext = fetchIndexLatestResp.ext;
            this.version = fetchIndexLatestResp.version;
            this.oldVersion = fetchIndexLatestResp.oldVersion;
            this.cardConfigs = Message.copyOf(fetchIndexLatestResp.cardConfigs);
            this.installFiles = fetchIndexLatestResp.installFiles;
            this.fullUpgrade = fetchIndexLatestResp.fullUpgrade;
            this.templateInfos = Message.copyOf(fetchIndexLatestResp.templateInfos);
        }
    }

    /**
     * Because the class is final, the instanceof test admits only FetchIndexLatestResp objects.
     * The fields are then compared pairwise with Message's static equals, stopping at the first
     * mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchIndexLatestResp)) {
            return false;
        }
        FetchIndexLatestResp fetchIndexLatestResp = (FetchIndexLatestResp) obj;
        return equals(this.base, fetchIndexLatestResp.base) && equals(this.feed, fetchIndexLatestResp.feed) && equals(this.categoryFeeds, fetchIndexLatestResp.categoryFeeds) && equals(this.abMetadata, fetchIndexLatestResp.abMetadata) && equals(this.newFeedCount, fetchIndexLatestResp.newFeedCount) && equals(this.lastQueryTime, fetchIndexLatestResp.lastQueryTime) && equals(this.hasMore, fetchIndexLatestResp.hasMore) && equals(this.hasMoreCategory, fetchIndexLatestResp.hasMoreCategory) && equals(this.ext, fetchIndexLatestResp.ext) && equals(this.version, fetchIndexLatestResp.version) && equals(this.oldVersion, fetchIndexLatestResp.oldVersion) && equals(this.cardConfigs, fetchIndexLatestResp.cardConfigs) && equals(this.installFiles, fetchIndexLatestResp.installFiles) && equals(this.fullUpgrade, fetchIndexLatestResp.fullUpgrade) && equals(this.templateInfos, fetchIndexLatestResp.templateInfos);
    }

    /**
     * Routes obj to the field for tag i and returns this; tags outside 1 to 15 fall through with
     * no change. Each cast throws ClassCastException on a value of the wrong type, while a null
     * obj clears an object or scalar field. List tags 2, 3, 12 and 15 go through
     * Message.immutableCopyOf rather than the Message.copyOf used by the copy constructor.
     */
    public final FetchIndexLatestResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.base = (ZHomeBaseRpcResult) obj;
                break;
            case 2:
                this.feed = Message.immutableCopyOf((List) obj);
                break;
            case 3:
                this.categoryFeeds = Message.immutableCopyOf((List) obj);
                break;
            case 4:
                this.abMetadata = (AbMetadataPbVO) obj;
                break;
            case 5:
                this.newFeedCount = (Integer) obj;
                break;
            case 6:
                this.lastQueryTime = (Long) obj;
                break;
            case 7:
                this.hasMore = (Boolean) obj;
                break;
            case 8:
                this.hasMoreCategory = (Boolean) obj;
                break;
            case 9:
                this.ext = (String) obj;
                break;
            case 10:
                this.version = (Long) obj;
                break;
            case 11:
                this.oldVersion = (Long) obj;
                break;
            case 12:
                this.cardConfigs = Message.immutableCopyOf((List) obj);
                break;
            case 13:
                this.installFiles = (String) obj;
                break;
            case 14:
                this.fullUpgrade = (String) obj;
                break;
            case 15:
                this.templateInfos = Message.immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A nonzero cached value in the inherited hashCode field is returned at once. A computed
        // total of exactly 0 is stored but still looks uncomputed, so it is recalculated on the
        // next call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        ZHomeBaseRpcResult zHomeBaseRpcResult = this.base;
        // i2 starts at 1 because it ends up as the templateInfos term, and a null list counts as 1
        // while a null non-list field counts as 0.
        int i2 = 1;
        // Each step multiplies the running total by 37 and adds the next field's hash in tag
        // order, and int overflow wraps silently.
        int hashCode = (zHomeBaseRpcResult != null ? zHomeBaseRpcResult.hashCode() : 0) * 37;
        List list = this.feed;
        // With base and feed null, hashCode is 0 and hashCode2 is (0 + 1) * 37 = 37; a null
        // categoryFeeds then gives i4 = 38.
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 1)) * 37;
        List list2 = this.categoryFeeds;
        int i4 = hashCode2 + (list2 != null ? list2.hashCode() : 1);
        int i5 = i4 * 37;
        AbMetadataPbVO abMetadataPbVO = this.abMetadata;
        int hashCode3 = i5 + (abMetadataPbVO != null ? abMetadataPbVO.hashCode() : 0);
        int i6 = hashCode3 * 37;
        Integer num = this.newFeedCount;
        int hashCode4 = i6 + (num != null ? num.hashCode() : 0);
        int i7 = hashCode4 * 37;
        Long l = this.lastQueryTime;
        int hashCode5 = i7 + (l != null ? l.hashCode() : 0);
        int i8 = hashCode5 * 37;
        Boolean bool = this.hasMore;
        int hashCode6 = i8 + (bool != null ? bool.hashCode() : 0);
        int i9 = hashCode6 * 37;
        Boolean bool2 = this.hasMoreCategory;
        int hashCode7 = i9 + (bool2 != null ? bool2.hashCode() : 0);
        int i10 = hashCode7 * 37;
        String str = this.ext;
        int hashCode8 = i10 + (str != null ? str.hashCode() : 0);
        int i11 = hashCode8 * 37;
        Long l2 = this.version;
        int hashCode9 = i11 + (l2 != null ? l2.hashCode() : 0);
        int i12 = hashCode9 * 37;
        Long l3 = this.oldVersion;
        int hashCode10 = i12 + (l3 != null ? l3.hashCode() : 0);
        int i13 = hashCode10 * 37;
        List list3 = this.cardConfigs;
        int hashCode11 = i13 + (list3 != null ? list3.hashCode() : 1);
        int i14 = hashCode11 * 37;
        String str2 = this.installFiles;
        int hashCode12 = i14 + (str2 != null ? str2.hashCode() : 0);
        int i15 = hashCode12 * 37;
        String str3 = this.fullUpgrade;
        int hashCode13 = i15 + (str3 != null ? str3.hashCode() : 0);
        int i16 = hashCode13 * 37;
        List list4 = this.templateInfos;
        if (list4 != null) {
            i2 = list4.hashCode();
        }
        int i17 = i16 + i2;
        // The total is cached only after every field has been read. Later calls return this value
        // even if a public field is reassigned, while equals always reads the current fields.
        this.hashCode = i17;
        return i17;
    }
}
