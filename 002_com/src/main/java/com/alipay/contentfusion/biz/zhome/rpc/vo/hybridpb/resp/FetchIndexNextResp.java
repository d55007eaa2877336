/*
 * Holds a four-field Wire message: a result header, a category feed list, a has-more-category flag
 * and a template info list. fillTagValue sets the fields by tags 1 to 4, and the copy constructor
 * clones another instance. equals and hashCode cover the same four fields in tag order.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FetchIndexNextResp extends Message {
    public static final List DEFAULT_CATEGORYFEEDS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORECATEGORY = false;
    public static final List DEFAULT_TEMPLATEINFOS = Collections.emptyList();
    /**
     * These tags match the literal case labels in fillTagValue, which does not read the constants.
     */
    public static final int TAG_BASE = 1;
    public static final int TAG_CATEGORYFEEDS = 2;
    public static final int TAG_HASMORECATEGORY = 3;
    public static final int TAG_TEMPLATEINFOS = 4;
    public ZHomeBaseRpcResult base;
    public List categoryFeeds;
    public Boolean hasMoreCategory;
    public List templateInfos;

    public FetchIndexNextResp() {
    }

    /**
     * A null source leaves all fields null. Otherwise both lists go through Message.copyOf, and
     * base and the flag are shared by reference.
     */
    public FetchIndexNextResp(FetchIndexNextResp fetchIndexNextResp) {
        super();
        if (fetchIndexNextResp != null) {
            this.base = fetchIndexNextResp.base;
            this.categoryFeeds = Message.copyOf(fetchIndexNextResp.categoryFeeds);
            this.hasMoreCategory = fetchIndexNextResp.hasMoreCategory;
            this.templateInfos = Message.copyOf(fetchIndexNextResp.templateInfos);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FetchIndexNextResp)) {
            return false;
        }
        FetchIndexNextResp fetchIndexNextResp = (FetchIndexNextResp) obj;
        return equals(this.base, fetchIndexNextResp.base) && equals(this.categoryFeeds, fetchIndexNextResp.categoryFeeds) && equals(this.hasMoreCategory, fetchIndexNextResp.hasMoreCategory) && equals(this.templateInfos, fetchIndexNextResp.templateInfos);
    }

    /**
     * Unknown tags are ignored and the object is returned unchanged. A value of the wrong type
     * throws ClassCastException, and the two list tags go through Message.immutableCopyOf.
     */
    public final FetchIndexNextResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.base = (ZHomeBaseRpcResult) obj;
                break;
            case 2:
                this.categoryFeeds = Message.immutableCopyOf((List) obj);
                break;
            case 3:
                this.hasMoreCategory = (Boolean) obj;
                break;
            case 4:
                this.templateInfos = Message.immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final int hashCode() {
        // The inherited hashCode field caches the result; 0 means not computed, so a real total of
        // 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        ZHomeBaseRpcResult zHomeBaseRpcResult = this.base;
        // i2 defaults to 1 as the null term for templateInfos. With every field null: 0 * 37 = 0,
        // then (0 + 1) * 37 = 37, then (37 + 0) * 37 = 1369, and 1369 + 1 = 1370.
        int i2 = 1;
        int hashCode = (zHomeBaseRpcResult != null ? zHomeBaseRpcResult.hashCode() : 0) * 37;
        List list = this.categoryFeeds;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 1)) * 37;
        Boolean bool = this.hasMoreCategory;
        int hashCode3 = bool != null ? bool.hashCode() : 0;
        int i4 = (hashCode2 + hashCode3) * 37;
        List list2 = this.templateInfos;
        if (list2 != null) {
            i2 = list2.hashCode();
        }
        int i5 = i4 + i2;
        this.hashCode = i5;
        return i5;
    }
}
