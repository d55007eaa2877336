/*
 * Serves one H5 request for the device's current position. getCurrentLocation copies the event's
 * parameters into fields through initParam, then startLocation builds a one-shot LBS request from
 * those fields and hands it to the location manager service. The service answers through a
 * listener that routes a fix to onLocationSucceedEvent and an error result to
 * onLocationFailedEvent. The success path builds JSON whose address detail grows with requestType
 * and sends it to the bridge and the optional LocationListener. The failure path maps the service
 * code to an H5 error code and message; both paths log timings against startTime, and a config
 * switch can enable a behaviour event.
 */
package com.alipay.mobile.h5plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationErrorResult;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationNewListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.map.model.geocode.PoiItem;
import com.alipay.mobile.map.model.geocode.ReGeocodeResult;
import com.alipay.mobile.map.model.geocode.StreetNumber;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5GetCurrentLocation {
    private static final String TAG = "H5GetCurrentLocation";
    private boolean bNeedAddress;
    private H5BridgeContext h5BridgeContext;
    private H5Event h5Event;
    private boolean isHighAccuracy;
    private boolean isNeedSpeed;
    private LocationListener listener;
    /**
     * Milliseconds; initParam replaces it with the page's timeout seconds times 1000.
     */
    private long locatTimeOut = 10000;
    private long startTime;
    private String bizType = null;
    /**
     * Seconds, not milliseconds; startLocation converts it when setting the cache interval.
     */
    private long validLocationIfPastCacheTime = 30;
    /**
     * Detail level: 0 means coordinates only; 1 to 3 add more reverse-geocode data in
     * getJSONObjectWithLocation and pick the geocode level in startLocation.
     */
    private int requestType = 0;
    /**
     * Stays empty unless bizType is missing from the event, because initParam only reads the page
     * URL in that fallback.
     */
    private String pageUrl = "";

    public H5GetCurrentLocation(H5Event h5Event, H5BridgeContext h5BridgeContext, LocationListener listener, long startTime) {
        this.startTime = startTime;
        this.h5Event = h5Event;
        this.h5BridgeContext = h5BridgeContext;
        this.listener = listener;
        this.isHighAccuracy = false;
        this.isNeedSpeed = false;
    }

    /**
     * Coordinates, accuracy and speed are always present, and the address groups add up by level:
     * requestType 1 adds the region fields, 2 also adds streetNumber, and 3 also adds pois. For
     * example, requestType 2 gives coordinates, region and streetNumber but no pois. Every address
     * group is skipped when the location carries no reverse-geocode result.
     */
    private JSONObject getJSONObjectWithLocation(LBSLocation mLBSLocation) {
        JSONObject json = new JSONObject();
        json.put("latitude", Double.valueOf(mLBSLocation.getLatitude()));
        json.put("longitude", Double.valueOf(mLBSLocation.getLongitude()));
        json.put("accuracy", Float.valueOf(mLBSLocation.getAccuracy()));
        json.put("speed", Float.valueOf(mLBSLocation.getSpeed()));
        ReGeocodeResult rRGeocodeResult = mLBSLocation.getReGeocodeResult();
        if (this.requestType > 0) {
            if (rRGeocodeResult != null) {
                json.put("country", rRGeocodeResult.getCountry());
                json.put("countryCode", rRGeocodeResult.getCountryCode());
                json.put("province", rRGeocodeResult.getProvince());
                json.put("city", rRGeocodeResult.getCity());
                json.put("cityAdcode", rRGeocodeResult.getCityAdcode());
                json.put("district", rRGeocodeResult.getDistrict());
                json.put("districtAdcode", rRGeocodeResult.getDistrictAdcode());
            }
        }
        if (this.requestType >= 2) {
            if (rRGeocodeResult != null) {
                StreetNumber streetNumber = rRGeocodeResult.getStreetNumber();
                JSONObject streetNumberObj = new JSONObject();
                H5Log.d(TAG, "getLocation streetNumber " + streetNumber.getNumber());
                streetNumberObj.put("number", streetNumber.getNumber());
                streetNumberObj.put("street", streetNumber.getStreet());
                json.put("streetNumber", streetNumberObj);
            }
        }
        if (this.requestType >= 3) {
            if (rRGeocodeResult != null) {
                List<PoiItem> pois = rRGeocodeResult.getPois();
                JSONArray poiArrayJson = new JSONArray();
                // A null POI list still yields an empty "pois" array, so the key is present
                // whenever a geocode result exists.
                if (pois != null) {
                    for (PoiItem item : pois) {
                        JSONObject poiJson = new JSONObject();
                        poiJson.put("name", item.getTitle());
                        poiJson.put("address", item.getSnippet());
                        poiArrayJson.add(poiJson);
                    }
                }
                json.put("pois", poiArrayJson);
            }
        }
        return json;
    }

    /**
     * A new listener is built for each request, and it calls back into this instance. Only the
     * LBSLocationErrorResult overload produces a reply to the page; the int-code overload does
     * nothing.
     */
    private OnLBSLocationNewListener initOnLBSLocationListener() {
        return new OnLBSLocationNewListener() {
            public void onLocationUpdate(LBSLocation mLBSLocation) {
                H5GetCurrentLocation.this.onLocationSucceedEvent(mLBSLocation);
            }

            public void onLocationFailed(LBSLocationErrorResult errorInfo) {
                H5GetCurrentLocation.this.onLocationFailedEvent(errorInfo);
            }

            public void onLocationFailed(int errCode) {
            }
        };
    }

    /**
     * The page gives timeout and cacheTimeout in seconds, defaulting to 10 and 30. bNeedAddress is
     * true only for requestType 1 to 3, so 2 asks for an address while 0 and 4 do not. Any
     * Throwable is logged and swallowed: fields assigned before the failure keep their new values,
     * and the rest keep their defaults.
     */
    private void initParam() {
        try {
            JSONObject param = this.h5Event.getParam();
            this.locatTimeOut = ((long) H5Utils.getInt(param, "timeout", 10)) * 1000;
            this.validLocationIfPastCacheTime = (long) H5Utils.getInt(param, "cacheTimeout", 30);
            this.requestType = H5Utils.getInt(param, "requestType", 0);
            this.bNeedAddress = (this.requestType <= 0 || this.requestType >= 4) ? false : true;
            this.isHighAccuracy = H5Utils.getBoolean(param, "isHighAccuracy", false);
            this.isNeedSpeed = H5Utils.getBoolean(param, "isNeedSpeed", false);
            this.bizType = H5Utils.getString(this.h5Event.getParam(), "bizType", null);
            // With no bizType from the page, the host of the page URL serves as bizType. pageUrl
            // is also filled only on this branch.
            if (TextUtils.isEmpty(this.bizType)) {
                H5Page pageImpl = (H5Page) this.h5Event.getTarget();
                this.pageUrl = H5Utils.getString(pageImpl.getParams(), "url");
                this.bizType = new URL(pageImpl.getUrl()).getHost();
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "initParam, th=" + th);
        }
    }

    /**
     * Maps the service error to the page's code. 47, 48 and 49 pass through unchanged with the
     * auth-failed text. 12 becomes 11 (auth failed) when the detail is "1201" or "1206", otherwise
     * 13. 4, -2 and 30 become 12 with the network text. -1 becomes 14 with a fixed literal
     * message, not a bundle resource. Any other code falls to 13, the generic failure.
     */
    final void onLocationFailedEvent(LBSLocationErrorResult errInfo) {
        LoggerFactory.getTraceLogger().info(TAG, "onLocationFailedEvent");
        long jmendTime = System.currentTimeMillis();
        long locateDuration = jmendTime - this.startTime;
        JSONObject errJson = new JSONObject();
        int errCode = errInfo.errorCode;
        String str = errInfo.errorDetail;
        if (errCode == 47 || errCode == 48 || errCode == 49) {
            H5Log.d(TAG, "no grant location");
            errJson.put("error", Integer.valueOf(errCode));
            errJson.put("errorMessage", AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_location_auth_failed));
        } else if (errCode == 12) {
            if ("1201".equals(str) || "1206".equals(str)) {
                errJson.put("error", Integer.valueOf(11));
                errJson.put("errorMessage", AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_location_auth_failed));
            } else {
                errJson.put("error", Integer.valueOf(13));
                errJson.put("errorMessage", AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_location_failed));
            }
        } else if (errCode == 4 || errCode == -2 || errCode == 30) {
            errJson.put("error", Integer.valueOf(12));
            errJson.put("errorMessage", AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_location_net_failed));
        } else if (errCode == -1) {
            errJson.put("error", Integer.valueOf(14));
            errJson.put("errorMessage", "业务定位超时");
        } else {
            errJson.put("error", Integer.valueOf(13));
            errJson.put("errorMessage", AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_location_failed));
        }
        // The raw service code is always added, so the page can tell apart inputs that were folded
        // into the same error code.
        errJson.put("extError", Integer.valueOf(errCode));
        if (this.h5BridgeContext != null) {
            this.h5BridgeContext.sendBridgeResult(errJson);
        }
        // This record only reaches the trace log; the page received errJson above.
        JSONObject param = new JSONObject();
        param.put("result", "error");
        param.put("locateDuration", Integer.valueOf((int) locateDuration));
        param.put("errorMessage", errJson.get("errorMessage"));
        param.put("errorCode", String.valueOf(errCode));
        param.put("errorType", errJson.get("error") + "");
        param.put("locateStart", this.startTime + "");
        param.put("locateEnd", String.valueOf(jmendTime));

        LoggerFactory.getTraceLogger().info(TAG, "onLocationFailedEvent, h5 location failed cost time:" + (System.currentTimeMillis() - this.startTime) + "ms");
        LoggerFactory.getTraceLogger().info(TAG, "param:" + param.toJSONString());
        // The behaviour event is recorded only when the config value is exactly "true"; null or
        // any other value skips it.
        String switchValue = H5Location.configServiceGetConfig("lbs_h5seed_H5_LOCATION_FAILED");
        if ("true".equals(switchValue)) {
            Behavor behavor = new Behavor();
            behavor.setSeedID("H5_LOCATION_FAILED");
            behavor.setUserCaseID("H5_LOCATION");
            behavor.setBehaviourPro("LBS");
            behavor.setParam1(String.valueOf(errCode));
            LoggerFactory.getBehavorLogger().event(null, behavor);
        }
    }

    /**
     * A null location is answered as generic failure 13, with no LocationListener call and no
     * behaviour event. Otherwise the same JSON goes first to the bridge and then to the listener
     * along with requestType.
     */
    final void onLocationSucceedEvent(LBSLocation mLBSLocation) {
        LoggerFactory.getTraceLogger().info(TAG, "onLocationSucceedEvent");
        H5Log.d(TAG, "onLocationUpdate in getCurrentLocation");
        long imendTime = System.currentTimeMillis();
        long locateDuration = (imendTime - this.startTime);
        if (mLBSLocation == null) {
            onLocationSucceedWithLocationNull();
            return;
        }
        // This local shadows the field, so locatnTime still measures from the request start passed
        // to the constructor.
        long startTime = System.currentTimeMillis();
        long locatnTime = startTime - this.startTime;
        // Spans only two consecutive clock reads after imendTime, so it counts time spent in this
        // method, not time spent locating.
        long jsApiCostTime = System.currentTimeMillis() - imendTime;
        LoggerFactory.getTraceLogger().info(TAG, "onLocationSucceedEvent, jsapi cost time:" + jsApiCostTime + "ms");
        LoggerFactory.getTraceLogger().info(TAG, "onLocationSucceedEvent, h5 location success cost time:" + locatnTime + "ms");
        JSONObject jsonObject = getJSONObjectWithLocation(mLBSLocation);
        if (this.h5BridgeContext != null) {
            this.h5BridgeContext.sendBridgeResult(jsonObject);
        }
        if (this.listener != null) {
            this.listener.onLocationResult(jsonObject, this.requestType);
        }
        String switchValue = H5Location.configServiceGetConfig("lbs_h5seed_H5_LOCATION_INTERVAL");
        if ("true".equals(switchValue)) {
            Behavor behavor = new Behavor();
            behavor.setSeedID("H5_LOCATION_INTERVAL");
            behavor.setUserCaseID("H5_LOCATION");
            behavor.setBehaviourPro("LBS");
            behavor.setParam1(String.valueOf(locatnTime));
            LoggerFactory.getBehavorLogger().event(null, behavor);
        }
        JSONObject param = new JSONObject();
        param.put("result", "success");
        param.put("locateDuration", Integer.valueOf((int) locateDuration));
        param.put("locateStart", this.startTime + "");
        param.put("locateEnd", String.valueOf(imendTime));

        LoggerFactory.getTraceLogger().info("LBSLocationManagerProxy", "param:" + param.toJSONString());
    }

    /**
     * Only the bridge is told; the LocationListener is not called on this path, and nothing is
     * sent without a bridge context.
     */
    private void onLocationSucceedWithLocationNull() {
        if (this.h5BridgeContext != null) {
            JSONObject errJson = new JSONObject();
            errJson.put("error", Integer.valueOf(13));
            errJson.put("errorMessage", AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_location_failed));
            this.h5BridgeContext.sendBridgeResult(errJson);
        }
    }

    /**
     * Depends on initParam having run first, since every request setting comes from its fields.
     * The cache interval is converted from seconds to milliseconds, so 30 becomes 30000. A
     * requestType of 0 sets no geocode level; any value outside 0 to 3, negative or 4 and up,
     * falls to level 5 even though bNeedAddress is false then.
     */
    private void startLocation() {
        LBSLocationRequest lbsLocationRequest = new LBSLocationRequest();
        lbsLocationRequest.setIsHighAccuracy(this.isHighAccuracy);
        lbsLocationRequest.setNeedAddress(this.bNeedAddress);
        lbsLocationRequest.setOnceLocation(true);
        lbsLocationRequest.setTimeOut(this.locatTimeOut);
        lbsLocationRequest.setCacheTimeInterval(this.validLocationIfPastCacheTime * 1000);
        lbsLocationRequest.setBizType(this.bizType);
        lbsLocationRequest.setNeedSpeed(this.isNeedSpeed);
        Map<String, Object> extraMap = new HashMap<String, Object>();
        // Marks the request as coming from an H5 page and passes the page URL and the API name
        // along to the location service.
        extraMap.put("ISH5", "T");
        extraMap.put("pageUrl", this.pageUrl);
        extraMap.put("requestSource", "getCurrentLocation");
        lbsLocationRequest.setExtraInfo(extraMap);
        switch (this.requestType) {
            case 0:
                break;
            case 1:
                lbsLocationRequest.setReGeoLevel(5);
                break;
            case 2:
                lbsLocationRequest.setReGeoLevel(7);
                break;
            case 3:
                lbsLocationRequest.setReGeoLevel(8);
                break;
            default:
                lbsLocationRequest.setReGeoLevel(5);
                break;
        }
        LoggerFactory.getTraceLogger().error(TAG, "getCurrentLocation regeocodeLevel:" + this.requestType);
        ((LBSLocationManagerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LBSLocationManagerService.class.getName())).locationWithRequest(lbsLocationRequest, initOnLBSLocationListener());
    }

    /**
     * A null event is only logged; no bridge result is sent, so the page gets no reply. When an
     * event is present, parameters are read before the request starts.
     */
    public void getCurrentLocation() {
        if (this.h5Event == null) {
            LoggerFactory.getTraceLogger().error(TAG, "event = null");
            return;
        }
        H5Log.d(TAG, "getLocation");
        initParam();
        startLocation();
    }
}
