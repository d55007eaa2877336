/*
 * Declares the single call that turns a CollectInfoRequest into a CollectInfoResponse for any
 * implementing class.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.service;

import com.alipay.ap.apshopcenter.common.service.rpc.request.CollectInfoRequest;
import com.alipay.ap.apshopcenter.common.service.rpc.response.CollectInfoResponse;

public abstract interface CollectInfoService
{
    public abstract CollectInfoResponse userCollectService(CollectInfoRequest paramCollectInfoRequest);
}
