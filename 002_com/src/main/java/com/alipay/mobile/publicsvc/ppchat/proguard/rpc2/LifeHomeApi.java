/*
 * Groups three kinds of operations: synchronous clear, fetch and save of a LifeHomeResult by
 * string target; synchronous handling of dynamic-item lists by target and numeric offset; and
 * asynchronous home, dynamic-message and follow requests that report through a ResponseCallback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc2;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.publiccore.client.pb.DynamicMsgRequest;
import com.alipay.publiccore.client.pb.LifeHomeRequest;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.req.FollowReq;

import java.util.List;

public interface LifeHomeApi {
    void clearLifeHome(String target);
    LifeHomeResult fetchLifeHome(String target);
    void requestLifeHome(LifeHomeRequest lifeHomeRequest, ActivityResponsable responsable, ResponseCallback callback, boolean force);
    void saveLifeHome(LifeHomeResult lifeHomeResult);


    /**
     * These lists are raw types, so the compiler checks no element type and callers must cast each
     * entry.
     */
    List filterDynamics(List dynamicDOs);
    List fetchDynamics(String target, long offset);
    List loadDynamics(String target, long offset);
    void saveDynamics(List dynamicDOs);
    void deleteDynamics(List removeList);

    /**
     * Same callback pattern as requestLifeHome, with no boolean flag.
     */
    void requestDynamicMsg(DynamicMsgRequest request, ActivityResponsable responsable, ResponseCallback callback);
    void requestFollow(FollowReq request, ActivityResponsable rpcResponsable, ResponseCallback callback);
}
