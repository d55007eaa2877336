package com.alipay.ap.apshopcenter.common.service.dynamic.facade.service;

import com.alipay.ap.apshopcenter.common.service.dynamic.facade.request.ShopPageRequest;
import com.alipay.ap.apshopcenter.common.service.dynamic.facade.response.ShopPageResponse;

/**
 * ShopPageService
 */
public interface ShopPageService {

    /**
     * 服务类型商家页面请求动态数据
     */
    ShopPageResponse queryDynamicContent(ShopPageRequest request);

}
