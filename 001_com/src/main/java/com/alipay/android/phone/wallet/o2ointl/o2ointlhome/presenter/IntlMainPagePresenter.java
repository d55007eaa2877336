/*
 * Drives the international home page: it loads home data from the disk cache or over RPC through
 * HomePageDataProvider and hands each result to the O2oIntlHomeView. After a successful RPC for an
 * open city whose page has content, it requests a pop-up ad. The ad path runs startAdRequest, then
 * getAdSpaceInfo, then the AdvertisementService callback, then convertAdSpaceData, then
 * isAdataAccepted on the main thread, then refreshAdImageBitmap, and ends in updateAdView or
 * dismissAdPopView. lastCityCode carries state between RPC successes so that sound is requested
 * only when the city changes, and destroy releases the provider.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper.OnDispayDrawableListener;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl.HomePageDataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.model.O2oAdvertisementData;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget.O2oIntlHomeView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;

public class IntlMainPagePresenter {

    private static final String TAG = "IntlMainPagePresenter";

    /**
     * Created in the constructor and released only by destroy; it serves both the RPC load and the
     * disk cache load.
     */
    private HomePageDataProvider mHomePageDataProvider;

    /**
     * The view that every callback in this class reports results and failures to.
     */
    O2oIntlHomeView mMainFragment;

    /**
     * City code of the last ad request that was started; it starts empty, so the first non-empty
     * city code always counts as a change and plays sound.
     */
    String lastCityCode = "";

    private static final String POP_AD_SPACE_CODE = "OVERSEA_HOME_BANNER";

    private static final String POP_AD_BEHAVIOR = "CLICK";

    public IntlMainPagePresenter(O2oIntlHomeView def){
        this.mMainFragment = def;
        mHomePageDataProvider = new HomePageDataProvider();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


    /**
     *
     * 将空间管家的SpaceInfo转换成我们内部的数据结构O2oAdvertisementData
     *
     * @param spaceInfo
     * @return O2oAdvertisementData，spaceInfo为null时返回null
     */
    final O2oAdvertisementData convertAdSpaceData(SpaceInfo spaceInfo) {
        // A null input gives null, which isAdataAccepted later rejects, so the caller sees
        // onFailure.
        if(spaceInfo == null)
            return null;
        O2oAdvertisementData data = new O2oAdvertisementData();
        // Only the first space object is used, and spaceCode is copied only in this branch.
        if (spaceInfo.spaceObjectList!=null && spaceInfo.spaceObjectList.size()>0) {
            SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(0);
            data.setAdvertisementId(spaceObjectInfo.objectId);
            data.setHrefImgUrl(spaceObjectInfo.hrefUrl);
            data.setActionUrl(spaceObjectInfo.actionUrl);
            data.setSpaceCode(spaceInfo.spaceCode);
        }else{
            // An empty or missing list yields empty strings, so isAdataAccepted rejects the result
            // and the ad pop-up is dismissed.
            data.setAdvertisementId("");
            data.setHrefImgUrl("");
            data.setActionUrl("");
        }
        return data;
    }

    /**
     *  调用空间管家接口获取广告内容，结果在主线程回调给callback
     */
    private void getAdSpaceInfo(String adCode, final String spaceCode, boolean isPlaySound, final DataProviderCallback<O2oAdvertisementData> callback){
        LogCatLog.d(TAG, TAG + " getAdSpaceInfo() cityCode : " + adCode + " begin");

        // Returns without calling the callback at all, so the view is neither updated nor
        // dismissed.
        if(TextUtils.isEmpty(adCode)){
            LogCatLog.d(TAG, TAG + " getAdSpaceInfo() end");
            return;
        }

        Map<String,String> params = new HashMap<String,String>();
        params.put("adCode", adCode);
        params.put("overseasCity", "true");
        // The service is looked up on every call and used without a null check.
        AdvertisementService service = (AdvertisementService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());
        IAdGetSingleSpaceInfoCallBack  singleCallback=  new IAdGetSingleSpaceInfoCallBack(){

            @Override
            public void onFail() {
                // Failure is reported on the main thread with a null error.
                runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        callback.onFailure(null);
                    }
                });
            }

            @Override
            public void onSuccess(SpaceInfo spaceInfo) {
                LogCatLog.d(TAG, TAG + " getAdSpaceInfo() onSuccess() begin");
                // Conversion runs on whichever thread the service calls back on; only the delivery
                // to the callback is moved to the main thread.
                final O2oAdvertisementData advertisementData = convertAdSpaceData(spaceInfo);

                runOnMainThread(new Runnable() {

                    @Override
                    public void run() {
                        LogCatLog.d(TAG, TAG + " getAdSpaceInfo() onSuccess() advertisementData has accepted runnable callback.success begin");
                        // Both URLs must be non-empty: an ad with an image URL but an empty action
                        // URL goes to onFailure.
                        if(isAdataAccepted(advertisementData)){
                            callback.onSuccess(advertisementData);
                        }else{
                            callback.onFailure(null);
                        }
                    }
                });
                LogCatLog.d(TAG, TAG + " getAdSpaceInfo() onSuccess() end");
            }};

        // isPlaySound is passed through unchanged from startAdRequest.
        service.getSpaceInfoByCode(spaceCode, params, isPlaySound, singleCallback);
        LogCatLog.d(TAG, TAG + " getAdSpaceInfo() end");
    }

    /**
     *  判定空间管家获取的广告是否有效（图片地址和跳转地址均不为空）
     * @param adValue
     * @return 广告是否有效
     */
    final boolean isAdataAccepted(O2oAdvertisementData adValue){
        // For example, hrefImgUrl "a.png" with actionUrl "" returns false.
        if(adValue == null || TextUtils.isEmpty(adValue.getHrefImgUrl()) || TextUtils.isEmpty(adValue.getActionUrl())){
            return false;
        }
        return true;
    }

    /**
     *  加载广告图片Bitmap，成功后刷新广告视图，图片为空时关闭广告弹窗
     * @param adValue
     */
    final void refreshAdImageBitmap( final O2oAdvertisementData adValue){
        // A null ad does nothing, so no image load starts and the view is left unchanged.
        if(adValue == null){
            return ;
        }
        OnDispayDrawableListener listener = new OnDispayDrawableListener() {
            @Override
            public void displayDrawable(Drawable d) {
                // A drawable that is not a BitmapDrawable throws ClassCastException here; it is
                // caught and logged, leaving the ad view neither updated nor dismissed.
                if(d != null){
                    try{
                        Bitmap adBitmap = ((BitmapDrawable)d).getBitmap();
                        adValue.setHrefBitmap(adBitmap);
                        mMainFragment.updateAdView(adValue);
                    }catch (Exception e){
                        LogCatLog.d(TAG, TAG + " startAdRequest() onFailure()");
                    }
                }
                else{
                    // A null drawable closes the ad pop-up.
                    mMainFragment.dismissAdPopView();
                }
            }
        };

        // A null target and zero values are passed, with the listener as the only consumer of the
        // loaded drawable.
        ImageBrowserHelper.getInstance().bindImage(null, adValue.getHrefImgUrl(), 0, 0, 0, 0, listener, "adv");
        LogCatLog.d(TAG, TAG + " getAdImageBitmap() end");
    }

    /**
     * 在主线程执行runnable，当前已在主线程时直接执行
     * @param runnable
     */
    final void runOnMainThread(Runnable runnable) {
        Looper mainLooper = Looper.getMainLooper();
        // When already on the main thread the runnable runs synchronously before this method
        // returns; otherwise it runs later from the main looper's queue.
        if (Looper.myLooper() == mainLooper) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Maps the ad outcome onto the view: any failure dismisses the pop-up, and success goes on to
     * load the image before anything is shown.
     */
    final void startAdRequest(String cityCode, boolean isPlaySound) {
        LogCatLog.d(TAG, TAG + " startAdRequest() begin cityCode :" + cityCode);
        getAdSpaceInfo(cityCode, POP_AD_SPACE_CODE, isPlaySound, new DataProviderCallback<O2oAdvertisementData>(){

            @Override
            public void onFailure(O2oError error) {
                LogCatLog.d(TAG, TAG + " startAdRequest() onFailure()");
                mMainFragment.dismissAdPopView();
            }

            @Override
            public void onSuccess(final O2oAdvertisementData adValue) {
                refreshAdImageBitmap(adValue);
            }

        });
    }

    /**
     * Releases the provider; the view reference is kept.
     */
    public void destroy(){
        mHomePageDataProvider.destroy();
    }

    /**
     * 广告位点击反馈提交
     *
     * @param spaceId
     * @param templateId
     */
    public void feedBackPopAdAction(String spaceId, String templateId) {
        // Reports a "CLICK" behaviour for the given space and template; the service is used
        // without a null check.
        AdvertisementService service = (AdvertisementService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName());
        service.userFeedback(spaceId, templateId, POP_AD_BEHAVIOR);
    }

    public boolean isSupportO2oIntl(){
        // Only the exact string "false" disables the feature; a missing value or any other text
        // keeps it enabled.
        String supported = GlobalConfigHelper.getConfigValue("O2O_INTL_IS_SUPPORTED");
        if(TextUtils.equals(supported, "false")){
            return false;
        }
        return true;
    }

    @SuppressLint("DefaultLocale")
    public void launchRpcRequest(final LocationCityMgr.Location location) {
        // countryCode is always sent empty, and templateParams is not set here, so the log shows
        // its default.
        HomePageRequest request = new HomePageRequest();
        request.cityCode = location.adCode;
        request.latitude = location.latitude;
        request.longitude = location.longitude;
        request.countryCode = "";
        LogCatLog.d(TAG, String.format("HomePage request={countryCode=%s, cityCode=%s, latitude=%f, longitude=%f, templateParams=%s}",
                request.countryCode, request.cityCode, request.latitude, request.longitude, request.templateParams));

        // Captured before the request so that getRpcTracker can measure the elapsed time when the
        // callback fires.
        final long rpcStartTimestamp = System.currentTimeMillis();
        mHomePageDataProvider.getHomePageData(request, new DataProviderCallback<HomePageResponse>() {
            // Builds a new tracker on each call; totalTime is computed at that moment, not when
            // the request is sent.
            private O2oPerformanceTrackHelper getRpcTracker() {
                return O2oPerformanceTrackHelper.newInstance("UC_Global_069", "home_rpc_time")
                        .setParam1AsSiteId()
                        .addExtParam("totalTime", System.currentTimeMillis() - rpcStartTimestamp);
            }

            @Override
            public void onSuccess(HomePageResponse data) {
                // isOpen is reported false when data is null.
                getRpcTracker()
                        .addExtParam("result", "success")
                        .addExtParam("isOpen", data != null && data.cityOpen)
                        .openPage();
                // The UI is updated first, so isHomePageHasContent below reflects the new data.
                mMainFragment.updateUI(location, data, false);
                // 如果data != null, 且城市开放，进行广告空间查询
                if(data != null && data.city != null ){
                    if(data.cityOpen && mMainFragment.isHomePageHasContent()){
                        String cityCode = data.city.cityCode;
                        if(!TextUtils.isEmpty(cityCode)){
                            boolean isPlaySound = true;
                            // For example, with lastCityCode "A", a new code "A" gives no sound
                            // and a code "B" gives sound; lastCityCode changes only when an ad
                            // request is actually started.
                            if(TextUtils.equals(cityCode, lastCityCode)){
                                isPlaySound = false;
                            }
                            startAdRequest(cityCode, isPlaySound);
                            lastCityCode = cityCode;
                        }
                    }
                }
            }

            @Override
            public void onFailure(O2oError error) {
                // A null error skips tracking, but the view is still told of the failure.
                if (error != null) {
                    O2oPerformanceTrackHelper rpcTracker = getRpcTracker()
                            .addExtParam("isOpen", false)
                            .addExtParam("errorCode", error.errorCode);
                    // errorType -1000 is tracked as "failed" along with its message; any other
                    // type is tracked as "exception".
                    if (error.errorType == -1000) {
                        rpcTracker
                                .addExtParam("result", "failed")
                                .addExtParam("errorMsg", error.errorMessage);
                    } else {
                        rpcTracker.addExtParam("result", "exception");
                    }
                    rpcTracker.openPage();
                }
                mMainFragment.onFail(error, false);
            }
        });
    }

    public void loadDiskCache() {
        // The cache load does not record timing or request an ad, unlike the RPC path.
        mHomePageDataProvider.getHomePageDataFromCache(new DataProviderCallback<HomePageResponse>() {
            @Override
            public void onSuccess(HomePageResponse data) {
                // Uses the two-argument updateUI with no location, and the true flag marks the
                // data as coming from the cache.
                mMainFragment.updateUI(data, true);
            }

            @Override
            public void onFailure(O2oError error) {
                mMainFragment.onFail(error, true);
            }
        });
    }
}
