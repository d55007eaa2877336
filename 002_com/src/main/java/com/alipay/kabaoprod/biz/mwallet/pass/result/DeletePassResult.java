package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

/**
 * 删票接口响应结果
 */
public class DeletePassResult extends KabaoCommonResult {
    
}
