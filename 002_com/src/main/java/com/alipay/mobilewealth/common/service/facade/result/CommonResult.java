/*
 * Serializable result holder with a success flag, result code and description, display hints, an
 * extension map, an embedded password-token message and a list, all as public fields with no
 * logic.
 */
package com.alipay.mobilewealth.common.service.facade.result;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommonResult extends ToString implements Serializable {

    public String securityVerifyId;

    public boolean success;

    public String resultCode;

    public String resultDesc;

    public int showType;

    public String resultView;

    public String followAction;

    /**
     * 后台需要返回给前端的扩展信息
     */
    public Map extraInfo;

    public PasswordTokenCreator passwordTokenCreator;

    /**
     * 透出的内部Token
     */
    public String formToken;

    /**
     * Raw List, so the element type is not checked by the compiler and readers must cast each
     * element.
     */
    public List weavingList;

}
