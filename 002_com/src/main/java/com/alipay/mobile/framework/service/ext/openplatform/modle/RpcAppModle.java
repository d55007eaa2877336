package com.alipay.mobile.framework.service.ext.openplatform.modle;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

/**
 * The outcome of an app query to the server: success or the error's code and message, and the app
 * it found.
 */
public class RpcAppModle {
    private boolean isSuccess;
    private int errorCode;
    private String errorMsg;
    private App appInfo;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public App getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(App appInfo) {
        this.appInfo = appInfo;
    }
}
