/*
 * Callback that receives an alert request's outcome: either an AlertResponse or
 * AlertExceptionInfo.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;

public interface AlertResultCallback {
    void onException(AlertExceptionInfo alertExceptionInfo);

    void onResponse(AlertResponse alertResponse);
}
