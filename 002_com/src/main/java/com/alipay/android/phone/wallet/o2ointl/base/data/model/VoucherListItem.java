/*
 * Identifies a voucher by its id together with the area type, area code and channel info it
 * belongs to.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class VoucherListItem implements Serializable{
    public String areaCode;
    public String areaType;
    public String chInfo;//渠道信息
    public String voucherId;

    /**
     * The parameter order (voucherId, areaType, areaCode, chInfo) differs from the field
     * declaration order, so check the argument order at call sites. There is no no-argument
     * constructor.
     */
    public VoucherListItem(String voucherId, String areaType, String areaCode, String chInfo) {
        this.voucherId = voucherId;
        this.areaType = areaType;
        this.areaCode = areaCode;
        this.chInfo = chInfo;
    }
}
