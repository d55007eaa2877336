/*
 * Update-reminder result that adds no fields to KabaoCommonResult.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

public class UpdateRemindDateResult extends KabaoCommonResult {

}
