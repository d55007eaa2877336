/*
 * Risk-control result holding a gid string and a list of per-app results.
 */
package com.alibaba.wlc.service.kgb.bean;

import java.util.List;

/**
 * 接口定义：风控评估结果
 */
public class KgbResponse {
    /**
     * 风控判断，gid只允许一次查询
     */
    public String gid;
    /**
     * 风控结果
     */
    public List appResults;

    public KgbResponse() {
    }
}
