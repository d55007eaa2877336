package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialRecommendInfo;
import com.alipay.publiccore.common.service.facade.model.result.PagingResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公众号推荐列表结果
 * 
 * 
 */
public class OfficialRecommendListResult extends PagingResult implements Serializable {
    /**
     * 官方号列表
     */
    public List<OfficialRecommendInfo> officialRecommendInfos = new ArrayList<OfficialRecommendInfo>();

}
