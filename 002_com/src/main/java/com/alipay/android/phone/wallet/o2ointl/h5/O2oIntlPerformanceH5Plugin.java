/*
 * Answers "performanceMonitor" calls from an H5 page by running one of three native operations and
 * reporting the outcome, and usually its timing, back through the bridge context. The "type"
 * parameter picks the branch: LBS requests a location, RPC fetches the home page data, and IMG
 * downloads each listed image. Every reply is a JSON object whose "success" value is the string
 * "true" or "false", built from the Key and Result constants. RPC and IMG replies add
 * "totalDuration" in milliseconds, measured from just before the work starts until its callback.
 * An unknown type is still consumed but gets no reply.
 */
package com.alipay.android.phone.wallet.o2ointl.h5;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.wallet.o2ointl.base.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.HomePageDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import java.util.HashMap;

public class O2oIntlPerformanceH5Plugin extends H5SimplePlugin {
    public static final String PERFORMANCE_MONITOR = "performanceMonitor";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(PERFORMANCE_MONITOR);
    }

    @Override
    public void onInitialize(H5CoreNode node) {
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext context) {
        // Any action other than performanceMonitor is left to other handlers by the final return
        // false.
        if (PERFORMANCE_MONITOR.equals(event.getAction())) {
            JSONObject params = event.getParam();
            String type = params.getString("type");
            if (PerformanceType.LBS.equals(type)) {
                LogCatLog.d("O2oIntlPerformanceH5Plugin", "onLbsPerformanceMonitor");
                // The reply is sent from the location listener, so it arrives asynchronously once
                // the location manager responds.
                O2oIntlLbsManager.getInstance().requestLocationFully(
                        "android-overseas-normal",
                        new O2oIntlLocationListener() {
                            @Override
                            public void onLocationResult(String s, O2oLBSLocation location, int errorCode) {
                                JSONObject jsonObject = new JSONObject();
                                // A null location means failure; the numeric error code is then
                                // sent as message text, so errorCode 12 gives msg "12".
                                if (location != null) {
                                    jsonObject.put(Key.SUCCESS, Result.True);
                                    jsonObject.put("cityName", location.getCity());
                                    jsonObject.put("cityCode", location.getCityAdcode());
                                    jsonObject.put("longitude", location.getLongitude());
                                    jsonObject.put("latitude", location.getLatitude());
                                    jsonObject.put("userId", GlobalConfigHelper.getCurUserId());
                                } else {
                                    jsonObject.put(Key.SUCCESS, Result.False);
                                    jsonObject.put(Key.MSG, String.valueOf(errorCode));
                                }

                                context.sendBridgeResult(jsonObject);
                            }
                        }
                );
            } else if (PerformanceType.RPC.equals(type)) {
                LogCatLog.d("O2oIntlPerformanceH5Plugin", "onRpcPerformanceMonitor");
                String adcode = params.getString("cityCode");
                // An empty or missing cityCode falls back to the fixed code "810000".
                if (TextUtils.isEmpty(adcode)) {
                    adcode = "810000";
                }
                HomePageRequest request = new HomePageRequest();
                request.cityCode = adcode;
                // Coordinates are attached only when the location manager holds a valid fix;
                // otherwise the request carries the city code alone.
                LBSLocation location = O2oIntlLbsManager.getInstance().getValidLbsLocation();
                if (location != null) {
                    request.latitude = location.getLatitude();
                    request.longitude = location.getLongitude();
                }
                HomePageDataProvider provider = new HomePageDataProvider(null);
                // Captured before fetchFromRpc and read in sendResult, so totalDuration covers the
                // whole RPC round trip, including callback delivery.
                final long currentTimeMillis = System.currentTimeMillis();
                provider.fetchFromRpc(request, new DataProviderCallback<HomePageResponse>() {
                    @Override
                    public void onSuccess(HomePageResponse homePageResponse) {
                        sendResult(true, null, null);
                    }

                    @Override
                    public void onFailure(O2oError o2oError) {
                        // A null error still produces a complete failure reply, with errorCode
                        // "-1" and msg "Unknown error!".
                        sendResult(false, o2oError != null ? o2oError.errorCode : "-1", o2oError != null ? o2oError.errorMessage : "Unknown error!");
                    }

                    // Builds the single RPC reply; errorCode and msg are left out when empty, so a
                    // success reply carries only success and totalDuration.
                    private void sendResult(boolean success, String errorCode, String msg) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(Key.SUCCESS, success ? Result.True : Result.False);
                        jsonObject.put("totalDuration", System.currentTimeMillis() - currentTimeMillis);
                        if (!TextUtils.isEmpty(errorCode)) {
                            jsonObject.put(Key.ERROR_CODE, errorCode);
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            jsonObject.put(Key.MSG, msg);
                        }

                        context.sendBridgeResult(jsonObject);
                    }
                });
            } else if (PerformanceType.IMG.equals(type)) {
                LogCatLog.d("O2oIntlPerformanceH5Plugin", "onImgPerformanceMonitor");
                JSONArray urls = params.getJSONArray("imgUrlList");
                // Each URL gets its own JSON object and start time, so each image is timed
                // separately and each reply names the imgUrl it belongs to; three URLs produce up
                // to three replies.
                if (urls != null && !urls.isEmpty()) {
                    for (int i = 0; i < urls.size(); i++) {
                        String url = urls.getString(i);
                        final JSONObject jsonObject = new JSONObject();
                        final long currentTimeMillis = System.currentTimeMillis();
                        jsonObject.put("imgUrl", url);
                        APImageDownLoadCallback callback = new APImageDownLoadCallback() {
                            @Override
                            public void onProcess(String url, int byteCountReaded) {
                            }

                            @Override
                            public void onSucc(APImageDownloadRsp status) {
                                jsonObject.put(Key.SUCCESS, Result.True);
                                jsonObject.put("totalDuration", System.currentTimeMillis() - currentTimeMillis);
                                // The callback is kept open here, unlike in the LBS and RPC
                                // branches, because one request can yield one reply per URL.
                                context.sendBridgeResultWithCallbackKept(jsonObject);
                            }

                            @Override
                            public void onError(APImageDownloadRsp status, Exception e) {
                                jsonObject.put(Key.SUCCESS, Result.False);
                                // String.valueOf gives "null" when no exception object is
                                // supplied.
                                jsonObject.put(Key.MSG, String.valueOf(e));
                                jsonObject.put(Key.ERROR_CODE, "-1");
                                jsonObject.put("totalDuration", System.currentTimeMillis() - currentTimeMillis);
                                context.sendBridgeResultWithCallbackKept(jsonObject);
                            }
                        };
                        APImageLoadRequest req = new APImageLoadRequest();
                        // No image view is attached; the request exists only to time the download
                        // and report its outcome through the callback.
                        req.imageView = null;
                        req.path = url;
                        req.callback = callback;
                        req.width = Integer.MAX_VALUE;
                        req.height = Integer.MAX_VALUE;
                        req.loadType = 3;
                        req.extInfo = new HashMap<String, String>();

                        MultimediaImageService service = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
                        // When the image service is unavailable, the URL is skipped with no reply,
                        // so the page can receive fewer replies than URLs.
                        if (service != null) {
                            // Whitespace is trimmed from the path just before loading, while the
                            // reply's imgUrl keeps the untrimmed value.
                            if (!TextUtils.isEmpty(req.path)) {
                                req.path = req.path.trim();
                            }
                            service.loadImage(req, "O2OIntl_common");
                        }
                    }
                } else {
                    // A missing or empty imgUrlList gets one failure reply with errorCode "-1".
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(Key.SUCCESS, Result.False);
                    jsonObject.put(Key.ERROR_CODE, "-1");
                    jsonObject.put(Key.MSG, "Image List is Empty!");
                    context.sendBridgeResult(jsonObject);
                }
            }
            // Reached for every type, including unrecognized ones that sent no reply.
            return true;
        }
        return false;
    }

    @Override
    public void onRelease() {

    }

    /**
     * Reply field names shared by all three branches; the private constructor keeps this holder,
     * like the two below it, from being instantiated.
     */
    static class Key {
        private Key() {
        }

        public static final String SUCCESS = "success";
        public static final String ERROR_CODE = "errorCode";
        public static final String MSG = "msg";
    }

    static class PerformanceType {
        private PerformanceType() {
        }

        /**
         * Values the page sends in the "type" parameter; matching is exact and case-sensitive.
         */
        public static final String LBS = "LBS";
        public static final String RPC = "RPC";
        public static final String IMG = "IMG";
    }

    static class Result {
        private Result() {
        }

        /**
         * Success flags are sent as the strings "true" and "false", not as JSON booleans.
         */
        public static final String True = "true";
        public static final String False = "false";
    }
}
