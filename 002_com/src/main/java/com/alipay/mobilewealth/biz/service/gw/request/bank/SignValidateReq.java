package com.alipay.mobilewealth.biz.service.gw.request.bank;

/**
 * Has no base class and does not implement Serializable, unlike the other bank requests, so it
 * gets no ToString behaviour. It shares expressCacheKey, openAppId and returnUrl with SignReq.
 */
public class SignValidateReq  {
    //卡类型
    public String cardType;
    //卡号
    public String cardNo;
    //有效期
    public String expiredDate;
    //cvv2     :信用卡背面3或4位数字
    public String cvv2;
    //cardHolderName   :银行持卡人
    public String cardHolderName;
    //certNo    :证件号
    public String certNo;
    //certType  :证件类型
    public String certType;
    //mobile    :手机号
    public String mobile;
    //email     :邮箱地址
    public String email;
    //receiveAddress         :送货地址
    public String receiveAddress;
    //receivePostcode        :邮编
    public String receivePostcode;
    //receiveCountry         :国家
    public String receiveCountry;
    //receiveState       :送货地址, 省名称
    public String receiveState;
    //receiveCity            :送货地址, 城市名称
    public String receiveCity;
    //签约请求的缓存凭证
    public String expressCacheKey;
    //来源
    public String openAppId;
    //调用方链接,用于回调
    public String returnUrl;

}
