/*
 * Bank-card input result that, unlike the CommonResult subclasses, declares its own success,
 * resultCode and resultDesc and does not implement Serializable. Besides those it carries card and
 * holder details, tokens, links and raw lists; success starts false, while showName and showCertNo
 * start true.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.alipay.mobilewealth.core.model.models.common.ElementOption;

import java.util.List;
import java.util.Map;

public class InputElementResult {

    /**
     * Starts false, so a result counts as unsuccessful unless the producer sets it.
     */
    public boolean success = false;

    public String resultCode;

    public String resultDesc;
    
    /** 跟随动作 **/
    public String followAction;

    /** 展示类型 **/
    public int showType = 0;

    /** 是否已认证 **/
    public boolean certified = false;

    public String resultView;

    public String formToken;

    public String bankName;

    public String bankLogo;

    public String cardHolderName;

    public String mobileNo;

    public String certNo;

    public String cardNoLast4;

    /**
     * Held beside cardNoLast4; the two are independent strings, set separately.
     */
    public String cardNo;

    // 机构ID
    public String instId;

    // 是否展示姓名
    public boolean showName = true;

    // 是否展示证件号码
    public boolean showCertNo = true;

    public String bankProcotolUrl;

    public String alipayProcotolUrl;

    // 是否是外卡
    public boolean foreignCard = false;

    // 外卡节点提示文案
    public String foreignCardPrompt;

    public String expressCacheKey;

    // 默认证件类型
    public ElementOption defaultCertTypeOption;

    // 编织信息
    public List weavingList;

    public String verifyId;

    public String bizId;

    /**
     * Raw List; element types are not checked.
     */
    public List checkItemList;

    public PasswordTokenCreator passwordTokenCreator;

    // 卡类型
    public String cardType;
    
    // 拓展字段
    public Map extraInfo;
}
