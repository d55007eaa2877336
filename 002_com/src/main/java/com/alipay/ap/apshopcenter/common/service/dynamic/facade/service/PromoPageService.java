/*
 * Contract whose single method turns a PromoPageRequest into a PromoPageResponse with blocks,
 * templates and page title.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.service;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.request.PromoPageRequest;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.response.PromoPageResponse;

public interface PromoPageService {
    /**
     * 营销页面请求动态数据
     */
    PromoPageResponse queryDynamicContent(PromoPageRequest request);
}
