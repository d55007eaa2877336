package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 物流信息
 * 
 */
public class LogisticsModel extends ToString implements Serializable {

    /**
     * 物流节点
     */
    public List<LogisticsNode> nodes;

    /**
     * 物流信息 json
     */
    public String               logisticsInfoJson;

}
