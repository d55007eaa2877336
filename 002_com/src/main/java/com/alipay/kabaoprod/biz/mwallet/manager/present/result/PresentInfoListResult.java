/*
 * Adds a raw untyped list of gift-pass entries to the common result; getPresentPassList returns
 * it.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.present.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class PresentInfoListResult extends KabaoCommonResult implements Serializable {

    public List           presentInfoList;  // 赠送单个触点红包的信息
}
