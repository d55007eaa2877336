/*
 * Wraps a list of pass share info entries together with the common result fields inherited from
 * KabaoCommonResult.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassShareInfo;

import java.io.Serializable;
import java.util.List;

public class ShareInfoResult extends KabaoCommonResult implements Serializable {
    public List<PassShareInfo> shareInfoList;
}
