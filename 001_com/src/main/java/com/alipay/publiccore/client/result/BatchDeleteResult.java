package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.Map;

/**
 * 批量删除结果
 * 
 * 
 */
public class BatchDeleteResult extends PublicResult implements Serializable {

    /**
     * 按key对结果
     */
    public Map<String, Boolean> batchResult;
}
