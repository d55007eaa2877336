/*
 * Holds an operation text and three boolean user-state flags as public fields with no logic; a new
 * instance has null text and every flag false.
 */
package com.alipay.mobilewealth.common.service.facade.result;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class AbstractHomeUnitAsset extends ToString implements Serializable{

    /**
     * 标识用户操作的文案.
     */
    public String opText;

    /**
     * 本产品是否被用户标识.
     */
    public boolean mark;

    /**
     * 用户是否已经隐藏本产品.
     */
    public boolean hidden;

    /**
     * 本产品是否已经被用户冻结.
     */
    public boolean freezed;

}
