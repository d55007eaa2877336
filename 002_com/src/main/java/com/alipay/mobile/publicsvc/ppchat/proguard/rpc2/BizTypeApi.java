/*
 * Declares one asynchronous business-type request whose outcome reaches the caller through a
 * ResponseCallback.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc2;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.publiccore.client.pb.BizTypeRequest;

public interface BizTypeApi {
    void requestBizType(BizTypeRequest request, ActivityResponsable responsable, ResponseCallback callback);
}
