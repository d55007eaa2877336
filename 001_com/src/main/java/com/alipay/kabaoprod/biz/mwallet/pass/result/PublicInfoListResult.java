/*
 * Returns a list of public info entries together with an update flag string, on top of the common
 * result fields.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PublicInfo;

import java.io.Serializable;
import java.util.List;

public class PublicInfoListResult extends KabaoCommonResult implements Serializable {
    public List<PublicInfo> publicInfoList;
    public String updateFlag;
}
