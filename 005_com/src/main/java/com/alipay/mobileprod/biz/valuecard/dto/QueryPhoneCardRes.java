/*
 * Response carrying two int switches and a list of PhoneCardVO entries.
 */
package com.alipay.mobileprod.biz.valuecard.dto;

import com.alipay.mobileprod.biz.valuecard.vo.PhoneCardVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryPhoneCardRes extends BaseRespVO implements Serializable {
    /**
     * Both switches default to 0, so password checking and encryption stay off unless the response
     * sets them to 1.
     */
    public int closeCheckSwitch = 0;    //密码校验开关，1校验密码，0不校验密码
    public int encryptPasswordSwitch = 0; //密码加密开关，1密码加密，0不加密
    /**
     * Starts as an empty list rather than null.
     */
    public List<PhoneCardVO> phoneCardVOs = new ArrayList<PhoneCardVO>();//手机卡列表
}
