package com.ali.user.mobile.info;

import android.content.Context;

import com.ali.user.mobile.dataprovider.AppDataProvider;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.sso.SSORequestParam;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import org.json.JSONObject;

/**
 * Process-wide singleton for the account module's app identifiers. What the business side knows
 * (name, device id, app key, product id and version, tid) comes from the AppDataProvider it sets;
 * until one is set, product id, version and device id come from the common AppInfo and DeviceInfo.
 * The device tokens come from the security SDK.
 */
public class AppInfo {

    private static final String SDK_ID = "aliusersdk";
    private static final String SDK_VERSION = "1.0.0";

    private final String logTag = "AppInfo";
    private static AppInfo sInstance;
    private Context context;
    private AppDataProvider dataProvider;

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        synchronized (AppInfo.class) {
            if (sInstance == null) {
                sInstance = new AppInfo();
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        AliUserLog.d(logTag, "init");
        this.context = context;
    }

    public void setDataProvider(AppDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public String getSdkId() {
        return SDK_ID;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public String getAppName() {
        return dataProvider != null ? dataProvider.getAppName() : "";
    }

    public String getAppKey(Context context) {
        return dataProvider != null ? dataProvider.getAppKey() : "";
    }

    public String getDeviceId() {
        if (dataProvider != null) {
            return dataProvider.getDeviceId();
        }
        return com.alipay.mobile.common.info.DeviceInfo.getInstance().getmDid();
    }

    public String getProductId() {
        if (dataProvider != null) {
            return dataProvider.getProductId();
        }
        return com.alipay.mobile.common.info.AppInfo.getInstance().getProductID();
    }

    public String getProductVersion() {
        if (dataProvider != null) {
            return dataProvider.getProductVersion();
        }
        return com.alipay.mobile.common.info.AppInfo.getInstance().getmProductVersion();
    }

    public String getChannel() {
        return com.alipay.mobile.common.info.AppInfo.getInstance().getmChannels();
    }

    public boolean isDebuggable() {
        return com.alipay.mobile.common.info.AppInfo.getInstance().isDebuggable();
    }

    public TidInfo getTidInfo() {
        return dataProvider != null ? dataProvider.getTidInfo() : null;
    }

    public String getPreInstallInfo() {
        return dataProvider != null ? dataProvider.getPreInstallInfo() : "";
    }

    /**
     * The device id and the channel as ttid, for the SSO requests.
     */
    public SSORequestParam getSsoRequestParam() {
        SSORequestParam param = new SSORequestParam();
        param.deviceId = getDeviceId();
        param.ttid = getChannel();
        return param;
    }

    public String getApdid() {
        return APSecuritySdk.getInstance(context).getTokenResult().apdid;
    }

    /**
     * Reads the tokens the security SDK already holds, without waiting for it to make them.
     */
    public String getApdidAsync() {
        return APSecuritySdk.getInstance(context).getTokenResult().apdid;
    }

    public String getApdidToken() {
        return APSecuritySdk.getInstance(context).getApdidToken();
    }

    public String getUmid() {
        return APSecuritySdk.getInstance(context).getTokenResult().umidToken;
    }

    /**
     * JSON such as {"apdidToken":"..."}; "" when it can't be built.
     */
    public String getDeviceKeySet() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("apdidToken", getApdidToken());
            return jo.toString();
        } catch (Exception e) {
            AliUserLog.w(logTag, e);
        }
        return "";
    }
}
