package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialRecommendInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 趣味首页上的公众号推荐列表结果
 * 
 * 
 */
public class GlobalRecommendListResult extends PublicResult implements Serializable {

    /**
     * 如果是分页查询，这个字段表明是否还有下一页
     */
    public boolean                             hasNextPage;

    /**
     * 官方号推荐列表
     */
    public List<OfficialRecommendInfo> officialRecommendInfos = new ArrayList<OfficialRecommendInfo>();

}
