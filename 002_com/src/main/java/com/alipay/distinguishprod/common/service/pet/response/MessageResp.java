/*
 * Mutable response holder with the common status fields, a raw models list and paging fields. Here
 * currentIndex is a long starting at 0, and isMore starts false.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.List;
import java.util.Map;

public class MessageResp {
    public boolean success = false;
    public int showType = 0;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Map extraInfo;
    public long currentIndex = 0;
    public boolean isMore = false;
    public List models;
}
