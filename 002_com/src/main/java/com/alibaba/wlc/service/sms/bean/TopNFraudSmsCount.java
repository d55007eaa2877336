package com.alibaba.wlc.service.sms.bean;

import java.util.Map;

/**
 * 垃圾短信统计结果
 */
public class TopNFraudSmsCount {

    /**
     * 按（一级）类别统计 key为类别，value为条数
     */
    public Map categoryCountMap;
}
