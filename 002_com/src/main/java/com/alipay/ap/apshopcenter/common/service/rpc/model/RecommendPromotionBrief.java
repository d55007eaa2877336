/*
 * Plain mutable holder for one recommended promotion: display texts, image links, validity dates,
 * issue count and a list of recommended shops. It has no behaviour of its own.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import java.util.List;

public class RecommendPromotionBrief {
    public String brandName;
    public boolean collected;
    public String detailUrl;
    public String detailUrlParams;
    public String iconUrl;
    public int issuedCount;
    public String issuedCountText;
    public String mainImageUrl;
    public String promotionId;
    public List recommendShops;
    public String title;
    public String usingCondition;
    public String usingScope;
    public String validDateFrom;
    public String validDateTo;
    public String validTimeText;

    public RecommendPromotionBrief() {
        this.collected = false;
        this.issuedCount = 0;
    }
}
