package com.alipay.publicexprod.biz.service.rpc;

import com.alipay.publicexprod.core.client.request.MoreOfficialListReq;
import com.alipay.publicexprod.core.client.request.OfficialAccountListReq;
import com.alipay.publicexprod.core.client.request.OfficialCategoriesReq;
import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;
import com.alipay.publicexprod.core.client.request.OfficialTypeReq;
import com.alipay.publicexprod.core.client.result.OfficialAccountListResult;

/**
 * 搜索/公共号列表
 */
public interface OldSearchFacade {
    public OfficialTypeListResult queryCategories(OfficialCategoriesReq req);

    public OfficialTypeListResult querySubOfficialType(OfficialTypeReq req);

    public OfficialAccountListResult queryOfficialAccount(OfficialAccountListReq req);

    public OfficialAccountListResult queryCategoryRecommendAccount(MoreOfficialListReq req);
}
