/*
 * Holds one promotion shown in a home popup, tied to an area by areaCode, with a toString that
 * lists all five fields.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class HomePopupPromotion implements Serializable {
    public String areaCode;
    public String promotionId;
    public String promotionName;
    public String useCondition;
    public String discount;

    @Override
    public String toString() {
        // Fields print in declaration order, and a null field prints as 'null'.
        return "HomePopupPromotion{" +
                "areaCode='" + areaCode + '\'' +
                ", promotionId='" + promotionId + '\'' +
                ", promotionName='" + promotionName + '\'' +
                ", useCondition='" + useCondition + '\'' +
                ", discount='" + discount + '\'' +
                '}';
    }
}
