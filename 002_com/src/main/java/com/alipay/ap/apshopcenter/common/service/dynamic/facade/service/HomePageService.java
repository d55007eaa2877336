/*
 * Contract whose single method turns a HomePageRequest into a HomePageResponse with blocks,
 * templates, city and popup data.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.service;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.request.HomePageRequest;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.response.HomePageResponse;

public interface HomePageService {

    /**
     * 首页请求动态数据
     */
    HomePageResponse queryDynamicContent(HomePageRequest request);

}
