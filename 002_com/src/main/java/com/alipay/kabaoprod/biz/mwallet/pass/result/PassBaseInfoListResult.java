/*
 * Result holding basic info for many passes in a raw list.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class PassBaseInfoListResult extends KabaoCommonResult implements Serializable {
    /**
     * 票卡详情
     */
    public List passBaseInfoList;

    public PassBaseInfoListResult() {
    }
}
