/*
 * Describes one market-trend entry as a Wire protobuf message: expId and content strings,
 * publishTime and yiDongTime as Long values, relateSector and relateStock lists of RelateItemPB,
 * and an operateTags string list, under tags 1 to 7. The three list fields are handled differently
 * from the scalars. The copy constructor passes them through copyOf, fillTagValue wraps them with
 * immutableCopyOf, and hashCode counts a null list as 1 instead of 0. equals and hashCode follow
 * tag order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.finscbff.stock.marketTrend;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MarketTrendItemPB extends Message {
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_EXPID = "";
    /**
     * The list defaults are empty lists, but the fields start null, and nothing here replaces null
     * with these.
     */
    public static final List<String> DEFAULT_OPERATETAGS = Collections.emptyList();
    public static final Long DEFAULT_PUBLISHTIME = Long.valueOf(0);
    public static final List<RelateItemPB> DEFAULT_RELATESECTOR = Collections.emptyList();
    public static final List<RelateItemPB> DEFAULT_RELATESTOCK = Collections.emptyList();
    public static final Long DEFAULT_YIDONGTIME = Long.valueOf(0);
    public static final int TAG_CONTENT = 2;
    public static final int TAG_EXPID = 1;
    public static final int TAG_OPERATETAGS = 7;
    public static final int TAG_PUBLISHTIME = 3;
    public static final int TAG_RELATESECTOR = 5;
    public static final int TAG_RELATESTOCK = 6;
    public static final int TAG_YIDONGTIME = 4;
    public String content;
    public String expId;
    public List<String> operateTags;
    public Long publishTime;
    public List<RelateItemPB> relateSector;
    public List<RelateItemPB> relateStock;
    public Long yiDongTime;

    /**
     * Scalars are assigned directly, while the three lists go through the inherited copyOf helper.
     * The RelateItemPB elements themselves are not rebuilt here.
     */
    public MarketTrendItemPB(MarketTrendItemPB marketTrendItemPB) {
        super();
        if (marketTrendItemPB != null) {
            this.expId = marketTrendItemPB.expId;
            this.content = marketTrendItemPB.content;
            this.publishTime = marketTrendItemPB.publishTime;
            this.yiDongTime = marketTrendItemPB.yiDongTime;
            this.relateSector = copyOf(marketTrendItemPB.relateSector);
            this.relateStock = copyOf(marketTrendItemPB.relateStock);
            this.operateTags = copyOf(marketTrendItemPB.operateTags);
        }
    }

    public MarketTrendItemPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MarketTrendItemPB)) {
            return false;
        }
        MarketTrendItemPB marketTrendItemPB = (MarketTrendItemPB) obj;
        // All seven fields, including the three lists, must match through the inherited
        // two-argument helper, checked in tag order.
        if (equals(this.expId, marketTrendItemPB.expId) && equals(this.content, marketTrendItemPB.content) && equals(this.publishTime, marketTrendItemPB.publishTime) && equals(this.yiDongTime, marketTrendItemPB.yiDongTime) && equals(this.relateSector, marketTrendItemPB.relateSector) && equals(this.relateStock, marketTrendItemPB.relateStock) && equals(this.operateTags, marketTrendItemPB.operateTags)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 1 and 2 expect a String, and tags 3 and 4 a Long. Tags 5 to 7 expect a List, which is
     * wrapped by immutableCopyOf. The raw List cast does not check element types, so a list
     * holding the wrong element type is not caught here. Unknown tags are ignored.
     */
    public final MarketTrendItemPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.expId = (String) obj;
                break;
            case 2:
                this.content = (String) obj;
                break;
            case 3:
                this.publishTime = (Long) obj;
                break;
            case 4:
                this.yiDongTime = (Long) obj;
                break;
            case 5:
                this.relateSector = immutableCopyOf((List) obj);
                break;
            case 6:
                this.relateStock = immutableCopyOf((List) obj);
                break;
            case 7:
                this.operateTags = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncomputed hash. Fields mutated after the first call leave the cached
        // value stale.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash;
            String str = this.expId;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            // Each step multiplies the running value by 37 before the next field's hash is added,
            // in tag order from expId through operateTags.
            result = fieldHash * 37;
            str = this.content;
            if (str != null) {
                fieldHash = str.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            Long l = this.publishTime;
            if (l != null) {
                fieldHash = l.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            l = this.yiDongTime;
            if (l != null) {
                fieldHash = l.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            // A null list contributes 1, the same value List.hashCode gives an empty list. With
            // every field null, the chain gives 37 after relateSector, (1+37)*37 = 1406 after
            // relateStock, and 1407 at the end. Unlike the scalar-only messages, an empty instance
            // therefore gets a non-zero, cacheable hash.
            List list = this.relateSector;
            if (list != null) {
                fieldHash = list.hashCode();
            } else {
                fieldHash = 1;
            }
            result = (fieldHash + result) * 37;
            list = this.relateStock;
            if (list != null) {
                fieldHash = list.hashCode();
            } else {
                fieldHash = 1;
            }
            result = (fieldHash + result) * 37;
            list = this.operateTags;
            if (list != null) {
                fieldHash = list.hashCode();
            } else {
                fieldHash = 1;
            }
            // operateTags closes the chain without a trailing multiply.
            result += fieldHash;
            this.hashCode = result;
        }
        return result;
    }
}
