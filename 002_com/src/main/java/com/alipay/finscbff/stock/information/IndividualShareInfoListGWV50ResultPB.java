/*
 * Result message for a paged list of stock information, with twelve fields tagged 1 to 12. They
 * hold the outcome (success, code, description, view), the info type, the item list, the request
 * and response timestamps, the paging and red-point flags, and a view-more name and URL. A fresh
 * instance has all twelve fields null. The DEFAULT_ constants give false, 0, empty strings and an
 * empty list, but are not assigned here. The copy constructor, fillTagValue, equals and hashCode
 * each cover all twelve fields in tag order, and the hash is cached after first use.
 */
package com.alipay.finscbff.stock.information;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IndividualShareInfoListGWV50ResultPB extends Message {
    public static final Boolean DEFAULT_HASNEXTPAGE;
    public static final List DEFAULT_INDIVIDUALSHAREINFOLIST;
    public static final String DEFAULT_INFOTYPE = "";
    public static final Long DEFAULT_RESPONSETIMESTAMP;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SHOWREDPOINT;
    public static final Boolean DEFAULT_SUCCESS;
    public static final Long DEFAULT_TIMESTAMP;
    public static final String DEFAULT_VIEWMORENAME = "";
    public static final String DEFAULT_VIEWMOREURL = "";
    public static final int TAG_HASNEXTPAGE = 9;
    public static final int TAG_INDIVIDUALSHAREINFOLIST = 6;
    public static final int TAG_INFOTYPE = 5;
    public static final int TAG_RESPONSETIMESTAMP = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWREDPOINT = 10;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TIMESTAMP = 7;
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

    static {
        // One false Boolean and one zero Long are shared by all the matching defaults; Boolean and
        // Long are immutable, so no default can change another.
        Boolean bool = false;
        DEFAULT_SUCCESS = bool;
        DEFAULT_INDIVIDUALSHAREINFOLIST = Collections.emptyList();
        Long l = Long.valueOf(0);
        DEFAULT_TIMESTAMP = l;
        DEFAULT_RESPONSETIMESTAMP = l;
        DEFAULT_HASNEXTPAGE = bool;
        DEFAULT_SHOWREDPOINT = bool;
    }

    public IndividualShareInfoListGWV50ResultPB() {
    }

    public IndividualShareInfoListGWV50ResultPB(IndividualShareInfoListGWV50ResultPB individualShareInfoListGWV50ResultPB) {
        super();
        if (individualShareInfoListGWV50ResultPB != null) {
            this.success = individualShareInfoListGWV50ResultPB.success;
            this.resultCode = individualShareInfoListGWV50ResultPB.resultCode;
            this.resultDesc = individualShareInfoListGWV50ResultPB.resultDesc;
            this.resultView = individualShareInfoListGWV50ResultPB.resultView;
            this.infoType = individualShareInfoListGWV50ResultPB.infoType;
            // Only the list goes through copyOf; the other eleven fields are assigned as they are.
            this.individualShareInfoList = copyOf(individualShareInfoListGWV50ResultPB.individualShareInfoList);
            this.timestamp = individualShareInfoListGWV50ResultPB.timestamp;
            this.responseTimestamp = individualShareInfoListGWV50ResultPB.responseTimestamp;
            this.hasNextPage = individualShareInfoListGWV50ResultPB.hasNextPage;
            this.showRedPoint = individualShareInfoListGWV50ResultPB.showRedPoint;
            this.viewMoreName = individualShareInfoListGWV50ResultPB.viewMoreName;
            this.viewMoreUrl = individualShareInfoListGWV50ResultPB.viewMoreUrl;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IndividualShareInfoListGWV50ResultPB)) {
            return false;
        }
        IndividualShareInfoListGWV50ResultPB individualShareInfoListGWV50ResultPB = (IndividualShareInfoListGWV50ResultPB) object;
        // Fields are compared in tag order, and the chain stops at the first mismatch. The cached
        // hashCode is not compared.
        return equals(this.success, individualShareInfoListGWV50ResultPB.success) && equals(this.resultCode, individualShareInfoListGWV50ResultPB.resultCode) && equals(this.resultDesc, individualShareInfoListGWV50ResultPB.resultDesc) && equals(this.resultView, individualShareInfoListGWV50ResultPB.resultView) && equals(this.infoType, individualShareInfoListGWV50ResultPB.infoType) && equals(this.individualShareInfoList, individualShareInfoListGWV50ResultPB.individualShareInfoList) && equals(this.timestamp, individualShareInfoListGWV50ResultPB.timestamp) && equals(this.responseTimestamp, individualShareInfoListGWV50ResultPB.responseTimestamp) && equals(this.hasNextPage, individualShareInfoListGWV50ResultPB.hasNextPage) && equals(this.showRedPoint, individualShareInfoListGWV50ResultPB.showRedPoint) && equals(this.viewMoreName, individualShareInfoListGWV50ResultPB.viewMoreName) && equals(this.viewMoreUrl, individualShareInfoListGWV50ResultPB.viewMoreUrl);
    }

    /**
     * Each case number equals the matching TAG_ constant, so fields map by tag, not by the order
     * they are declared in. Tag 6 must be a List, tags 7 and 8 a Long, tags 1, 9 and 10 a Boolean,
     * and the rest a String; any other type throws ClassCastException. Unknown tags are ignored,
     * and this is returned.
     */
    public final IndividualShareInfoListGWV50ResultPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.infoType = (String) obj;
                break;
            case 6:
                // The incoming list is stored through the inherited immutableCopyOf helper, not
                // assigned directly.
                this.individualShareInfoList = immutableCopyOf((List) obj);
                break;
            case 7:
                this.timestamp = (Long) obj;
                break;
            case 8:
                this.responseTimestamp = (Long) obj;
                break;
            case 9:
                this.hasNextPage = (Boolean) obj;
                break;
            case 10:
                this.showRedPoint = (Boolean) obj;
                break;
            case 11:
                this.viewMoreName = (String) obj;
                break;
            case 12:
                this.viewMoreUrl = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // The innermost term adds success*37+0 and resultCode in swapped order, which gives
            // the same value as the usual h*37+next fold over tags 1 to 12. A null list adds 1,
            // the same as an empty list, and any other null field adds 0. With every field null
            // the only non-zero term is that 1, giving 37^6 wrapped to int. That value is odd, so
            // an all-null result never hits the uncached 0 case.
            i = ((((((((((((((((((((((this.resultCode != null ? this.resultCode.hashCode() : 0) + (((this.success != null ? this.success.hashCode() : 0) * 37) + 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.infoType != null ? this.infoType.hashCode() : 0)) * 37) + (this.individualShareInfoList != null ? this.individualShareInfoList.hashCode() : 1)) * 37) + (this.timestamp != null ? this.timestamp.hashCode() : 0)) * 37) + (this.responseTimestamp != null ? this.responseTimestamp.hashCode() : 0)) * 37) + (this.hasNextPage != null ? this.hasNextPage.hashCode() : 0)) * 37) + (this.showRedPoint != null ? this.showRedPoint.hashCode() : 0)) * 37) + (this.viewMoreName != null ? this.viewMoreName.hashCode() : 0)) * 37) + (this.viewMoreUrl != null ? this.viewMoreUrl.hashCode() : 0));
            // Fields assigned after this point leave the cached value stale, since nothing here
            // resets it.
            this.hashCode = i;
        }
        return i;
    }
}
