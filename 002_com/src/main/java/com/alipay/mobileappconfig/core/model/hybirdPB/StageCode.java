package com.alipay.mobileappconfig.core.model.hybirdPB;

import java.util.List;

/**
 * childStages starts null and parentStage may be null. Nothing checks either one.
 */
public class StageCode {

    /**
     * <pre>
     *客户端类目编码
     * </pre>
     */
    public List<String> childStages;

    /**
     * <pre>
     *客户端父编码
     * </pre>
     */
    public String parentStage;

}
