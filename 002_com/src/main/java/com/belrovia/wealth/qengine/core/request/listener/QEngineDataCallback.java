/*
 * Delivers pulled models as a Map, or an error code, message or exception, each tagged with the
 * handled and the actually pulled call types.
 */
package com.belrovia.wealth.qengine.core.request.listener;

import java.util.Map;

/**
 * 数据拉取的回调
 *
 */

public interface QEngineDataCallback {

    public void onSuccess(Map qEngineModels, int handleCallType, int realPullCallType);

    public void onFail(int handleCallType, String errorCode, String errorMessage,
                       int realPullCallType);

    public void onException(int handleCallType, Exception e, int realPullCallType);


}
