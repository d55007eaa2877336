/*
 * Result of adding a pass, carrying the new pass id.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;

/**
 * 增票接口响应
 */
public class PassAddResult extends KabaoCommonResult implements Serializable {
    /**
     * 票id
     */
    public String passId;

    public PassAddResult() {
    }
}
