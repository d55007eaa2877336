/*
 * Bundles intro objects on a fund's trade status and on its opening-period and raising-period
 * trade rules, with the fund name and a comment.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundOpeningTradeRuleIntroVO;
import com.alipay.secuprod.biz.service.gw.fund.model.FundRaisingTradeRuleIntroVO;
import com.alipay.secuprod.biz.service.gw.fund.model.FundTradeStatusIntroVO;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundTradeIntroResult extends CommonResult implements Serializable {

    public FundTradeStatusIntroVO      tradeStatusIntro;
    /**
     * Opening and raising rules use separate VO types.
     */
    public FundOpeningTradeRuleIntroVO openingTradeRuleIntro;
    public FundRaisingTradeRuleIntroVO raisingTradeRuleIntro;
    public String                      fundName;
    public String                      comment;
}
