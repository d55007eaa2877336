/*
 * Wire protobuf message carrying a request index (tag 1), a list of AdInfoPB records (tag 2) and a
 * status code string (tag 3). Values arrive through fillTagValue or the copy constructor, and
 * equality and a cached hash cover all three fields.
 */
package com.alipay.promoprod.biz.tvcoupon.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * @Description 营销投放数据回流请求
 */
public final class CampTriggerRequestPB extends Message {
    public static final String DEFAULT_REQUESTINDEX = "";
    public String requestIndex;
    public static final int TAG_REQUESTINDEX = 1;
    public static final int TAG_ADINFOLIST = 2;
    public static final int TAG_STATUSCODE = 3;
    /**
     * adInfoList 营销投放信息列表
     * statusCode 营销活动调用响应码
     */
    public List<AdInfoPB> adInfoList;
    public String statusCode;
    public static final String DEFAULT_STATUSCODE = "";
    /**
     * The default list is the shared empty list from Collections, which cannot be modified, while
     * the field itself still starts null.
     */
    public static final List<AdInfoPB> DEFAULT_ADINFOLIST = Collections.<AdInfoPB>emptyList();

    public CampTriggerRequestPB() {
    }

    public CampTriggerRequestPB(CampTriggerRequestPB source) {
        super();
        if (source != null) {
            this.requestIndex = source.requestIndex;
            // Unlike the two strings, the list is passed through the inherited copyOf helper
            // rather than assigned directly.
            this.adInfoList = copyOf(source.adInfoList);
            this.statusCode = source.statusCode;
        }

    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CampTriggerRequestPB)) {
            return false;
        } else {
            CampTriggerRequestPB o = (CampTriggerRequestPB)obj;
            return this.equals(this.requestIndex, o.requestIndex) && this.equals(this.adInfoList, o.adInfoList) && this.equals(this.statusCode, o.statusCode);
        }
    }

    public final CampTriggerRequestPB fillTagValue(int tag, Object value) {
        switch(tag) {
            case 1:
                this.requestIndex = (String)value;
                break;
            case 2:
                // The raw List cast is unchecked, so element types are not verified here, and a
                // value that is not a List throws ClassCastException.
                this.adInfoList = immutableCopyOf((List)value);
                break;
            case 3:
                this.statusCode = (String)value;
            default:
                return this;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash = this.requestIndex != null ? this.requestIndex.hashCode() : 0;
            result = fieldHash * 37;
            // A null list counts as 1, the same value an empty list's hashCode gives, so null and
            // empty lists hash alike. With all three fields null the result is (0 * 37 + 1) * 37 +
            // 0 = 37.
            fieldHash = this.adInfoList != null ? this.adInfoList.hashCode() : 1;
            result = (result + fieldHash) * 37;
            fieldHash = 0;
            if (this.statusCode != null) {
                fieldHash = this.statusCode.hashCode();
            }

            result += fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
