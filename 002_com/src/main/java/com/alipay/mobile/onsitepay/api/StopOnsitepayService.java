/*
 * Abstract ExternalService whose stopOnsitepay takes a user id and a Context and reports its
 * outcome through the given callback.
 */
package com.alipay.mobile.onsitepay.api;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class StopOnsitepayService extends ExternalService {
    public abstract void stopOnsitepay(String userId, Context context, StopOnsitepayService$StopOnsitepayCallback stopOnsitepayCallback);
}
