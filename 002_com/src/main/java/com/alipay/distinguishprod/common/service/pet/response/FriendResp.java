/*
 * Mutable response holder with the common status fields plus a raw friends list, an int
 * currentIndex and an isMore flag, which start at 0 and false.
 */
package com.alipay.distinguishprod.common.service.pet.response;

import java.util.List;
import java.util.Map;

public class FriendResp {
    public boolean success = false;
    public int showType = 0;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Map extraInfo;
    public int currentIndex = 0;
    public boolean isMore = false;
    public List friends;
}
