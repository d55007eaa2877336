/*
 * Builds and sends the home page dynamic request through HomePageService. setRequest fills a
 * HomePageReq from a location, the network type and the block MD5 map. requestData adds the
 * history city list, sends the request and converts the response into MainPageData stamped with
 * the request coordinates. It then writes a city id confirmed by the server back into the stored
 * request, so later calls reuse it. A successful result is handed to the registered
 * RequestListener before it is returned, and setHasContent decides whether an empty result shows a
 * flow tip.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.PageNameCacheHelper;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr.Location;
import com.alipay.android.phone.o2o.o2ocommon.block.BlockSystemUtils;
import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageReq;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.HomePageDynamicReponse;
import com.alipay.mobilecsa.common.service.rpc.service.HomePageService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Map;

public class HomePageModel extends BaseRpcModel {

    RequestListener mListener;
    /**
     * Changed through setHasContent and read whenever getRpcRunConfig builds a config. It must be
     * set before the config it should affect is built.
     */
    boolean hasContent = false; //是否有内容，决定空数据时是否显示提示


    public HomePageModel() {
        super(HomePageService.class, null);
    }

    public void setRequestListener(RequestListener listener){
        mListener = listener;
    }

    /**
     * Only page type 2 looks up a cached page name for the city. Every other type yields null.
     */
    public String getPageName(int pageType, String cityId) {
        String pageName = null;
        if(pageType == 2){
            pageName = PageNameCacheHelper.getInstance().getRequestPageName(cityId);
        }
        return pageName;
    }

    @Override
    public HomePageReq getRequest() {
        return (HomePageReq) mRequest;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        config.showFlowTipOnEmpty = !hasContent;
        //通过setHasContent的方法去控制
        O2OLog.getInstance().debug("MIST-Home", "getRpcRunConfig showFlowTipOnEmpty " + !hasContent);
        config.flowTipHolderViewId = R.id.gwParent;
        config.exceptionMode = "exception_no_spanner_overflow_on_content";
        return config;
    }

    protected MainPageData requestData(HomePageService accountCoop) {


        // With no prior setRequest there is no request, and null is returned without calling the
        // service.
        if(mRequest != null){
            ((HomePageReq) mRequest).historyCity = PageNameCacheHelper.getInstance().getHistory();
            HomePageDynamicReponse response = accountCoop.getDynamicHomeDetail((HomePageReq) mRequest);
            if(response != null){
                MainPageData re = MainPageData.convert(response);
                re.longitude = ((HomePageReq) mRequest).x;
                re.latitude = ((HomePageReq) mRequest).y;

                //用服务端返回的城市id更新请求
                String cityId = "";
                // Only an open city with city info supplies an id. An empty id leaves the
                // request's cityId unchanged.
                if (response.cityOpen && response.cityInfo != null) {
                    cityId = response.cityInfo.cityId;
                }
                if (!TextUtils.isEmpty(cityId)) {
                    ((HomePageReq) mRequest).cityId = cityId;
                }

                // An unsuccessful response skips the listener but is still returned.
                if(mListener != null && re.success){
                    mListener.afterRequest(re);
                }
                return re;
            }
        }

        return null;

    }

    @Override
    protected Object requestData(Object service) {
        return requestData((HomePageService) service);
    }

    public void setHasContent(boolean hasContent) {
        O2OLog.getInstance().debug("MIST-Home", "setHasContent " + hasContent);
        this.hasContent = hasContent;
    }

    public void setRequest(Location location, Map blockSystemMock, int pageType){
        // The same request object is reused, so each call overwrites the listed fields on it.
        if(mRequest == null){
            mRequest = new HomePageReq();
        }
        int networkType = NetworkUtils.getNetworkType(LauncherApplicationAgent.getInstance().getApplicationContext());
        ((HomePageReq) mRequest).network = String.valueOf(networkType);
        ((HomePageReq) mRequest).templateParams = BlockSystemUtils.TEMPLATE_PARAMS;
        ((HomePageReq) mRequest).cityId = location.adCode;
        ((HomePageReq) mRequest).x = location.longitude;
        ((HomePageReq) mRequest).y = location.latitude;
        ((HomePageReq) mRequest).businessAreaId = location.bizAreaId;
        ((HomePageReq) mRequest).systemType = "android";
        ((HomePageReq) mRequest).blockMd5s = blockSystemMock;
        ((HomePageReq) mRequest).pageName = getPageName(pageType, location.adCode);
    }
}
