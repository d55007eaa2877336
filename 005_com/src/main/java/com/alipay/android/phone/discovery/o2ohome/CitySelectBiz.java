/*
 * Opens the shared city-select service, seeding it with hot and normal city lists read from the
 * disk cache. It then fetches fresh city data over RPC unless the last fetch is under ten minutes
 * old. On success the response is cached to disk, the lists are rebuilt with trailing "市" removed
 * and pinyin filled in, and the new lists are sent through a local broadcast to the city-select
 * screen. The user's choice reaches the subclass through onCitySelected. showSelectActivity must
 * run before the RPC callbacks, because it creates the lists those callbacks clear.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.biz.mobilecsa.CityQueryRpcModel;
import com.alipay.android.phone.discovery.o2ohome.util.OpenPageHelper;
import com.alipay.android.phone.o2o.o2ocommon.mobilecsa.network.BaseExecutor;
import com.alipay.android.phone.o2o.o2ocommon.mobilecsa.network.BaseExecutor.BackgroundListener;
import com.alipay.android.phone.o2o.o2ocommon.mobilecsa.network.BaseExecutor.Info;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.model.CityVOList;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService.ICitySelectCallBack;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.ChineseToPy;
import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.alipay.mobilecsa.common.service.rpc.response.CityQueryResponse;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public abstract class CitySelectBiz implements BackgroundListener {
    static String TAG                     = "CitySelectBiz";

    private final Activity        context;

    /**
     * Time of the last successful fetch. It starts at 0, so the first request always goes out even
     * when cached lists exist.
     */
    private long                  lastRequestTimestamp    = 0;
    /**
     * 1000 * 60 * 10 = 600000 ms, that is ten minutes.
     */
    private static final long CITY_DATA_CACHE_TIME = 1000 * 60 * 10;//设置城市数据失效时间为10分钟

    private CityQueryRpcModel     rpcModel;
    private BaseExecutor          rpcExecutor;

    private CityVOList normalList = null;
    private CityVOList hotList    = null;

    public CitySelectBiz(Activity activity) {
        this.context = activity;
    }

    private void readFromCache() {
        // The cache is loaded only once per instance; later calls reuse the lists already in
        // memory, including those refreshed by onSuccess.
        if (normalList != null || hotList != null) {
            return;
        }
        // Both lists are created even when the cache is empty or missing, so they are never null
        // after this method.
        hotList = new CityVOList();
        hotList.cityList = new ArrayList<CityVO>();

        normalList = new CityVOList();
        normalList.cityList = new ArrayList<CityVO>();

        CityQueryResponse response = DiskCacheHelper.readFromCache(CityQueryResponse.class,
            CityQueryResponse.class.getName());
        if (response != null && response.cityList != null && !response.cityList.isEmpty()) {
            CityVO cityVO;
            for (CityInfo cityInfo : response.cityList) {
                cityVO = new CityVO();
                cityVO.city = cityInfo.cityName;
                cityVO.adCode = cityInfo.cityId;
                // Cities of type "h" go into the hot list and into the normal list as well.
                if ("h".equals(cityInfo.cityType)) {
                    hotList.cityList.add(cityVO);
                }
                normalList.cityList.add(cityVO);
            }
        }
    }

    private void startRequestTask() {
        // The freshness check applies only when the normal list has entries; an empty list always
        // triggers a fetch. Example: a fetch at time T suppresses requests until T + 600000 ms.
        if (normalList != null && normalList.cityList != null && !normalList.cityList.isEmpty()) {
            long timestamp = System.currentTimeMillis();
            if (timestamp - lastRequestTimestamp <= CITY_DATA_CACHE_TIME)// 缓存的城市数据没有过期，不需要重新拉取
                return;
        }
        // The model and the executor are created lazily and reused across requests, with this
        // object as the executor's listener.
        if (null == rpcModel) {
            rpcModel = new CityQueryRpcModel();
        }
        if (null == rpcExecutor) {
            rpcExecutor = new BaseExecutor(rpcModel);
            rpcExecutor.setListener(this);
        }
        rpcExecutor.run();
        LoggerFactory.getTraceLogger().debug(TAG, "startRequestTask");
    }

    private void writeToDisk(final CityQueryResponse response) {
        if (response != null) {
            // The disk write runs on a background thread so it does not block the caller.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    DiskCacheHelper.writeToDisk(response, CityQueryResponse.class
                        .getName());
                }
            });
        }
    }

    /**
     * Clears the callback, which makes showSelectActivity skip opening the selector. It also
     * clears the executor's listener and drops both the executor and the model, so the next
     * request would create fresh ones.
     */
    public void destroy() {
        mCityCallBack = null;
        if (null != rpcExecutor) {
            rpcExecutor.clearListener();
            rpcExecutor = null;
        }
        rpcModel = null;
    }

    /**
     * Forwards a non-null selection's area code and city name to onCitySelected; a null selection
     * is ignored.
     */
    private ICitySelectCallBack mCityCallBack  = new ICitySelectCallBack() {
                                                   @Override
                                                   public void OnCitySelect(CityVO selectVO) {
                                                       LoggerFactory.getTraceLogger().debug(TAG,
                                                           "CitySelectCallBack");
                                                       if (selectVO != null) {
                                                           onCitySelected(selectVO.adCode,
                                                               selectVO.city);
                                                       }
                                                   }
                                               };

    public abstract void onCitySelected(String adCodeNew, String cityNameNew);

    @Override
    public void onFailed(BaseExecutor r, Info information) {
        if (information != null) {
            LoggerFactory.getTraceLogger().debug(TAG,
                "onFailed, bizCode: " + information.bizCode + " describe: " + information.Str);
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "onFailed");
        }
    }

    @Override
    public void onSuccess(BaseExecutor r, Info information) {
        LoggerFactory.getTraceLogger().debug(TAG, "onSuccess: ");
        // Stamped before the response is checked, so even a null or list-less response suppresses
        // fetches for ten minutes.
        lastRequestTimestamp = System.currentTimeMillis();
        CityQueryResponse response = rpcModel.getResponse();
        if (response != null && response.cityList != null) {
            //write to disk
            writeToDisk(response);

            // The lists are cleared and rebuilt in place, so the list objects the selector already
            // holds are refilled rather than replaced.
            hotList.cityList.clear();
            normalList.cityList.clear();

            CityVO vo;
            String py;
            List<CityInfo> list = response.cityList;
            for (CityInfo info : list) {
                // Entries without a city name are skipped entirely.
                if (TextUtils.isEmpty(info.cityName))
                    continue;

                    vo = new CityVO();
                    // A trailing "市" is dropped, for example "杭州市" becomes "杭州". The cleaned name
                    // is written back into the response entry as well.
                    if (!TextUtils.isEmpty(info.cityName) && info.cityName.endsWith("市")) {//去除-市
                        info.cityName = info.cityName.substring(0, info.cityName.length() - 1);
                    }
                    vo.city = info.cityName;
                    vo.adCode = info.cityId;
                    // When pinyin is missing, it is derived from the first character of the
                    // cleaned name alone and stored back on the entry.
                    if (TextUtils.isEmpty(info.pinYin)) {
                        py = info.cityName.substring(0, 1);
                        info.pinYin = ChineseToPy.getSinglePy(py);
                    }
                    vo.pinyin = info.pinYin;
                    if ("h".equals(info.cityType)) {
                        hotList.cityList.add(vo);
                    }
                    normalList.cityList.add(vo);
            }
            Intent intent = new Intent();
            intent.setAction("com.alipay.mobile.common.ui.SelectCityActivity.UPDATE_CITYS");

            // The broadcast lets an open selector replace its lists. hotCityVisible is false when
            // no city in the response is of type "h".
            intent.putExtra("hotCityVisible", !hotList.cityList.isEmpty());
            intent.putExtra("cityList", normalList);
            intent.putExtra("hotCityList", hotList);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
        }
    }

    public void showSelectActivity(String adCode_now, String lastCityName) {
        // Loads the cached lists first, so the selector opens with data at once and onSuccess
        // later finds non-null lists to clear.
        readFromCache();
        LoggerFactory.getTraceLogger().debug(
            TAG,
            "[传递参数给城市控件] adCode: " + adCode_now + " cityName:"
                    + lastCityName);
        CitySelectService service = OpenPageHelper
            .getExtServiceByInterface(CitySelectService.class);
        // Nothing opens, and no fetch starts, if the service cannot be found or destroy has
        // cleared the callback.
        if (service != null && mCityCallBack != null) {
            CityVO nowCity = new CityVO();
            nowCity.adCode = adCode_now;
            nowCity.city = lastCityName;

            String mCityTitle = this.context.getString(R.string.select_city_title);

            List<CityVO> normal = normalList != null ? normalList.cityList : null;
            List<CityVO> hot = hotList != null ? hotList.cityList : null;
            // The hot section is shown only when the hot list has at least one city.
            boolean hotVisible = hot == null || hot.isEmpty() ? false : true;
            service.callCitySelect(nowCity, normal, hot, mCityCallBack,
                hotVisible, mCityTitle);
            // The fetch is started after the selector opens, so fresh data arrives through the
            // broadcast rather than delaying the screen.
            startRequestTask();
        }
    }
}
