/*
 * Carries the result of a profile query as a Wire message: the status fields shared with the other
 * responses, plus a list of section contents. Values enter through the copy constructor or through
 * fillTagValue, keyed by tag. equals compares all six fields. hashCode folds them in the same
 * order and caches the result in the inherited hashCode field.
 */
package com.alipay.wealthbffweb.stock.profile;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StockProfileResult extends Message {

    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    /**
     * The list is a raw List, and no element type is enforced here.
     */
    public List sectionContentList;
    public Boolean success;

    public StockProfileResult() {
    }

    /**
     * Takes every field from other, and a null other leaves all fields null. The section list goes
     * through copyOf while the scalar fields are assigned directly.
     */
    public StockProfileResult(StockProfileResult other) {
        super();
        if(other != null) {
            success = other.success;
            resultCode = other.resultCode;
            resultDesc = other.resultDesc;
            resultView = other.resultView;
            showType = other.showType;
            sectionContentList = copyOf(other.sectionContentList);
        }
    }

    /**
     * Returns true for the same instance and false for any object that is not a
     * StockProfileResult, null included. Otherwise all six fields must match, checked in tag order
     * and stopping at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if(obj != this) {
            if(!(obj instanceof StockProfileResult)) {
                return false;
            } else {
                StockProfileResult other = (StockProfileResult)obj;
                if(!equals(success, other.success) || !equals(resultCode, other.resultCode) || !equals(resultDesc, other.resultDesc) || !equals(resultView, other.resultView) || !equals(showType, other.showType) || !equals(sectionContentList, other.sectionContentList)) {
                    flag = false;
                }
                return flag;
            }
        }
        return flag;
    }

    /**
     * Assigns the field for tag i (1 to 6) and returns this. Other tags are ignored. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    public final StockProfileResult fillTagValue(int i, Object obj) {
        switch(i) {
            case 1:
                success = (Boolean)obj;
                break;

            case 2:
                resultCode = (String)obj;
                break;

            case 3:
                resultDesc = (String)obj;
                break;

            case 4:
                resultView = (String)obj;
                break;

            case 5:
                showType = (Integer)obj;
                break;

            case 6:
                // Tag 6 passes the incoming list through immutableCopyOf.
                sectionContentList = immutableCopyOf((List)obj);
                break;

            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed. Trace with showType 2 and every other field null: the value
        // stays 0 through the four leading fields, becomes (0+2)*37 = 74, and the absent list adds
        // 1 for a result of 75.
        int result = hashCode;
        if(result == 0) {
            int fieldHash;
            if(success != null)
                fieldHash = success.hashCode();
            else
                fieldHash = 0;
            result = fieldHash * 37;
            if(resultCode != null)
                fieldHash = resultCode.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(resultDesc != null)
                fieldHash = resultDesc.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(resultView != null)
                fieldHash = resultView.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            if(showType != null)
                fieldHash = showType.hashCode();
            else
                fieldHash = 0;
            result = (result + fieldHash) * 37;
            // an absent list hashes as 1, absent scalars as 0
            if(sectionContentList != null)
                fieldHash = sectionContentList.hashCode();
            else
                fieldHash = 1;
            // The list's hash, or 1 when it is absent, is added without a final multiply.
            result += fieldHash;
            hashCode = result;
        }
        return result;
    }

    static {
        // Assigns the final fields declared below when the class loads. Neither constructor copies
        // them into showType or sectionContentList, so unset fields read as null.
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_SECTIONCONTENTLIST = Collections.emptyList();
    }

    public static final Integer DEFAULT_SHOWTYPE;
    public static final List DEFAULT_SECTIONCONTENTLIST;
    public static final int TAG_SECTIONCONTENTLIST = 6;

}
