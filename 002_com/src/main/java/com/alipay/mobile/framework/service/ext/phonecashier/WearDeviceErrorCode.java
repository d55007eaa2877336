package com.alipay.mobile.framework.service.ext.phonecashier;

/**
 * Why a wear device request failed: the client itself (SYS_ERROR), the network (NET_ERROR), or the
 * server ending the flow (FORCE_QUIT).
 */
public enum WearDeviceErrorCode {
    SYS_ERROR,
    NET_ERROR,
    FORCE_QUIT;

    /**
     * The code the server names in its errorCode; an empty or unknown name counts as SYS_ERROR.
     */
    public static WearDeviceErrorCode convertErrorString(String errorCode) {
        for (WearDeviceErrorCode code : values()) {
            if (code.name().equals(errorCode)) {
                return code;
            }
        }
        return SYS_ERROR;
    }
}
