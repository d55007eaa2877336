/*
 * Holds what a client needs to render and submit a bank card input form: the result status and
 * view, the check rules for each input element and the default certificate option, the form token
 * and password tool, and the chosen card and holder details. Unlike the other result classes it
 * extends nothing and is not Serializable, so it declares its own success, code and description
 * fields. Display flags default to showing the name and certificate number, with certification and
 * foreign card off and showType at zero.
 */
package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.alipay.mobilewealth.common.service.facade.result.weaving.MobileRedirectWeaving;
import com.alipay.mobilewealth.core.model.models.common.ElementInfo;
import com.alipay.mobilewealth.core.model.models.common.ElementOption;

import java.util.List;
import java.util.Map;

/**
 * 查询需要的元素
 */
public class InputElementResult {
    /**
     * Starts false, so a result that is built but never marked successful reads as a failure.
     */
    public boolean                          success = false;

    /*资源对象*/
    /**
     * 结果页面里面关联的资源列表
     */
    @Deprecated
    public List<MobileRedirectWeaving>      weavingList;
    /**
     * 渲染数据结果的缓存key
     */
    public String                           expressCacheKey;
    /**
     * 结果页面
     */
    public String                           resultCode;
    /**
     * resultDesc and resultView belong with resultCode above; they have no default and stay null
     * unless set.
     */
    public String                           resultDesc;
    public String                           resultView;
    /**
     * 扩展数据
     */
    public Map<String, String>              extraInfo;

    /*输入表单定义*/
    /**
     * 输入表单校验规则列表
     */
    public List<ElementInfo>                checkItemList;
    /**
     * 默认证件类型可选项
     */
    public ElementOption                    defaultCertTypeOption;
    /**
     * 输入表单规则展示类型
     */
    public int                              showType        = 0;
    /**
     * 输入表单验证的token
     */
    public String                           formToken;
    /**
     * 说明此卡要做实名认证
     */
    public boolean                          certified        = false;
    /**
     * 是否展示姓名
     */
    public boolean                          showName         = true;
    /**
     * 是否展示证件号
     */
    public boolean                          showCertNo       = true;
    /**
     * 是否是境外卡
     */
    public boolean                          foreignCard      = false;
    /**
     * 境外卡提示文案
     */
    public String                           foreignCardPrompt;
    /**
     * 密码工具对象
     */
    public PasswordTokenCreator             passwordTokenCreator;
    /**
     * 业务id
     */
    public String                           bizId;
    /**
     * Details of the card being entered and its holder; all start null, and cardNoLast4 is a
     * separate field that is not derived from cardNo here.
     */
    public String                           cardHolderName;
    public String                           cardNo;
    public String                           cardNoLast4;
    public String                           cardType;
    public String                           certNo;
    public String                           mobileNo;
    public String                           instId;
    /**
     * 选中银行卡的协议地址
     */
    public String                           bankProcotolUrl;
    /**
     * 银行卡icon
     */
    public String                           bankLogo;
    /**
     * 协议地址
     */
    public String                           alipayProcotolUrl;
    /**
     * 前端用户后续的操作
     */
    public String                           followAction;
    /**
     * bankName and verifyId, like the card fields above, stay null until filled.
     */
    public String                           bankName;
    public String                           verifyId;
}
