package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;

/**
 * Implemented by the host. On an RPC exception, onFail is followed by onFinish with the same code,
 * FINISH_TYPE_MAIN_RPC. Neither is sent when no callback is set.
 */
public interface AlertDataEngineCallback {
    /**
     * 请求数据成功的回调
     * @param requestContext
     * @param type
     * @param alertCardListResult
     */
    public void onSuccess(AlertRequestContext requestContext, int type, AlertCardListResult alertCardListResult);

    /**
     * 请求数据回调有异常时候的回调
     * @param requestContext
     * @param code
     * @param alertExceptionInfo
     */
    public void onFail(AlertRequestContext requestContext, int code, AlertExceptionInfo alertExceptionInfo);

    /**
     * 请求数据成功后的回调，失败也会调用的回调
     * @param requestContext
     * @param code
     */
    public void onFinish(AlertRequestContext requestContext, int code);

    /**
     * 请求数据过程中的重要事件回调
     * @param requestContext
     * @param alertDataEngineEventInfo
     */
    public void onEvent(AlertRequestContext requestContext, AlertDataEngineEventInfo alertDataEngineEventInfo);


}
