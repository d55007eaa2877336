package com.alipay.kbevaluation.common.service.rpc.result.nearby;

import com.alipay.kbevaluation.common.service.facade.result.common.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 附近商户分页列表
 */
public class NearbyQueryListResp extends BaseResult implements Serializable {

    /**
     * 模板
     */
    public Map templateJsonMap;
    /**
     * 商户分页列表
     */
    public List modelList;

    /**
     * 当前页码
     */
    public int currentPage;

    /**
     * 是否有下一页
     */
    public boolean hasNextPage;

    /**
     * 页大小
     */
    public int pageSize;

}
