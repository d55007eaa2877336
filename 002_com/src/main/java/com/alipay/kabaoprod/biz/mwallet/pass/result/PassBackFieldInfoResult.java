/*
 * Result holding the back-side fields of a pass as a raw list.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 票背面字段信息结果
 */
public class PassBackFieldInfoResult extends KabaoCommonResult implements Serializable {
    
    /**
     * 背面字段信息列表
     */
    public List backFieldInfos;

    public PassBackFieldInfoResult() {
    }
    
}
