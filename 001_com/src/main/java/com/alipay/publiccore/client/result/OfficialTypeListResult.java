package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialTypeInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公众号类型列表
 * 
 * 
 */
public class OfficialTypeListResult extends PublicResult implements Serializable {
    /**
     * 官方号分类类表
     */
    public List<OfficialTypeInfo> officialTypes = new ArrayList<OfficialTypeInfo>();
}
