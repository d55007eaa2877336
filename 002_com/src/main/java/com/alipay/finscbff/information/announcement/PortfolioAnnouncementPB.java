/*
 * Holds one announcement as a Wire message: a list of linked item records, the text, a time, an id
 * and a link. Fields are set one tag at a time through fillTagValue or copied from another
 * instance. equals and hashCode both cover the same five fields. hashCode keeps its result in the
 * inherited hashCode field, so all fields should be set before the first hash.
 */
package com.alipay.finscbff.information.announcement;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("serial")
public final class PortfolioAnnouncementPB extends Message {

    /**
     * The DEFAULT_ values are not assigned by the constructors here, so a new instance starts with
     * all five fields null.
     */
    public static final List<PortfolioFOSItemPB> DEFAULT_PORTFOLIOFOSITEMLIST = Collections.emptyList();

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_TIMESTAMP = "";

    public static final String DEFAULT_ANNOUNCEMENTID = "";

    public static final String DEFAULT_ACTIONURL = "";

    /**
     * Tag numbers 1 to 5 must stay in step with the case labels in fillTagValue; renumbering one
     * means changing both.
     */
    public static final int TAG_PORTFOLIOFOSITEMLIST = 1;

    public static final int TAG_CONTENT = 2;

    public static final int TAG_TIMESTAMP = 3;

    public static final int TAG_ANNOUNCEMENTID = 4;

    public static final int TAG_ACTIONURL = 5;

    public List<PortfolioFOSItemPB> portfolioFOSItemList;

    /** 描述公告内容String */
    public String content;

    /** 公告时间 */
    public String timeStamp;

    /** 公告ID */
    public String announcementID;

    /**
     * 公告内容URL
     */
    public String actionUrl;

    public PortfolioAnnouncementPB() {
    }

    /**
     * A null source leaves every field null; otherwise the string fields are shared and the list
     * goes through copyOf.
     */
    public PortfolioAnnouncementPB(PortfolioAnnouncementPB builder) {
        super();
        if (builder != null) {
            this.portfolioFOSItemList = copyOf(builder.portfolioFOSItemList);
            this.content = builder.content;
            this.timeStamp = builder.timeStamp;
            this.announcementID = builder.announcementID;
            this.actionUrl = builder.actionUrl;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PortfolioAnnouncementPB)) {
            return false;
        } else {
            PortfolioAnnouncementPB another = (PortfolioAnnouncementPB) obj;
            // Fields are compared with the inherited two-argument equals helper in declaration
            // order, and the first mismatch gives false.
            if (!equals(portfolioFOSItemList, another.portfolioFOSItemList)
                    || !equals(content, another.content)
                    || !equals(timeStamp, another.timeStamp)
                    || !equals(announcementID, another.announcementID)
                    || !equals(actionUrl, another.actionUrl)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final PortfolioAnnouncementPB fillTagValue(int tag, Object value) {
        switch (tag) {
        case 1:
            // The list is passed through immutableCopyOf here, while the copy constructor uses
            // copyOf.
            this.portfolioFOSItemList = immutableCopyOf((List<PortfolioFOSItemPB>) value);
            return this;
        case 2:
            this.content = (String) value;
            return this;
        case 3:
            this.timeStamp = (String) value;
            return this;
        case 4:
            this.announcementID = (String) value;
            return this;
        case 5:
            this.actionUrl = (String) value;
            return this;
        // An unknown tag is ignored and the instance is returned unchanged, so chained calls
        // continue.
        default:
            return this;
        }
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means the hash has not been computed yet, so a field set that hashes to zero is
        // recomputed on every call.
        if (result == 0) {
            // A null list seeds the hash with 1, not 0. With every field null, the result is 1
            // times 37 four times, which is 1874161.
            result = (this.portfolioFOSItemList != null ? this.portfolioFOSItemList.hashCode() : 1);
            result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 37 + (this.timeStamp != null ? this.timeStamp.hashCode() : 0);
            result = result * 37 + (this.announcementID != null ? this.announcementID.hashCode() : 0);
            result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
