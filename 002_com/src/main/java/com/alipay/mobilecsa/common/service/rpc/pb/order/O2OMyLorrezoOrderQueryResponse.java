/*
 * Receives the result of an order list query as a Wire protobuf message. It holds a result code, a
 * success flag and a description, a list of O2OMyLorrezoOrderDetail entries, a total count as a
 * Long, a hasNextPage flag, and three topStand strings. fillTagValue sets them by tag and the copy
 * constructor takes them from another response. equals and hashCode compare all nine fields. The
 * list is treated differently from the single-valued fields: it passes through Message.copyOf when
 * copied and through Message.immutableCopyOf when filled by tag, while the others are assigned
 * directly.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.order;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * One page of order results, with paging state and top banner fields. Only myLorrezoOrderDetail is
 * repeated, and its default is the immutable empty list from Collections.emptyList.
 */
public final class O2OMyLorrezoOrderQueryResponse extends Message {
    public static final Boolean DEFAULT_HASNEXTPAGE = Boolean.valueOf(false);
    /**
     * This constant is never assigned to the field, so myLorrezoOrderDetail is null rather than
     * empty until it is set. Code reading it must allow for both.
     */
    public static final List<O2OMyLorrezoOrderDetail> DEFAULT_MYKOUBEIORDERDETAIL = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_TOPSTANDACTIVITYURL = "";
    public static final String DEFAULT_TOPSTANDCONTENT = "";
    public static final String DEFAULT_TOPSTANDIMAGEURL = "";
    public static final Long DEFAULT_TOTALSIZE = Long.valueOf(0);
    public static final int TAG_HASNEXTPAGE = 6;
    /**
     * Tag 4 belongs to the myLorrezoOrderDetail list, although the constant's name differs from
     * the field's name.
     */
    public static final int TAG_MYKOUBEIORDERDETAIL = 4;
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_TOPSTANDACTIVITYURL = 8;
    public static final int TAG_TOPSTANDCONTENT = 9;
    public static final int TAG_TOPSTANDIMAGEURL = 7;
    public static final int TAG_TOTALSIZE = 5;
    public Boolean hasNextPage;
    public List<O2OMyLorrezoOrderDetail> myLorrezoOrderDetail;
    public String resultCode;
    public String resultDesc;
    public Boolean success;
    public String topStandActivityUrl;
    public String topStandContent;
    public String topStandImageUrl;
    public Long totalSize;

    public O2OMyLorrezoOrderQueryResponse(O2OMyLorrezoOrderQueryResponse o2OMyLorrezoOrderQueryResponse) {
        super();
        if (o2OMyLorrezoOrderQueryResponse != null) {
            this.resultCode = o2OMyLorrezoOrderQueryResponse.resultCode;
            this.success = o2OMyLorrezoOrderQueryResponse.success;
            this.resultDesc = o2OMyLorrezoOrderQueryResponse.resultDesc;
            // Unlike the other eight fields, which share references with the source, the list goes
            // through Message.copyOf.
            this.myLorrezoOrderDetail = copyOf(o2OMyLorrezoOrderQueryResponse.myLorrezoOrderDetail);
            this.totalSize = o2OMyLorrezoOrderQueryResponse.totalSize;
            this.hasNextPage = o2OMyLorrezoOrderQueryResponse.hasNextPage;
            this.topStandImageUrl = o2OMyLorrezoOrderQueryResponse.topStandImageUrl;
            this.topStandActivityUrl = o2OMyLorrezoOrderQueryResponse.topStandActivityUrl;
            this.topStandContent = o2OMyLorrezoOrderQueryResponse.topStandContent;
        }
    }

    /**
     * Tags outside 1 to 9 are ignored. Each value is cast to its field's type, so a non-null
     * mismatched object throws ClassCastException. The method returns this.
     */
    public final O2OMyLorrezoOrderQueryResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultCode = (String) obj;
                break;
            case 2:
                this.success = (Boolean) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                // The raw List cast is unchecked, so this line does not verify that the elements
                // are O2OMyLorrezoOrderDetail. A wrong element type would only surface when an
                // element is later read as one.
                this.myLorrezoOrderDetail = immutableCopyOf((List) obj);
                break;
            case 5:
                this.totalSize = (Long) obj;
                break;
            case 6:
                this.hasNextPage = (Boolean) obj;
                break;
            case 7:
                this.topStandImageUrl = (String) obj;
                break;
            case 8:
                this.topStandActivityUrl = (String) obj;
                break;
            case 9:
                this.topStandContent = (String) obj;
                break;
        }
        return this;
    }

    public O2OMyLorrezoOrderQueryResponse() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMyLorrezoOrderQueryResponse)) {
            return false;
        }
        O2OMyLorrezoOrderQueryResponse o2OMyLorrezoOrderQueryResponse = (O2OMyLorrezoOrderQueryResponse) obj;
        // The list is compared through its own equals, so two responses match only when their
        // detail lists hold equal details in the same order.
        return equals(this.resultCode, o2OMyLorrezoOrderQueryResponse.resultCode) && equals(this.success, o2OMyLorrezoOrderQueryResponse.success) && equals(this.resultDesc, o2OMyLorrezoOrderQueryResponse.resultDesc) && equals(this.myLorrezoOrderDetail, o2OMyLorrezoOrderQueryResponse.myLorrezoOrderDetail) && equals(this.totalSize, o2OMyLorrezoOrderQueryResponse.totalSize) && equals(this.hasNextPage, o2OMyLorrezoOrderQueryResponse.hasNextPage) && equals(this.topStandImageUrl, o2OMyLorrezoOrderQueryResponse.topStandImageUrl) && equals(this.topStandActivityUrl, o2OMyLorrezoOrderQueryResponse.topStandActivityUrl) && equals(this.topStandContent, o2OMyLorrezoOrderQueryResponse.topStandContent);
    }

    @Override
    public final int hashCode() {
        // Folds the nine fields in tag order as running*37 + next, with int overflow wrapping, and
        // caches the result in the inherited hashCode field. Nothing here resets that cache, so
        // fields should be settled before the first call.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int hashCode = (this.resultCode != null ? this.resultCode.hashCode() : 0) * 37;
            if (this.success != null) {
                i2 = this.success.hashCode();
            } else {
                i2 = 0;
            }
            hashCode = (hashCode + i2) * 37;
            i2 = this.resultDesc != null ? this.resultDesc.hashCode() : 0;
            hashCode = (hashCode + i2) * 37;
            // A null list adds 1 where every other null field adds 0. Because an empty list's
            // hashCode is also 1, a null list and an empty list contribute the same value here,
            // while equals still compares them directly.
            i2 = this.myLorrezoOrderDetail != null ? this.myLorrezoOrderDetail.hashCode() : 1;
            hashCode = (hashCode + i2) * 37;
            i2 = this.totalSize != null ? this.totalSize.hashCode() : 0;
            hashCode = (hashCode + i2) * 37;
            if (this.hasNextPage != null) {
                i2 = this.hasNextPage.hashCode();
            } else {
                i2 = 0;
            }
            hashCode = (hashCode + i2) * 37;
            hashCode = (hashCode + (this.topStandImageUrl != null ? this.topStandImageUrl.hashCode() : 0)) * 37;
            hashCode = (hashCode + (this.topStandActivityUrl != null ? this.topStandActivityUrl.hashCode() : 0)) * 37;
            i2 = this.topStandContent != null ? this.topStandContent.hashCode() : 0;
            i = hashCode + i2;
            this.hashCode = i;
        }
        return i;
    }
}
