package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilecsa.common.service.rpc.pb.home.O2OBasePaginationRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.home.O2OHomePageHelpMenuRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.home.O2OHomePageHelpMenuResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.home.O2OHomePageRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.home.O2OHomePageResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.home.O2OHomeShopTabRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.home.O2OShopRecommendResponse;
import com.alipay.mobilecsa.common.service.rpc.request.BasePaginationRequest;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageHelpMenuRequest;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageLableShopRequest;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageMenuRedDotRequest;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageReq;
import com.alipay.mobilecsa.common.service.rpc.request.dynamic.DynamicRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageHelpMenuResponse;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageMenuRedDotResponse;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageRes;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageResponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.HomePageDynamicReponse;

/**
 * 首页接口
 *  
 */
public interface HomePageService {

    /**
     * Returns HomePageResponse, not the HomePageRes of gainHomePage and queryHomePage, though all
     * three take HomePageReq.
     */
    public HomePageResponse doQueryHomePage(HomePageReq homePageReq); // 首页混合接口

    // kb首页	BEGIN
    public HomePageRes gainHomePage(HomePageReq homePageReq); // 调接口获取首页信息

    /**
     * Same request and response types as gainHomePage; only the method name tells the two apart.
     */
    @OperationType("alipay.mobilecsa.queryHomePage")
    public HomePageRes queryHomePage(HomePageReq homePageReq); // 查询首页信息

    /**
     * Declared to return BaseRpcResponse, so the signature does not fix the payload type; the same
     * holds for queryRecommendShopList.
     */
    public BaseRpcResponse queryLableShopList(
                                              HomePageLableShopRequest homePageIdFunctionRequest); // 查询首页标签商铺

    /**
     * Uses the older BasePaginationRequest, while queryRecommend takes the O2O PB pagination
     * request.
     */
    public BaseRpcResponse queryRecommendShopList(
                                                  BasePaginationRequest basePaginationRequest); // 查询推荐商户

    /**
     * Shares DynamicRequest with queryDynamicDetail; the two differ only in response type.
     */
    public DynamicBlockReponse getDynamicSubBlockDetail(
                                                        DynamicRequest paymentRedRequest);
    // kb首页	END

    //帮助菜单
    public HomePageHelpMenuResponse queryHomePageHelpMenu(
                                                          HomePageHelpMenuRequest homePageIdFunctionRequest);
    //首页帮助菜单红点
    public HomePageMenuRedDotResponse queryHomePageMenuRedDot(
                                                              HomePageMenuRedDotRequest homePageMenuRedDotRequest);
    /**  kb动态首页 */

    public DynamicDetailReponse queryDynamicDetail(DynamicRequest paymentRedRequest);

    @OperationType("alipay.mobilecsa.getDynamicHomeDetail")
    public HomePageDynamicReponse getDynamicHomeDetail(HomePageReq homePageReq);

    /**
     * 1.口碑精选查询
     */
    public O2OShopRecommendResponse queryRecommend(O2OBasePaginationRequest paginationRequest);

    /**
     * 3.好店查询
     */
    public O2OShopRecommendResponse queryShopList(O2OHomeShopTabRequest homeShopTabRequest);

    /**
     * O2O PB variant of gainHomePage, kept alongside it for compatibility.
     */
    public O2OHomePageResponse gainHomePage17Yr(O2OHomePageRequest gainHomePageReq17); // 调接口获取首页信息，接口兼容

    /**
     * O2O PB variant of queryHomePageHelpMenu.
     */
    public O2OHomePageHelpMenuResponse gainHomePageHelpMenu(O2OHomePageHelpMenuRequest gainHomePageReq17); // 帮助菜单
}
