package com.alipay.mobilepromo.common.service.facade.coupon.model;

import java.io.Serializable;

/**
 * 优惠券使用信息
 */
public class CouponDetailModel extends CouponBaseModel implements Serializable{

    /**
     * 优惠券使用连接；如果是淘宝返回的则字段是淘宝原有的，现在直接使用不用处理了`
     */
    public String usingUrl;
    /**
     * 优惠券使用连接的类型
     * -2 不显示
     * -1 显示;后台不用管理，删除
     * 0 淘宝的链接，非淘宝的不会有
     * 1 默认的短链接，默认操作 有效期_使用方法
     * 2 连接
     * 3 纯文本
     */
    public String urlType;
    /**
     * 连接的文本如：立即查看。当UrlType为0，1，2时，文案处理
     */
    public String actionText;
    /**
     * 优惠券使用连接
     */
    public String actionUrl;
    /**
     * 优惠券的备注信息 点击后连接展示的内容
     */
    public String memo;
    /**
     * 进度条状态
     * -1 表示什么也不显示
     * 0 灰色进度：未使用
     * 1 蓝色进度：使用中
     * 2 绿色进度：已使用
     */
    public String status;
    /**
     * 是否支持提现
     */
    public boolean isWithdrawAble;
    /**
     * 提现账户，具体一点表示实际提现的哪个账户
     */
    public String withdrawAccountTarget;

}
