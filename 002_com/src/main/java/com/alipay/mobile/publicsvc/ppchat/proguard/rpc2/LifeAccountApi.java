/*
 * Pairs synchronous methods that clear or return a LifeAccountSetResult by string target, or take
 * one to save, with two asynchronous requests, built from a request object or just a target, that
 * report back through a ResponseCallback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc2;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.publiccore.client.life.req.LifeAccountSetRequest;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;

public interface LifeAccountApi {

    void clearLifeAccountSet(String target);

    LifeAccountSetResult fetchLifeAccountSet(String target);

    void saveLifeAccountSet(LifeAccountSetResult lifeAccountSetResult);

    void requestLifeAccountSet(LifeAccountSetRequest lifeAccountSetRequest, ActivityResponsable responsable, ResponseCallback callback, boolean cache);

    void requestLifeAccountSetById(String target, ActivityResponsable responsable, ResponseCallback callback);
}
