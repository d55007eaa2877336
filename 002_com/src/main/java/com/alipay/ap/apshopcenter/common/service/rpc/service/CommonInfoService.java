/*
 * Declares the single call that turns a CommonInfoRequest into a CommonInfoResponse for any
 * implementing class.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.service;

import com.alipay.ap.apshopcenter.common.service.rpc.request.CommonInfoRequest;
import com.alipay.ap.apshopcenter.common.service.rpc.response.CommonInfoResponse;

public abstract interface CommonInfoService
{
    public abstract CommonInfoResponse queryCommonInfo(CommonInfoRequest paramCommonInfoRequest);
}
