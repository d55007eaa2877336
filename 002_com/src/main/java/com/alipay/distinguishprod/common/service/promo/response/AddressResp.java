/*
 * Result of submitting a prize address; success starts false and showType starts at 0.
 */
package com.alipay.distinguishprod.common.service.promo.response;

import java.util.Map;

public class AddressResp {
    public boolean success=false;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public int showType = 0;
    public Map extraInfo;
}
