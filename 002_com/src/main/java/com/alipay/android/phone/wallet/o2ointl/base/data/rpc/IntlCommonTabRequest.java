/*
 * Request for one page of a tab, named by tab business type and tab id, with the caller's
 * coordinates.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import java.io.Serializable;

public class IntlCommonTabRequest extends IntlDynamicBaseRequest implements Serializable {
    public String tabBizType;
    public String tabId;
    public double longitude = -360.0;
    public double latitude = -360.0;
    public int pageIndex;
}
