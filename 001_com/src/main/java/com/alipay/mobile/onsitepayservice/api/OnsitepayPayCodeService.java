package com.alipay.mobile.onsitepayservice.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Hands out the dynamic id shown as the payer's pay code: made locally from the OTP seed where it
 * can, otherwise fetched online through the rpc executer the caller sets.
 */
public abstract class OnsitepayPayCodeService extends ExternalService {

    /**
     * What asyncGenerateOpt did: the code was made at once, the request failed, or the answer comes
     * later through the callback.
     */
    public enum ASYNC_RESULT {
        SUCCESS,
        FAILED,
        PENDDING
    }

    /**
     * Told the dynamic id once it is ready, or that the network was down.
     */
    public interface OspOtpCallBack {
        void onGetDynamicID(boolean success, String dynamicId, boolean cached);

        void onNetWorkDisconnect();
    }

    /**
     * Checks and asks for the user's login before an online code is requested.
     */
    public interface AuthHelper {
        boolean isLogin();

        boolean auth();
    }

    /**
     * Makes a local OTP from the seed.
     */
    public interface SDKOtpManager {
        String getDynamicOtp(String type, String payChannel);
    }

    /**
     * Fetches a dynamic id from the server; returns null when none was given.
     */
    public interface DynamicRpcExcuter {
        String invokeRpc(String type, Object channelMode);
    }

    public abstract ASYNC_RESULT asyncGenerateOpt(String type, Object channelInfo, OspOtpCallBack callback,
            boolean forcedRefresh, SDKOtpManager otpManager);

    public abstract String getDynamicId();

    public abstract long getGetDynamicIdTime();

    public abstract String getDynamicOtpType();

    public abstract void setDynamicRpcExcuter(DynamicRpcExcuter rpcExcuter);

    public abstract void setAuthHelper(AuthHelper authHelper);

    public abstract boolean isLocalDynamicId(String dynamicId);
}
