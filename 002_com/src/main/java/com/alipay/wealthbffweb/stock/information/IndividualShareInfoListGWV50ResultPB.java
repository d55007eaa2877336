/*
 * Holds one page of a stock's information list as a Wire Message. It carries a success flag,
 * result code, description and view text, the info type, the item list, request and response
 * timestamps, a next-page flag, a red-point flag, and a view-more name and URL. The fields start
 * as null and are filled by the copy constructor or by fillTagValue with tags 1 to 12. equals and
 * hashCode both cover all twelve fields in tag order.
 */
package com.alipay.wealthbffweb.stock.information;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IndividualShareInfoListGWV50ResultPB extends Message {

    /**
     * Defaults named after each field; the fields themselves start as null and nothing in this
     * class assigns these values to them.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_INFOTYPE = "";
    public static final List DEFAULT_INDIVIDUALSHAREINFOLIST = Collections.emptyList();
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final Long DEFAULT_RESPONSETIMESTAMP = 0L;
    public static final Boolean DEFAULT_HASNEXTPAGE = false;
    public static final Boolean DEFAULT_SHOWREDPOINT = false;
    public static final String DEFAULT_VIEWMORENAME = "";
    public static final String DEFAULT_VIEWMOREURL = "";
    /**
     * Field numbers matched by the cases in fillTagValue; each field has its own, and changing one
     * sends values for that number to a different field.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_INFOTYPE = 5;
    public static final int TAG_INDIVIDUALSHAREINFOLIST = 6;
    public static final int TAG_TIMESTAMP = 7;
    public static final int TAG_RESPONSETIMESTAMP = 8;
    public static final int TAG_HASNEXTPAGE = 9;
    public static final int TAG_SHOWREDPOINT = 10;
    public static final int TAG_VIEWMORENAME = 11;
    public static final int TAG_VIEWMOREURL = 12;
    public Boolean hasNextPage;
    public List individualShareInfoList;
    public String infoType;
    public Long responseTimestamp;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean showRedPoint;
    public Boolean success;
    public Long timestamp;
    public String viewMoreName;
    public String viewMoreUrl;

    public IndividualShareInfoListGWV50ResultPB() {

    }

    /**
     * Assigns all twelve fields from the source; a null source leaves every field null. The item
     * list goes through the inherited copyOf, and every other field is assigned directly.
     */
    public IndividualShareInfoListGWV50ResultPB(IndividualShareInfoListGWV50ResultPB individualShareInfoListGWV50ResultPB) {
        super();
        if (individualShareInfoListGWV50ResultPB != null) {
            this.success = individualShareInfoListGWV50ResultPB.success;
            this.resultCode = individualShareInfoListGWV50ResultPB.resultCode;
            this.resultDesc = individualShareInfoListGWV50ResultPB.resultDesc;
            this.resultView = individualShareInfoListGWV50ResultPB.resultView;
            this.infoType = individualShareInfoListGWV50ResultPB.infoType;
            this.individualShareInfoList = copyOf(individualShareInfoListGWV50ResultPB.individualShareInfoList);
            this.timestamp = individualShareInfoListGWV50ResultPB.timestamp;
            this.responseTimestamp = individualShareInfoListGWV50ResultPB.responseTimestamp;
            this.hasNextPage = individualShareInfoListGWV50ResultPB.hasNextPage;
            this.showRedPoint = individualShareInfoListGWV50ResultPB.showRedPoint;
            this.viewMoreName = individualShareInfoListGWV50ResultPB.viewMoreName;
            this.viewMoreUrl = individualShareInfoListGWV50ResultPB.viewMoreUrl;
        }
    }

    /**
     * The same instance is equal at once, and null or another type is not. Otherwise the twelve
     * fields are compared pairwise with the inherited two-argument equals, stopping at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof IndividualShareInfoListGWV50ResultPB)) {
                return false;
            }
            IndividualShareInfoListGWV50ResultPB message = (IndividualShareInfoListGWV50ResultPB) obj;
            return equals(this.success, message.success) && equals(this.resultCode, message.resultCode) && equals(this.resultDesc, message.resultDesc) && equals(this.resultView, message.resultView) && equals(this.infoType, message.infoType) && equals(this.individualShareInfoList, message.individualShareInfoList) && equals(this.timestamp, message.timestamp) && equals(this.responseTimestamp, message.responseTimestamp) && equals(this.hasNextPage, message.hasNextPage) && equals(this.showRedPoint, message.showRedPoint) && equals(this.viewMoreName, message.viewMoreName) && equals(this.viewMoreUrl, message.viewMoreUrl);
        }
        return true;
    }

    /**
     * Sets the field for tag i and returns this; an unknown tag is ignored. Tag 6 stores the list
     * through immutableCopyOf. Tags 7 and 8 need a Long, and tags 9 and 10 need a Boolean. A
     * mismatched type throws ClassCastException.
     */
    public final IndividualShareInfoListGWV50ResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_SUCCESS :
                this.success = (Boolean) obj;
                break;
            case TAG_RESULTCODE :
                this.resultCode = (String) obj;
                break;
            case TAG_RESULTDESC :
                this.resultDesc = (String) obj;
                break;
            case TAG_RESULTVIEW :
                this.resultView = (String) obj;
                break;
            case TAG_INFOTYPE :
                this.infoType = (String) obj;
                break;
            case TAG_INDIVIDUALSHAREINFOLIST :
                this.individualShareInfoList = immutableCopyOf((List) obj);
                break;
            case TAG_TIMESTAMP :
                this.timestamp = (Long) obj;
                break;
            case TAG_RESPONSETIMESTAMP :
                this.responseTimestamp = (Long) obj;
                break;
            case TAG_HASNEXTPAGE :
                this.hasNextPage = (Boolean) obj;
                break;
            case TAG_SHOWREDPOINT :
                this.showRedPoint = (Boolean) obj;
                break;
            case TAG_VIEWMORENAME :
                this.viewMoreName = (String) obj;
                break;
            case TAG_VIEWMOREURL :
                this.viewMoreUrl = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Folds each field in tag order as (hash + previous) * 37, with nulls counting as 0, and
     * caches a non-zero result. The arithmetic wraps on int overflow. With every field null the
     * value after the list is 37, then 1369, 50653, 1874161 and 69343957. The next step gives
     * 2565726409, which wraps to -1729240887, and that is the final hash.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            if (this.success != null) {
                i3 = this.success.hashCode();
            } else {
                i3 = 0;
            }
            i2 = i3 * 37;
            if (this.resultCode != null) {
                i3 = this.resultCode.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.resultDesc != null) {
                i3 = this.resultDesc.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.resultView != null) {
                i3 = this.resultView.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.infoType != null) {
                i3 = this.infoType.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            // A null list counts as 1, which is also what an empty List hashes to. So null and
            // empty lists contribute the same amount, even though equals tells them apart.
            if (this.individualShareInfoList != null) {
                i3 = this.individualShareInfoList.hashCode();
            } else {
                i3 = 1;
            }
            i2 = (i3 + i2) * 37;
            if (this.timestamp != null) {
                i3 = this.timestamp.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.responseTimestamp != null) {
                i3 = this.responseTimestamp.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.hasNextPage != null) {
                i3 = this.hasNextPage.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.showRedPoint != null) {
                i3 = this.showRedPoint.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.viewMoreName != null) {
                i3 = this.viewMoreName.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i2) * 37;
            if (this.viewMoreUrl != null) {
                i = this.viewMoreUrl.hashCode();
            }
            i2 = i3 + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
