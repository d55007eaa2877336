/*
 * Carries one recommendation result as a Wire message: a recommendId and requestId, the
 * isDefaultResult and moreItem flags, an items list, an extAttrs list and a log-monitor string. It
 * is the type of ServiceResultPB's result field. Fields are set directly or by tag through
 * fillTagValue. The copy constructor, equals and hashCode walk them in tag order 1 to 7, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mrp.biz.service.recommend.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RecommendResultPB extends Message {

    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_RECOMMENDID = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final int TAG_DTLOGMONITOR = 7;
    public static final int TAG_RECOMMENDID = 1;
    public static final int TAG_REQUESTID = 2;
    public String dtLogMonitor;
    public String recommendId;
    public String requestId;
    /**
     * The Boolean and List fields are objects, so an unset one stays null rather than taking these
     * defaults.
     */
    public static final Boolean DEFAULT_ISDEFAULTRESULT = Boolean.valueOf(false);
    public static final List DEFAULT_ITEMS = Collections.emptyList();
    public static final Boolean DEFAULT_MOREITEM = Boolean.valueOf(false);
    public static final List DEFAULT_EXTATTRS = Collections.emptyList();
    public static final int TAG_ISDEFAULTRESULT = 3;
    public static final int TAG_ITEMS = 4;
    public static final int TAG_MOREITEM = 5;
    public static final int TAG_EXTATTRS = 6;
    public Boolean isDefaultResult;
    /**
     * items and extAttrs are raw Lists, so nothing in this class fixes or checks their element
     * types.
     */
    public List items;
    public Boolean moreItem;
    public List extAttrs;

    public RecommendResultPB() {
    }

    /**
     * Both lists go through copyOf, while the strings and Booleans are assigned directly. A null
     * parbundle leaves every field null.
     */
    public RecommendResultPB(RecommendResultPB parbundle) {
        super();
        if (parbundle != null) {
            recommendId = parbundle.recommendId;
            requestId = parbundle.requestId;
            isDefaultResult = parbundle.isDefaultResult;
            items = copyOf(parbundle.items);
            moreItem = parbundle.moreItem;
            extAttrs = copyOf(parbundle.extAttrs);
            dtLogMonitor = parbundle.dtLogMonitor;
        }
    }

    /**
     * Equal only when all seven fields match pairwise. A null argument or one of another type
     * returns false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendResultPB)) {
            return false;
        } else {
            RecommendResultPB reresultpb = (RecommendResultPB) obj;
            return equals(recommendId, reresultpb.recommendId)
                    && equals(requestId, reresultpb.requestId)
                    && equals(isDefaultResult, reresultpb.isDefaultResult)
                    && equals(items, reresultpb.items)
                    && equals(moreItem, reresultpb.moreItem)
                    && equals(extAttrs, reresultpb.extAttrs)
                    && equals(dtLogMonitor, reresultpb.dtLogMonitor);
        }
    }

    /**
     * Tags outside 1 to 7 are ignored, and a wrong argument type throws ClassCastException. Both
     * list tags store immutableCopyOf of the given list. The cached hash is not reset here.
     */
    public final RecommendResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_RECOMMENDID:
                recommendId = (String) obj;
                break;
            case TAG_REQUESTID:
                requestId = (String) obj;
                break;
            case TAG_ISDEFAULTRESULT:
                isDefaultResult = (Boolean) obj;
                break;
            case TAG_ITEMS:
                items = immutableCopyOf((List) obj);
                break;
            case TAG_MOREITEM:
                moreItem = (Boolean) obj;
                break;
            case TAG_EXTATTRS:
                extAttrs = immutableCopyOf((List) obj);
                break;
            case TAG_DTLOGMONITOR:
                dtLogMonitor = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Uses h = h*37 + fieldHash in tag order. A null String or Boolean counts 0, a null list
     * counts 1, and a set flag adds 1231 for true or 1237 for false. Example: with every field
     * null, h runs 0, 0, 0, then 1 after items, 37 after moreItem, 37*37 + 1 = 1370 after
     * extAttrs, and finally 1370*37 + 0 = 50690.
     */
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int i1;
            if (recommendId != null) {
                i1 = recommendId.hashCode();
            } else {
                i1 = 0;
            }
            int j = i1 * 37;
            int k;
            if (requestId != null) {
                k = requestId.hashCode();
            } else {
                k = 0;
            }
            int l = (k + j) * 37;
            int i2;
            if (isDefaultResult != null) {
                i2 = isDefaultResult.hashCode();
            } else {
                i2 = 0;
            }
            int j2 = (i2 + l) * 37;
            int k2;
            if (items != null) {
                k2 = items.hashCode();
            } else {
                k2 = 1;
            }
            int l2 = (k2 + j2) * 37;
            int i3;
            if (moreItem != null) {
                i3 = moreItem.hashCode();
            } else {
                i3 = 0;
            }
            int j3 = (i3 + l2) * 37;
            int k3;
            if (extAttrs != null) {
                k3 = extAttrs.hashCode();
            } else {
                k3 = 1;
            }
            int l3 = (k3 + j3) * 37;
            int i4;
            if (dtLogMonitor != null) {
                i4 = dtLogMonitor.hashCode();
            } else {
                i4 = 0;
            }
            i = l3 + i4;
            hashCode = i;
        }
        return i;
    }
}
