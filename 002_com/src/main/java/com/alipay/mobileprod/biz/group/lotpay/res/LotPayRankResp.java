/*
 * Response listing a lot-pay ranking, as a raw list, for one session id.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;
import java.util.List;

public class LotPayRankResp extends BaseResp implements Serializable {
    public String sessionId;
    public List rankList;
}
