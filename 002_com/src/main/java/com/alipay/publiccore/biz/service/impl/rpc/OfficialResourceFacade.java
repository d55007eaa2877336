/*
 * Declares one lookup that returns the resource list for a single public account, keyed by its id.
 */
package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.result.OfficialResourceListResult;

public interface OfficialResourceFacade{

    /**
     * 加载指定公共号的公共号资源 .
     * 
     * @param publicId 公共号的id
     * @return OfficialResourceListResult
     */
     OfficialResourceListResult loadPublicResource(String publicId);
}
