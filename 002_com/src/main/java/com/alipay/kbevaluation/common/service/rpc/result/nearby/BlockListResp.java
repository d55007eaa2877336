package com.alipay.kbevaluation.common.service.rpc.result.nearby;

import com.alipay.kbevaluation.common.service.facade.result.common.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 附近浮层列表
 */
public class BlockListResp extends BaseResult implements Serializable {

    /**
     * 模板
     */
    public Map templateJsonMap;
    /**
     * 商户浮层列表
     */
    public List blockList;

}
