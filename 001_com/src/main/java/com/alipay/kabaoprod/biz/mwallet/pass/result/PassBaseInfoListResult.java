package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassBaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of pass base info entries together with the common result fields inherited from
 * KabaoCommonResult.
 */
public class PassBaseInfoListResult extends KabaoCommonResult implements Serializable {
    public List<PassBaseInfo> passBaseInfoList;
}
