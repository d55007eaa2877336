/*
 * Loads the dynamic home page for a location. setRequest must run first: it builds or reuses the
 * HomePageReq from the location, the block md5 map and a page name looked up by city id.
 * requestData sends that request and converts the response into MainPageData carrying the
 * request's coordinates. It writes any city id the server returns back into the request, and hands
 * successful data to an optional listener. hasContent, set from outside, decides whether
 * getRpcRunConfig shows a flow tip when the result is empty.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.PageNameCacheHelper;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageReq;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.HomePageDynamicReponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;

import java.util.Map;

public class HomePageModel extends BaseRpcModel<HomePageService, MainPageData, HomePageReq> {
    /**
     * Optional callback. It gets the converted page data only when the response reports success.
     */
    RequestListener mListener;

    /**
     * When true, getRpcRunConfig sets showFlowTipOnEmpty to false.
     */
    boolean hasContent = false;

    public HomePageModel() {
        super(HomePageService.class, null);
    }

    @Override
    protected MainPageData requestData(HomePageService service) {
        // Without an earlier setRequest there is nothing to send, so the result is null.
        if (mRequest != null) {
            HomePageDynamicReponse reponse = service.getDynamicHomeDetail(mRequest);
            if (reponse != null) {
                MainPageData pageData = MainPageData.convert(reponse);
                // The request stores longitude in x and latitude in y, as setRequest fills them.
                pageData.longitude = mRequest.x;
                pageData.latitude = mRequest.y;
                // An empty id keeps the request's current cityId. A non-empty one replaces it, so
                // a later getPageName or repeated request uses the server's city.
                String cityId = getResponseCityId(reponse);
                if (!TextUtils.isEmpty(cityId)) {
                    mRequest.cityId = cityId;
                }

                // The listener runs before the data is returned, and only for success.
                if (mListener != null && pageData.success) {
                    mListener.afterRequest(pageData);
                }
                return pageData;
            }

        }
        return null;
    }

    @Override
    public HomePageReq getRequest() {
        return mRequest;
    }

    private String getResponseCityId(HomePageDynamicReponse reponse) {
        String cityId = "";
        // An id is taken only from an open city with cityInfo present. Otherwise the result is the
        // empty string.
        if (reponse.cityOpen && reponse.cityInfo != null) {
            cityId = reponse.cityInfo.cityId;
        }
        return cityId;
    }

    /**
     * 获取城市pagename ，传给网关
     * @return 配置的pageName
     */
    public String getPageName(){
        // Reads mRequest, so a request must already exist. Lookup order is the memory cache first,
        // then the stored cache. A null or empty result from both ends as "", never null.
        String pageName = "";
        if (!TextUtils.isEmpty(mRequest.cityId)) {
            String cityId = mRequest.cityId;
            pageName = PageNameCacheHelper.getPageNameInMemory(cityId);
            if (TextUtils.isEmpty(pageName)) {
                pageName = PageNameCacheHelper.getCachePageName(cityId);
                if (TextUtils.isEmpty(pageName)) {
                    pageName = "";
                }
            }
        }
        return pageName;
    }

    public void setRequestListener(RequestListener requestListener) {
        mListener = requestListener;
    }

    public void setHasContent(boolean hasContent) {
        LogCatLog.d("MIST-Home", "setHasContent " + hasContent);
        this.hasContent = hasContent;
    }

    /**
     * Reuses any existing request object and overwrites each field listed here on every call.
     * location must be non-null.
     */
    public void setRequest(LocationCityMgr.Location location, Map<String, String> map) {
        if (mRequest == null) {
            mRequest = new HomePageReq();
        }
        mRequest.templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        mRequest.cityId = location.adCode;
        mRequest.x = location.longitude;
        mRequest.y = location.latitude;
        mRequest.businessAreaId = location.bizAreaId;
        mRequest.systemType = "android";
        mRequest.blockMd5s = map;
        // Runs last so that getPageName looks up the cityId just taken from location.adCode.
        mRequest.pageName = getPageName();
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        // The tip shows only while the page has no content. For example, after setHasContent(true)
        // this is false.
        config.showFlowTipOnEmpty = !hasContent;

        LogCatLog.d("MIST-Home", "getRpcRunConfig showFlowTipOnEmpty " + !hasContent);

        // The tip is placed in the gwParent view, and the exception mode string is passed through
        // to the RPC runner.
        config.flowTipHolderViewId = R.id.gwParent;
        config.exceptionMode = "exception_no_spanner_overflow_on_content";
        return config;
    }
}
