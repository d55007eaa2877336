/*
 * Contract whose single method turns a DynamicPageRequest into a DynamicPageResponse with blocks
 * and templates for the page.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.service;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.request.DynamicPageRequest;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.response.DynamicPageResponse;

public interface DynamicPageService {

    /**
     * 请求动态页面数据
     */
    DynamicPageResponse queryDynamicContent(DynamicPageRequest request);
}
