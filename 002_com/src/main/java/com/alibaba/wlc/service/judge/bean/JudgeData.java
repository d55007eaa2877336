/*
 * Risk-control request input: a virus list, the qdInstalled flag and account risks.
 */
package com.alibaba.wlc.service.judge.bean;

import java.util.List;

/**
 * 接口定义：风控请求参数
 */
public class JudgeData {
    public List virus;
    public boolean qdInstalled;
    /**
     * 用户账户风险
     */
    public String accountRisks;
}
