/*
 * Status result for a relation id: whether it can be applied for, and a status string.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;

/**
 * 票状态返回
 */
public class PassStatusResult extends KabaoCommonResult implements Serializable {
    
    /**
     * 关联id
     */
    public String relationId;
    
    /**
     * 可否领取
     */
    public boolean canApply;
    
    /**
     * 状态
     */
    public String status;

    public PassStatusResult() {
    }
}
