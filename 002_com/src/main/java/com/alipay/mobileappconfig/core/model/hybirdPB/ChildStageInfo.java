package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * dataversion is all lower case here, unlike dataVersion elsewhere. appIds starts null and
 * isRuleDegrade starts false.
 */
public class ChildStageInfo {

    /**
     * <pre>
     *类目名
     * </pre>
     */
    public String stageName;

    /**
     * <pre>
     *类目编码
     * </pre>
     */
    public String stageCode;

    /**
     * <pre>
     *数据版本
     * </pre>
     */
    public String dataversion;

    /**
     * <pre>
     *小程序列表
     * </pre>
     */
    public List<String> appIds;

    /**
     * <pre>
     *兜底标示
     * </pre>
     */
    public boolean isRuleDegrade = false;
}
