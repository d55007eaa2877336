/*
 * Declares, without implementing, a service contract built on ExternalService through which
 * callers read device tokens and identifiers, start token initialization with a listener for the
 * outcome, and register for device-id change notices; subclasses supply all behavior.
 */
package com.alipay.apmobilesecuritysdk;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenBizID;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

public abstract class DeviceFingerprintService extends ExternalService {

    public abstract String getApdidToken();

    public abstract String getUtdid();

    public abstract void setContext(Context paramContext);

    public abstract void registDeviceIdChanged(APSecuritySdk.DeviceIdChangedListener paramDeviceIdChangedListener);

    /**
     * The two initToken overloads differ in their inputs and in whether an APSecuritySdk or a
     * DeviceTokenClient listener receives the result.
     */
    public abstract void initToken(int paramInt, Map<String, String> paramMap, APSecuritySdk.InitResultListener paramInitResultListener);

    public abstract void initToken(String paramString1, String paramString2, DeviceTokenClient.InitResultListener paramInitResultListener);

    public abstract APSecuritySdk.TokenResult getTokenResult();

    public abstract String getSdkName();

    public abstract String getApdidToken(DeviceTokenBizID paramDeviceTokenBizID);

    public abstract APSecuritySdk.TokenResult getTokenResult(DeviceTokenBizID paramDeviceTokenBizID);

    public abstract String getSdkVersion();
}
