/*
 * Pairs an integer risk type with an integer risk level.
 */
package com.alibaba.wlc.service.judge.bean;

public class SoftRisk {
    /**
     * 风险类型
     */
    public int type;
    /**
     * 风险等级
     */
    public int level;
}
