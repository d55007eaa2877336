/*
 * Base request plus one startDate, kept as a String rather than a date type.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class HomePageMenuRedDotRequest extends BaseRpcRequest implements Serializable {
    public String startDate;
}
