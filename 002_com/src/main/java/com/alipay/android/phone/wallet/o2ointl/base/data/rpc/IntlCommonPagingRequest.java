/*
 * Paged list request keyed by info type and by area type and code; pageSize and pageIndex select
 * the slice, and coordinates default to -360.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.rpc;

import java.io.Serializable;

/**
 * 通用分页对象
 * 
 */
public class IntlCommonPagingRequest extends IntlDynamicBaseRequest implements Serializable {
    public String infoType;
    public int pageSize;
    public int pageIndex;
    public double longitude = -360.0;
    public double latitude = -360.0;
    public String areaType;
    public String areaCode;
}
