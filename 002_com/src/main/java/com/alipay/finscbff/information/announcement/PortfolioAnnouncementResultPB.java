/*
 * Reply to an announcement query: status fields, a display type, a page of announcement messages,
 * and hasMore with nextPageStart for the following page. fillTagValue sets one field for each tag
 * from 1 to 8, and the copy constructor copies another reply field by field. equals and hashCode
 * cover all eight fields in declaration order. hashCode caches its result in the inherited
 * hashCode field, so the fields should be filled before the first hash.
 */
package com.alipay.finscbff.information.announcement;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("serial")
public final class PortfolioAnnouncementResultPB extends Message {

    /**
     * These boxed defaults are never applied by the constructors, so a new reply has all fields
     * null; a reader that needs false, 0 or an empty list must fall back to them itself.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_RESULTVIEW = "";

    public static final Integer DEFAULT_SHOWTYPE = 0;

    public static final List<PortfolioAnnouncementPB> DEFAULT_PORTFOLIOANNOUNCEMENTLIST = Collections
        .emptyList();

    public static final Boolean DEFAULT_HASMORE = false;

    public static final String DEFAULT_NEXTPAGESTART = "";

    /**
     * Tags 1 to 8 must match the case labels in fillTagValue one for one.
     */
    public static final int TAG_SUCCESS = 1;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_RESULTVIEW = 4;

    public static final int TAG_SHOWTYPE = 5;

    public static final int TAG_PORTFOLIOANNOUNCEMENTLIST = 6;

    public static final int TAG_HASMORE = 7;

    public static final int TAG_NEXTPAGESTART = 8;

    public Boolean success;

    public String resultCode;

    public String resultDesc;

    public String resultView;

    public Integer showType;

    public List<PortfolioAnnouncementPB> portfolioAnnouncementList;

    public Boolean hasMore;

    public String nextPageStart;

    public PortfolioAnnouncementResultPB() {
    }

    /**
     * A null source leaves every field null.
     */
    public PortfolioAnnouncementResultPB(PortfolioAnnouncementResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.showType = builder.showType;
            // Only the announcement list goes through copyOf; the boxed and string fields are
            // shared references.
            this.portfolioAnnouncementList = copyOf(builder.portfolioAnnouncementList);
            this.hasMore = builder.hasMore;
            this.nextPageStart = builder.nextPageStart;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PortfolioAnnouncementResultPB)) {
            return false;
        } else {
            PortfolioAnnouncementResultPB another = (PortfolioAnnouncementResultPB) obj;
            // Comparison stops at the first differing field, using the inherited null-aware equals
            // helper.
            if (!equals(success, another.success) || !equals(resultCode, another.resultCode)
                    || !equals(resultDesc, another.resultDesc)
                    || !equals(resultView, another.resultView)
                    || !equals(showType, another.showType)
                    || !equals(portfolioAnnouncementList, another.portfolioAnnouncementList)
                    || !equals(hasMore, another.hasMore)
                    || !equals(nextPageStart, another.nextPageStart)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final PortfolioAnnouncementResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
        case 1:
            // The cast needs a Boolean; a String such as "true" here throws ClassCastException
            // rather than being parsed.
            this.success = (Boolean) value;
            return this;
        case 2:
            this.resultCode = (String) value;
            return this;
        case 3:
            this.resultDesc = (String) value;
            return this;
        case 4:
            this.resultView = (String) value;
            return this;
        case 5:
            // Only an Integer is accepted; a Long or Short value throws ClassCastException instead
            // of being converted.
            this.showType = (Integer) value;
            return this;
        case 6:
            // The page of announcements is stored through immutableCopyOf, unlike the copy
            // constructor's copyOf.
            this.portfolioAnnouncementList = immutableCopyOf((List<PortfolioAnnouncementPB>) value);
            return this;
        case 7:
            this.hasMore = (Boolean) value;
            return this;
        case 8:
            this.nextPageStart = (String) value;
            return this;
        // Tags outside 1 to 8 are ignored and the reply is returned unchanged.
        default:
            return this;
        }
    }

    @Override
    public final int hashCode() {
        // A stored zero means not yet computed, so a reply whose fields hash to zero is hashed
        // again on every call.
        int result = hashCode;
        if (result == 0) {
            result = (this.success != null ? this.success.hashCode() : 0);
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            result = result * 37 + (this.showType != null ? this.showType.hashCode() : 0);
            // A null list adds 1 instead of 0. With every field null the sum stays 0 through
            // showType, becomes 1 here, then is multiplied by 37 twice to give 1369.
            result = result * 37
                     + (this.portfolioAnnouncementList != null ? this.portfolioAnnouncementList
                         .hashCode() : 1);
            result = result * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            result = result * 37 + (this.nextPageStart != null ? this.nextPageStart.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
