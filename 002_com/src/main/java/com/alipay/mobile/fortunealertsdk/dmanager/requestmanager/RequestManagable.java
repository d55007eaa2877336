/*
 * Common contract for request managers: manage reacts to a pair of responses, and clear drops all
 * held state.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.requestmanager;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;

public interface RequestManagable {
    void clear();

    void manage(AlertRequestContext alertRequestContext, AlertResponse alertResponse, AlertResponse alertResponse2);
}
