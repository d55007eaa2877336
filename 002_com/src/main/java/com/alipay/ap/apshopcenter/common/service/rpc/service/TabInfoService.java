/*
 * Declares the single call that turns a TabInfoRequest into a TabInfoResponse with a tab's dynamic
 * content.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.service;

import com.alipay.ap.apshopcenter.common.service.rpc.request.TabInfoRequest;
import com.alipay.ap.apshopcenter.common.service.rpc.response.TabInfoResponse;

public abstract interface TabInfoService
{
    public abstract TabInfoResponse queryTabDynamicContent(TabInfoRequest paramTabInfoRequestPB);
}
