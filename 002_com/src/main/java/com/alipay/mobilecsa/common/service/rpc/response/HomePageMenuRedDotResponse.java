/*
 * Response carrying a red-dot flag and an int day count, which read false and 0 when unset.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

public class HomePageMenuRedDotResponse extends BaseRpcResponse implements Serializable {

    public boolean showRedDot;

    public int queryDay;
}
