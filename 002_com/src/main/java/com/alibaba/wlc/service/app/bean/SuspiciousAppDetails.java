package com.alibaba.wlc.service.app.bean;

/**
 * 可疑应用详细信息汇报类, 继承于SuspiciousAppReport类
 */
public class SuspiciousAppDetails extends SuspiciousAppReport {
    /**
     * appHash
     */
    public String appHash = null;
    /**
     * app simple hash
     */
    public String appSimpleHash = null;
    /**
     * cert md5
     */
    public String certMd5 = null;
    /**
     * virusId
     */
    public String virusId = null;
    /**
     * pattern time
     */
    public long patternTimestamp = 0;
    /**
     * audit result
     */
    public String auditResult = null;
}
