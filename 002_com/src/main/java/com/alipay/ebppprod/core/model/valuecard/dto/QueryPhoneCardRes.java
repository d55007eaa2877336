/*
 * Response model for the phone card query: base response fields, two int switches, and a raw
 * untyped list of card entries.
 */
package com.alipay.ebppprod.core.model.valuecard.dto;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class QueryPhoneCardRes extends BaseRespVO implements Serializable {

    /** 密码加密开关 */
    public int          encryptPasswordSwitch;
    /** 是否关闭Check开关 */
    public int          closeCheckSwitch;
    /** 商品信息 */
    public List phoneCardVOs;

}
