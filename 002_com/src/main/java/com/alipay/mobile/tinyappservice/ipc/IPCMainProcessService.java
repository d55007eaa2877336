package com.alipay.mobile.tinyappservice.ipc;

import com.alibaba.fastjson.JSONObject;

/**
 * What the mini program's pages ask of the main process, from whichever process they run in.
 */
public interface IPCMainProcessService {

    /**
     * Starts targetAppId with params as its start parameters; fromTopActivity starts it from the
     * activity on top instead of the application context.
     */
    void startApp(String sourceAppId, String targetAppId, JSONObject params, boolean fromTopActivity);
}
