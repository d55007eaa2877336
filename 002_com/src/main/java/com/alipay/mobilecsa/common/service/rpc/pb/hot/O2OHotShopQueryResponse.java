/*
 * Models the answer to a shop query: result code, success flag, description, a list of O2OAd
 * entries and a list of O2OCategory cards, tags 1 to 5. Decoding passes each tag and value to
 * fillTagValue, where both lists go through immutableCopyOf, while the copy constructor passes
 * both lists through copyOf. equals and hashCode cover all five fields in tag order, and the hash
 * is cached in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OHotShopQueryResponse extends Message {

    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_ADLIST = 4;
    public static final int TAG_CATEGORYLIST = 5;

    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_RESULTDESC = "";
    public static final List<O2OAd> DEFAULT_ADLIST = Collections.emptyList();
    public static final List<O2OCategory> DEFAULT_CATEGORYLIST = Collections.emptyList();

    public String resultCode;

    public Boolean success;

    public String resultDesc;

    /**
     * 广告信息列表
     */
    public List<O2OAd> adList;

    /**
     * 分类列表
     */
    public List<O2OCategory> categoryList;

    public O2OHotShopQueryResponse() {
    }

    /**
     * A null source gives an object with every field null.
     */
    public O2OHotShopQueryResponse(O2OHotShopQueryResponse other) {
        super();
        if (other != null) {
            this.resultCode = other.resultCode;
            this.success = other.success;
            this.resultDesc = other.resultDesc;
            this.adList = copyOf(other.adList);
            this.categoryList = copyOf(other.categoryList);
        }
    }

    /**
     * The list casts are unchecked, so element types are not verified here, and a wrong element
     * type surfaces only when an element is read as O2OAd or O2OCategory. Tags other than 1 to 5
     * are ignored.
     */
    public O2OHotShopQueryResponse fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            case TAG_ADLIST:
                adList = immutableCopyOf((List<O2OAd>) value);
                break;
            case TAG_CATEGORYLIST:
                categoryList = immutableCopyOf((List<O2OCategory>) value);
                break;
            }
            return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof O2OHotShopQueryResponse)) {
            return false;
        }
        O2OHotShopQueryResponse o = (O2OHotShopQueryResponse) obj;
        return equals(resultCode, o.resultCode)
            && equals(success, o.success)
            && equals(resultDesc, o.resultDesc)
            && equals(adList, o.adList)
            && equals(categoryList, o.categoryList);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = resultCode != null ? resultCode.hashCode() : 0;
            result = result * 37 + (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            // Each null list adds 1 instead of 0, so an all-null response hashes to 0, 0, 0, then
            // 1, and finally 1 × 37 + 1 = 38.
            result = result * 37 + (adList != null ? adList.hashCode() : 1);
            result = result * 37 + (categoryList != null ? categoryList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
