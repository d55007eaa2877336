package com.alipay.mobileprod.biz.transfer.dto;

/**
 * @ClassName: ClientCardInfo
 */
public class ClientCardInfo {

    /** 图标跳转url */
    public String returnUrl;
    /** 跳转类型 */
    public String actionType;
    /** 跳转来源类型 */
    public String source;
    /** 时间戳 */
    public String timestamp;
    /** 付款金额 */
    public String money;
    /** 加密串 */
    public String sign;
    /** 卡类型 */
    public String instID;
    /** 用户名称 */
    public String userName;
    /** 卡号后4位 */
    public String cardLastNo;
}
