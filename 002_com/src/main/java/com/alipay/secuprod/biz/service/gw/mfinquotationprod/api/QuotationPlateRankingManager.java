/*
 * Declares two lookups that both take the same MidPageCardRequest: one returns the overall
 * rise/fall ranking card and the other the sector ranking card. Both result types extend Card, so
 * either can be rendered as a page card, and the interface fixes no call order between them.
 */
package com.alipay.secuprod.biz.service.gw.mfinquotationprod.api;

import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequest;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.result.SecuQuotationPlateRankingResult;
import com.alipay.secuprod.biz.service.gw.mfinquotationprod.result.SecuQuotationRankingResult;

public interface QuotationPlateRankingManager {

    /**
     * 获取行情涨跌排行
     *
     * @param request
     * @return
     */
    public SecuQuotationRankingResult queryRankingData(MidPageCardRequest request);

    /**
     * 获取行情板块涨跌排行
     *
     * @param request
     * @return
     */
    public SecuQuotationPlateRankingResult queryQuotationPlateRanking(MidPageCardRequest request);
}
