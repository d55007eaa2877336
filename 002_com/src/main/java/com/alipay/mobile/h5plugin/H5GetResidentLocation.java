/*
 * Answers a web page's bridge request for the current user's resident location. handleEvent reads
 * the calling page's URL, takes its host and checks whether that host may use location. If it may,
 * getResidentLocation gathers the last logged-in user id and the "bizType" event parameter, finds
 * the location service and hands the query to a background executor. The worker passes the
 * service's answer to sendResult, which replies through the bridge context with either a JSON
 * object of coordinates and district fields or a numeric error code with a localized message.
 * handleEvent sets mUrl and mFinalDomain, which isDomainValid then reads, so handleEvent must run
 * first.
 */
package com.alipay.mobile.h5plugin;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.lbs.resident.ResidentParam;
import com.alipay.mobile.common.lbs.resident.ResidentResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5GetResidentLocation {
    private static final String TAG               = "H5GetResidentLocation";
    /**
     * Host of the page URL, or "" when the URL has none; handleEvent sets it before isDomainValid
     * reads it.
     */
    protected String            mFinalDomain;
    private H5BridgeContext     mH5BridgeContext;
    private H5Event             mH5Event;
    private H5Service           mH5Service;
    protected String            mUrl;

    public H5GetResidentLocation(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        this.mH5Event = h5Event;
        this.mH5BridgeContext = h5BridgeContext;
        // Looked up once here; isDomainValid calls it for the shared-data check and the
        // location-permission check.
        this.mH5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
    }

    private H5Page getH5PageFromEvent(H5Event h5Event) {
        H5Page h5Page;
        // A target that is not a page, including a null target since instanceof is then false,
        // gives null, and handleEvent stops with only a log line.
        if (h5Event.getTarget() instanceof H5Page) {
            h5Page = (H5Page) h5Event.getTarget();
        } else {
            h5Page = null;
        }
        return h5Page;
    }

    private String getHost(Uri uri) {
        String str;
        // A null URI and an empty host both give "", which isDomainValid accepts as a page without
        // a host.
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            str = "";
        } else {
            str = uri.getHost();
        }
        return str;
    }

    private JSONObject getJSONObjectFromResidentResult(ResidentResult residentResult) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("latitude", Double.valueOf(residentResult.latitude));
        jSONObject.put("longitude", Double.valueOf(residentResult.longitude));
        jSONObject.put("confidence", Double.valueOf(residentResult.confidence));
        // Without district info, every district key is still written with "", so the reply has the
        // same keys in both cases.
        if (residentResult.districtInfo != null) {
            jSONObject.put("country", residentResult.districtInfo.country);
            jSONObject.put("countrycode", residentResult.districtInfo.countryCode);
            jSONObject.put("province", residentResult.districtInfo.province);
            jSONObject.put("provincecode", residentResult.districtInfo.provinceCode);
            jSONObject.put("city", residentResult.districtInfo.city);
            jSONObject.put("citycode", residentResult.districtInfo.cityCode);
            jSONObject.put("district", residentResult.districtInfo.district);
            jSONObject.put("districtcode", residentResult.districtInfo.districtCode);
        } else {
            jSONObject.put("country", "");
            jSONObject.put("countrycode", "");
            jSONObject.put("province", "");
            jSONObject.put("provincecode", "");
            jSONObject.put("city", "");
            jSONObject.put("citycode", "");
            jSONObject.put("district", "");
            jSONObject.put("districtcode", "");
        }
        return jSONObject;
    }

    /**
     * Checks run in the order event, user id, bizType, service, and the first one that fails sends
     * its code and stops; a logged-out caller with no bizType therefore gets 8, not 10.
     */
    private void getResidentLocation() {
        if (this.mH5Event == null) {
            LoggerFactory.getTraceLogger().error(TAG, "event=null");
            return;
        }
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            sendErrorResult(8, AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_resident_location_userid_failed));
            return;
        }
        // A missing key falls back to null, which the empty check below treats like an empty
        // value.
        String string = H5Utils.getString(this.mH5Event.getParam(), "bizType", null);
        if (TextUtils.isEmpty(string)) {
            sendErrorResult(10, AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_resident_location_biztype_failed));
            return;
        }
        final ResidentParam residentParam = new ResidentParam();
        residentParam.bizType = string;
        residentParam.userId = userId;
        final LBSLocationManagerService lBSLocationManagerService = (LBSLocationManagerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LBSLocationManagerService.class.getName());
        if (lBSLocationManagerService == null) {
            sendErrorResult(9, AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_resident_location_service_failed));
        } else {
            getResidentLocationInThread(lBSLocationManagerService, residentParam);
        }
    }

    /**
     * The service call runs on the NORMAL executor rather than the caller's thread; the bridge
     * reply is sent later from the worker through sendResult.
     */
    private void getResidentLocationInThread(final LBSLocationManagerService lBSLocationManagerService, final ResidentParam residentParam) {
        ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            public void run() {
                sendResult(lBSLocationManagerService.getResidentLocation(residentParam));
            }
        });
    }

    /**
     * Returns "" when the context, AuthService or last logged-in user is missing; the user id
     * itself may be null, which the caller's isEmpty check also turns into error 8.
     */
    private String getUserId() {
        String str = "";
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (microApplicationContext == null) {
            return str;
        }
        AuthService authService = (AuthService) microApplicationContext.findServiceByInterface(AuthService.class.getName());
        if (authService == null) {
            return str;
        }
        UserInfo lastLoginedUserInfo = authService.getLastLoginedUserInfo();
        return lastLoginedUserInfo != null ? lastLoginedUserInfo.getUserId() : str;
    }

    // A page without host, a domain whose shared data is "Y" or a URL permitted to use location is accepted
    private boolean isDomainValid() {
        // Rejection needs all three: a non-empty host, shared data other than "Y", and
        // permitLocation returning false; because of short-circuiting, a host whose shared data is
        // "Y" is accepted without permitLocation being called.
        if (!TextUtils.isEmpty(this.mFinalDomain) && !"Y".equals(this.mH5Service.getSharedData(this.mFinalDomain)) && !this.mH5Service.permitLocation(this.mUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Codes used in this class are 8 (no user), 10 (no bizType), 9 (no service) and 11 (bad
     * result); with no bridge context the reply is dropped without any log.
     */
    private void sendErrorResult(int i, String str) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("error", Integer.valueOf(i));
        jSONObject.put("errorMessage", str);
        if (this.mH5BridgeContext != null) {
            this.mH5BridgeContext.sendBridgeResult(jSONObject);
        }
    }

    /**
     * Package-private so the anonymous Runnable can call it from the worker thread.
     */
    final void sendResult(ResidentResult residentResult) {
        // Only status 100 counts as success; a null result or any other status becomes error 11.
        if (residentResult == null || residentResult.status != 100) {
            sendErrorResult(11, AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-businesscommon-commonbiz").getString(R.string.get_resident_location_result_failed));
        } else if (this.mH5BridgeContext != null) {
            this.mH5BridgeContext.sendBridgeResult(getJSONObjectFromResidentResult(residentResult));
        }
    }

    /**
     * Entry point; the page lookup and domain check must succeed before any location work starts.
     */
    public void handleEvent() {
        H5Page h5PageFromEvent = getH5PageFromEvent(this.mH5Event);
        if (h5PageFromEvent == null) {
            LoggerFactory.getTraceLogger().info(TAG, "handleEvent, h5Page == null");
            return;
        }
        // Both fields are stored here because isDomainValid reads them instead of taking
        // parameters.
        this.mUrl = h5PageFromEvent.getUrl();
        this.mFinalDomain = getHost(H5UrlHelper.parseUrl(this.mUrl));
        if (isDomainValid()) {
            LoggerFactory.getTraceLogger().info(TAG, "handleEvent, isDomainValid");
            getResidentLocation();
        } else if (this.mH5BridgeContext != null) {
            this.mH5BridgeContext.sendError(this.mH5Event, H5Event.Error.FORBIDDEN);
        }
    }
}
