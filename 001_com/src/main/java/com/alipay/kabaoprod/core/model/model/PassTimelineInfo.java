package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 最近账单顺序信息
 */
public class PassTimelineInfo extends ToString implements Serializable {
    /**
    * 时间
    */
    public String             passDate;
    /**
    * 账单列表
    */
    public List<PassBaseInfo> passList;
}
