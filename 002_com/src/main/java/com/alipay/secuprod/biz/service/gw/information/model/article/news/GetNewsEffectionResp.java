/*
 * Timeliness data for an article: a title and a performance description for related funds, a
 * period for related plates, and raw lists of both.
 */
package com.alipay.secuprod.biz.service.gw.information.model.article.news;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class GetNewsEffectionResp extends CommonResult implements Serializable {

    public String relatedFundTitle;
    public String relatedPlatePeriod;
    public List   relatedFunds;
    public List   relatedPlates;
    public String relatedFundPerformDesc;

}
