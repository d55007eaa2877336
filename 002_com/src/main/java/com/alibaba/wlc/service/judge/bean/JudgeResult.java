/*
 * Risk verdict: an integer result, a trust score and a message.
 */
package com.alibaba.wlc.service.judge.bean;

public class JudgeResult {
    /**
     * 结论
     */
    public int result;
    /**
     * 信任级别
     */
    public int score;
    /**
     * 描述信息
     */
    public String msg;
}
