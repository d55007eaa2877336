/*
 * Mutable response holder with only the common status fields; success starts false and showType 0.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.Map;

public class GuardSetResp {
    public boolean success = false;
    public int showType = 0;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Map extraInfo;
}
