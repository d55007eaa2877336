/*
 * Declares the fund market operations, with no implementation here. Many lookups take a bare fund
 * code string, while paged or filtered queries take request objects. Several result types are
 * shared by pairs of methods, such as FundDetailResult by getFundDetail and getFundDetailHTML. A
 * group of OpenPageResult methods serves named pages, some of them with a free-form parameter Map.
 * The interface itself keeps no state and states no call order.
 */
package com.alipay.secuprod.biz.service.gw.fund.api;

import com.alipay.secuprod.biz.service.gw.fund.request.FundAnnouncementDetailResult;
import com.alipay.secuprod.biz.service.gw.fund.request.FundAnnouncementRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundArchiveAndArchievementRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundCodePageRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundCodeRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundManagerQueryRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundManagerRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundOrderQueryRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundPerformanceRankRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundPerformanceRankSummaryRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.FundProfitTrendMapRequest;
import com.alipay.secuprod.biz.service.gw.fund.request.InstCodePageRequest;
import com.alipay.secuprod.biz.service.gw.fund.result.EstimateIntradayListResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FixedPerformanceResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundAndIndexYieldMapResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundAnnouncementListResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundArchiveAndAchievementResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundCompanyResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundDetailResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundDividendResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundGradeResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundHoldStockAndAssetResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundIndustryResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundInfoListResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundInfoResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundManagerListResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundManagerOwnFundResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundNetValueResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundOrderResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundPerformanceRankResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundPerformanceRankSummaryResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundPerformanceResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundProfitTrendMapResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundRatingResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundSupportResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundThemeListResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundTradeIntroResult;
import com.alipay.secuprod.biz.service.gw.fund.result.FundTypeStatisticResult;
import com.alipay.secuprod.biz.service.gw.fund.result.OpenPageResult;
import com.alipay.secuprod.biz.service.gw.fund.result.OpenResourceApiResult;
import com.alipay.secuprod.biz.service.gw.fund.result.RiskLevelStatisticResult;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.util.List;
import java.util.Map;

public interface FundMarketManager {

    /**
     * Takes no argument, so no caller-supplied filter shapes the ratings returned here.
     */
    public FundRatingResult getFundRatings();

    public FundTradeIntroResult getFundTradeIntro(FundCodeRequest fundCodeRequest);

    public FundOrderResult getFundListByOrder(FundOrderQueryRequest queryRequest);

    /**
     * Two routes reach the same FundDetailResult: this one takes a plain fund code, and the HTML
     * variant below takes it inside a FundCodeRequest.
     */
    public FundDetailResult getFundDetail(String fundCode);

    public FundDetailResult getFundDetailHTML(FundCodeRequest fundCodeRequest);

    public FundSupportResult getSupportCount(String id);

    /**
     * supportManager and cancelSupportManager form a pair keyed by the same name string, and both
     * report only through a CommonResult.
     */
    public CommonResult supportManager(String name);

    public CommonResult cancelSupportManager(String name);

    public FundThemeListResult queryRelatedThemes(String fundCode);

    public FundInfoResult queryFundInfoByFundCode(String fundCode);

    public FundGradeResult queryGradeByFundCode(String fundCode);

    /**
     * FundCodePageRequest is shared by the net value, fixed performance and dividend queries, so a
     * change to it affects all three.
     */
    public FundNetValueResult queryNetValueByFundCode(FundCodePageRequest request);

    /**
     * queryFundPerformance and queryFundAllPerformance both take a fund code and return
     * FundPerformanceResult, so their signatures alone do not tell them apart.
     */
    public FundPerformanceResult queryFundPerformance(String fundCode);

    public FixedPerformanceResult queryFixedPerformance(FundCodePageRequest request);

    public EstimateIntradayListResult queryLastEstimateIntradayByFundCode(String fundCode);

    public FundDividendResult queryDividendsPageList(FundCodePageRequest request);

    public FundHoldStockAndAssetResult queryHoldStockAndAssetList(String code);

    public FundArchiveAndAchievementResult queryFundArchiveAndArchievement(FundArchiveAndArchievementRequest request);

    public FundManagerListResult queryFundManagerByFundCode(String fundCode);

    public FundPerformanceRankResult queryFundPerformanceRank(FundPerformanceRankRequest request);

    public FundIndustryResult queryFundIndustry(String fundCode);

    /**
     * The company lookup comes with two keys, an institution id here and a fund code below, and
     * both return FundCompanyResult.
     */
    public FundCompanyResult queryFundCompanyByInstId(String instId);

    public FundCompanyResult queryFundCompany(String fundCode);

    public FundPerformanceResult queryFundAllPerformance(String fundCode);

    /**
     * Three methods return FundManagerOwnFundResult: this one takes a query request,
     * queryFundManagerById takes an id, and queryFundManagerOwnFund takes a FundManagerRequest.
     */
    public FundManagerOwnFundResult queryFundManagerInfo(FundManagerQueryRequest request);

    public FundManagerOwnFundResult queryFundManagerById(String managerId);

    /**
     * The fund-code and HTML variants both return FundAndIndexYieldMapResult, and the HTML one
     * takes its code inside a FundCodeRequest.
     */
    public FundAndIndexYieldMapResult queryFundYieldByCodeAndType(String fundCode);

    public FundAndIndexYieldMapResult queryFundYieldByCodeAndTypeHTML(FundCodeRequest request);

    public RiskLevelStatisticResult queryRiskLevelStatistic(String fundCode);

    public FundTypeStatisticResult queryFundTypeStatistic(String fundCode);

    /**
     * Both announcement lists take the same FundAnnouncementRequest and return
     * FundAnnouncementListResult, while the detail call takes a single id.
     */
    public FundAnnouncementListResult getFundAnnouncement(FundAnnouncementRequest request);

    public FundAnnouncementListResult getInvestFundAnnouncement(FundAnnouncementRequest request);

    public FundAnnouncementDetailResult getFundAnnouncementDetail(String id);

    /**
     * Lists funds through an InstCodePageRequest and returns FundInfoListResult, like
     * queryFundInfoByFundCodeList.
     */
    public FundInfoListResult queryFundsByInstId(InstCodePageRequest request);

    public FundPerformanceRankSummaryResult queryFundPerformanceRankSummaryPage(FundPerformanceRankSummaryRequest request);

    public FundManagerOwnFundResult queryFundManagerOwnFund(FundManagerRequest request);

    public FundProfitTrendMapResult queryFundProfitTrendMap(FundProfitTrendMapRequest profitTrendMapRequest);

    /**
     * Takes a raw List, so the element type of the fund codes is not checked at compile time.
     */
    public FundInfoListResult queryFundInfoByFundCodeList(List fundCodeList);

    /**
     * The OpenPageResult methods from here down cover fixed pages with no arguments, a theme page
     * by id, and generic pages by name.
     */
    public OpenPageResult queryFundIndexPage();

    public OpenPageResult queryFeaturedPage();

    public OpenPageResult queryThemeDetailPage(String themeId);

    public OpenPageResult queryMoreInvestTheme();

    /**
     * Resource and page lookups by name take a raw Map of parameters, so its keys and values are
     * untyped and their meaning is set by implementations.
     */
    public OpenResourceApiResult queryOpenResourceByName(String resName, Map params);

    public OpenPageResult queryOpenPage(String pageName, Map params);

    /**
     * Returns an OpenPageResult like the page methods above, from a single string argument.
     */
    public OpenPageResult queryHKH5Page(String string);
}
