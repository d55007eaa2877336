package com.alipay.mobile.framework.service.ext.phonecashier;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.ExternalService;

import org.json.JSONObject;

/**
 * The cashier's service for watch and bracelet payments: sends a wear device request to the cashier
 * server, or hands an operation to the watch or the bracelet, and reports the outcome to the callback.
 */
public abstract class PhoneCashierWearDeviceService extends ExternalService {
    /**
     * @param externalInfo the order-style request (its bic_type names the device, its action the step)
     * @param method the server method to call
     * @param secDataModel when given, the device's registration data is sent along
     * @param needUa whether the user agent and utdid are sent
     */
    public abstract void requestData(String externalInfo, String method, SecDataModel secDataModel, boolean needUa,
            WearDeviceCallback callback);

    public abstract void wearDeviceOperate(Context context, WearDeviceType type, JSONObject params,
            WearDeviceCallback callback);
}
