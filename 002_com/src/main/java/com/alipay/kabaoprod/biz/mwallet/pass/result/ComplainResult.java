package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

/**
 * 投诉结果
 */
public class ComplainResult extends KabaoCommonResult {
    
}
