package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.mwallet.pass.model.BackFieldInfo;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of back-field info entries together with the common result fields inherited from
 * KabaoCommonResult.
 */
public class PassBackFieldInfoResult extends KabaoCommonResult implements Serializable {
    public List<BackFieldInfo> backFieldInfos;
}
