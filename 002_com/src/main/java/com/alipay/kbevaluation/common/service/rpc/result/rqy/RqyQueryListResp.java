package com.alipay.kbevaluation.common.service.rpc.result.rqy;

import com.alipay.kbevaluation.common.service.facade.result.common.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 热气蛹Tab列表返回
 */
public class RqyQueryListResp extends BaseResult implements Serializable {

    /**
     * 模板
     */
    public Map templateJsonMap;
    /**
     * 非切页model数据
     */
    public List modelList;



}
