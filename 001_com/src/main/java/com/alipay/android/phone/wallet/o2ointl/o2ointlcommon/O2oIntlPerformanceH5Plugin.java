/*
 * Serves the H5 bridge action "performanceMonitor" and times one of three operations picked by the
 * page's "type" parameter: a full location request, a home-page data request, or one download per
 * image URL. Each handler captures the bridge context in an asynchronous callback and answers with
 * a JSON object holding a string "success" flag, plus "totalDuration" in milliseconds for the
 * request and image cases, and "errorCode" or "msg" on failure. The plugin keeps no instance
 * state, so everything one event needs lives in its own callback closures. The "if
 * (Boolean.FALSE)" blocks in the constructors never run because the condition unboxes to false.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl.HomePageDataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.HashMap;

public class O2oIntlPerformanceH5Plugin extends H5SimplePlugin {

    private static final String TAG = "O2oIntlPerformanceH5Plugin";
    public static final String PERFORMANCE_MONITOR = "performanceMonitor";

    /**
     * Matched exactly and case-sensitively against the "type" parameter; any other value,
     * including a missing one, matches none of these.
     */
    private static class PerformanceType {
        public static final String LBS = "LBS";
        public static final String RPC = "RPC";
        public static final String IMG = "IMG";

        private PerformanceType() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * The success flag is sent as the string "true" or "false", not as a JSON boolean, so the page
     * must compare strings.
     */
    private static class Result {
        public static final String True = "true";
        public static final String False = "false";

        private Result() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    /**
     * Key names shared by the result objects of all three measurements.
     */
    private static class Key {
        public static final String SUCCESS = "success";
        public static final String ERROR_CODE = "errorCode";
        public static final String MSG = "msg";

        private Key() {
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }
    }

    public O2oIntlPerformanceH5Plugin() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Registering the action here is what makes the container route it to handleEvent.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(PERFORMANCE_MONITOR);
    }

    /**
     * Returning false for any other action leaves the event unhandled by this plugin.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (PERFORMANCE_MONITOR.equals(event.getAction())) {
            return onPerformanceMonitor(event, context);
        }
        return false;
    }

    private boolean onPerformanceMonitor(H5Event event, H5BridgeContext context) {
        // A missing "type" gives null, which the constant-first equals calls below handle without
        // throwing.
        String type = event.getParam().getString("type");
        if (PerformanceType.LBS.equals(type)) {
            onLbsPerformanceMonitor(context);
        } else if (PerformanceType.RPC.equals(type)) {
            onRpcPerformanceMonitor(event, context);
        } else if (PerformanceType.IMG.equals(type)) {
            onImgPerformanceMonitor(event, context);
        }
        // Returns true for every type, so an unknown type is still claimed and no result is sent
        // for it.
        return true;
    }

    /**
     * Each URL is loaded on its own and reports on its own, so the page gets one result per URL in
     * completion order, not list order.
     */
    private void onImgPerformanceMonitor(H5Event event, final H5BridgeContext context) {
        LogCatLog.d(TAG, "onImgPerformanceMonitor");
        JSONArray imgUrls = event.getParam().getJSONArray("imgUrlList");

        // A null or empty list ends the call with a single error result through sendBridgeResult,
        // which does not keep the callback.
        if (imgUrls == null || imgUrls.isEmpty()) {
            JSONObject result = new JSONObject();
            result.put(Key.SUCCESS, Result.False);
            result.put(Key.ERROR_CODE,"-1");
            result.put(Key.MSG,"Image List is Empty!");
            context.sendBridgeResult(result);
            return;
        }

        for (int i=0;i<imgUrls.size();i++) {
            final String imgUrl = imgUrls.getString(i);
            final JSONObject result = new JSONObject();
            // Captured per image before its load starts; a load begun at 1000 ms that succeeds at
            // 1350 ms reports totalDuration 350.
            final long currentTimeMillis = System.currentTimeMillis();
            result.put("imgUrl", imgUrl);
            // One result per image; the bridge callback is kept open for the next ones
            loadOriginalImage(imgUrl, new APImageDownLoadCallback() {
                @Override
                public void onProcess(String source, int progress) {

                }

                @Override
                public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
                    result.put(Key.SUCCESS, Result.True);
                    result.put("totalDuration", System.currentTimeMillis() - currentTimeMillis);
                    // Keeping the callback lets later images report through the same bridge
                    // callback.
                    context.sendBridgeResultWithCallbackKept(result);
                }

                @Override
                public void onError(APImageDownloadRsp apImageDownloadRsp, Exception e) {
                    result.put(Key.SUCCESS, Result.False);
                    result.put(Key.MSG, String.valueOf(e));
                    result.put(Key.ERROR_CODE, "-1");
                    result.put("totalDuration", System.currentTimeMillis() - currentTimeMillis);
                    context.sendBridgeResultWithCallbackKept(result);
                }
            });
        }
    }

    /**
     * Builds the load request around the caller's callback; if the image service cannot be found,
     * null is returned, the callback never fires, and that URL produces no result.
     */
    private APMultimediaTaskModel loadOriginalImage(String imageUrl, APImageDownLoadCallback callback) {
        APImageLoadRequest loadRequest = new APImageLoadRequest();
        loadRequest.imageView = null;
        loadRequest.path = imageUrl;
        loadRequest.callback = callback;
        loadRequest.width = Integer.MAX_VALUE;
        loadRequest.height = Integer.MAX_VALUE;
        loadRequest.loadType = 3;
        loadRequest.extInfo = new HashMap<>();
        MultimediaImageService imageService = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
        if (imageService == null) {
            return null;
        }
        // Trimming only non-empty paths avoids calling trim on a null entry from the URL list.
        if (!TextUtils.isEmpty(loadRequest.path)) {
            loadRequest.path = loadRequest.path.trim();
        }
        return imageService.loadImage(loadRequest, "O2OIntl_common");
    }

    /**
     * Measures one home-page data request from just before it is issued until its callback, then
     * answers once with sendBridgeResult.
     */
    private void onRpcPerformanceMonitor(H5Event event, final H5BridgeContext context) {
        LogCatLog.d(TAG, "onRpcPerformanceMonitor");
        String cityCode = event.getParam().getString("cityCode");

        // Fallback city code when the page gives none
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = "810000";
        }

        HomePageRequest request = new HomePageRequest();
        request.cityCode = cityCode;
        // With no valid location, latitude and longitude stay at their defaults and the request
        // goes out with the city code alone.
        LBSLocation lbsLocation = O2oIntlLbsManager.getInstance().getValidLbsLocation();
        if (lbsLocation != null) {
            request.latitude = lbsLocation.getLatitude();
            request.longitude = lbsLocation.getLongitude();
        }
        final long rpcStartTimestamp = System.currentTimeMillis();
        new HomePageDataProvider().getHomePageData(request, new DataProviderCallback<HomePageResponse>() {

            // Shared by both outcomes; errorCode and msg are added only when non-empty, so a
            // success result holds just "success" and "totalDuration".
            private void sendResult(boolean isSuccess, String errorCode, String msg) {
                JSONObject result = new JSONObject();
                result.put(Key.SUCCESS, isSuccess ? Result.True : Result.False);
                result.put("totalDuration", System.currentTimeMillis() - rpcStartTimestamp);
                if (!TextUtils.isEmpty(errorCode)) {
                    result.put(Key.ERROR_CODE, errorCode);
                }
                if (!TextUtils.isEmpty(msg)) {
                    result.put(Key.MSG, msg);
                }
                context.sendBridgeResult(result);
            }

            @Override
            public void onSuccess(HomePageResponse homePageResponse) {
                sendResult(true, null, null);
            }

            @Override
            public void onFailure(O2oError o2oError) {
                // A null error still produces a failure result, with code "-1" and message
                // "Unknown error!".
                sendResult(false,
                        o2oError != null ? o2oError.errorCode : "-1",
                        o2oError != null ? o2oError.errorMessage : "Unknown error!");
            }
        });
    }

    /**
     * Asks for a full location and reports the outcome without any timing field; the callback's
     * error integer is sent only when no location comes back.
     */
    private void onLbsPerformanceMonitor(final H5BridgeContext context) {
        LogCatLog.d(TAG, "onLbsPerformanceMonitor");
        O2oIntlLbsManager.getInstance().requestLocationFully(new O2oIntlLocationListener() {
            @Override
            public void onLocationResult(O2oLBSLocation o2oLBSLocation, int error) {
                JSONObject result = new JSONObject();
                // On success the result also carries the current user id; the error argument is
                // ignored in this branch.
                if (o2oLBSLocation != null) {
                    result.put(Key.SUCCESS, Result.True);
                    result.put("cityName", o2oLBSLocation.getCity());
                    result.put("cityCode", o2oLBSLocation.getCityCode());
                    result.put("longitude", o2oLBSLocation.getLongitude());
                    result.put("latitude", o2oLBSLocation.getLatitude());
                    result.put("userId", GlobalConfigHelper.getCurUserId());
                } else {
                    result.put(Key.SUCCESS, Result.False);
                    // The numeric error is turned into text, so error 4 is sent as msg "4".
                    result.put(Key.MSG, String.valueOf(error));
                }
                context.sendBridgeResult(result);
            }
        });

    }

    /**
     * Never intercepts, so events pass on to other handlers.
     */
    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        return false;
    }

    /**
     * Nothing to set up, since each event carries all its own state through its callbacks.
     */
    @Override
    public void onInitialize(H5CoreNode h5CoreNode) {

    }

    /**
     * No resources are held, so release has nothing to free; callbacks already in flight still
     * reply through their captured contexts.
     */
    @Override
    public void onRelease() {

    }
}
