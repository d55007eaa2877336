/*
 * Sends one "openPage" behavior event for a failed RPC request, on its own thread. The constructor
 * stores the request name, error code and message. run puts them into params 1 to 3 and passes
 * them to the behavior logger.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class RpcErrorLogThread extends Thread {

    final String requestName;

    final int errorCode;

    final String errorMessage;

    RpcErrorLogThread(String requestName,
                      int errorCode,
                      String errorMessage)
    {
        this.requestName = requestName;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("android-rpc-request-error");
        behavor.setSeedID("scan.rqe");
        behavor.setAppID("10000007");
        behavor.setParam1(requestName);
        // The int code is sent as text, so a code of 404 becomes "404".
        behavor.setParam2(String.valueOf(errorCode));
        behavor.setParam3(errorMessage);
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
