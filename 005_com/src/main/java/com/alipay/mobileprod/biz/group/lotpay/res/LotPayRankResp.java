/*
 * Ranking response holding the session id and the list of rank rows.
 */
package com.alipay.mobileprod.biz.group.lotpay.res;

import java.io.Serializable;
import java.util.List;

public class LotPayRankResp extends BaseResp implements Serializable {
    public String sessionId;
    public List<LotPayRank> rankList;
}
